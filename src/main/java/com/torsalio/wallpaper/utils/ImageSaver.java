/*
 * Writes images into the shared image MediaStore collection and captures a View as a Bitmap. Both
 * save methods first insert a row with a fixed title and description, then stream bytes into the
 * returned content Uri: a Bitmap is compressed to JPEG, while a GIF file is copied byte for byte.
 * Each returns the new Uri on success and null otherwise. getBitmapFromView is independent and can
 * supply the Bitmap for saveBitmapToGallery.
 */
package com.torsalio.wallpaper.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageSaver {
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "图片标题");
        values.put(MediaStore.Images.Media.DESCRIPTION, "图片描述");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        Uri insertUri = resolver.insert(externalContentUri, values);
        // Null tells the caller that no row was made or the image was not written.
        try {
            OutputStream outputStream = resolver.openOutputStream(insertUri);
            // Quality is 90 of 100, and compression writes straight into the MediaStore stream
            // with no temporary file.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.close();
            // 发送扫描广播，确保图片出现在相册中
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri);
            // The broadcast goes out even when compress returned false, and the inserted row is
            // kept in that case.
            context.sendBroadcast(scanIntent);
            return written ? insertUri : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static Uri saveGifToGallery(Context context, File gifFile) {
        ContentResolver resolver = context.getContentResolver();
        // 准备一个 ContentValues 对象，用于设置 GIF 图片的元数据
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "图片标题");
        values.put(MediaStore.Images.Media.DESCRIPTION, "图片描述");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");

        // 将 GIF 图片保存到设备的相册中
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                // Both streams close when this block exits, before the Uri is returned.
                try (OutputStream outputStream = resolver.openOutputStream(uri);
                     InputStream inputStream = new FileInputStream(gifFile)) {
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                }
                // 保存 GIF 图片成功
                return uri;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (uri != null) {
                // After a failed copy the inserted row is removed, so no empty entry is left in
                // the collection.
                resolver.delete(uri, null, null);
            }
        }
        return null;
    }

    public static Bitmap getBitmapFromView(View view) {
        // 创建位图对象，并将视图绘制到位图上
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw() paints the view from its own top left, without its parent offset. It asks for no
        // new layout, so a capture from a layout listener does not start another layout pass.
        view.draw(canvas);
        return bitmap;
    }
}
