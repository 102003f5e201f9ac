package com.torsalio.wallpaper.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileUtils {

    /**
     * 保存图片。
     *
     * @param context A valid {@link android.content.Context}.
     * @param file    图片文件。
     */
    public static void saveImage(Context context, File file) {
        // One timestamp feeds DATE_TAKEN, DATE_MODIFIED and DATE_ADDED, so all three always agree.
        long timestamp = System.currentTimeMillis();

        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = getImageContentValues(context, file, timestamp);
        // The row points at the existing file through its absolute path in DATA; no image bytes
        // are written through the resolver here.
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan request carries a file Uri built from the path, not the MediaStore Uri returned
        // by insert.
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * 构建图片的 ContentValues。
     *
     * @param context   A valid {@link android.content.Context}.
     * @param imageFile 图片文件。
     * @param timestamp 时间（原始的 DATA_TAKEN）。
     * @return 用于存入数据库的 {@link android.content.ContentValues}。
     */
    public static ContentValues getImageContentValues(Context context, File imageFile, long timestamp) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, imageFile.getName());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imageFile.getName());
        // The MIME type is always image/jpeg, whatever the file's real format or extension.
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, timestamp);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, timestamp / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, timestamp / 1000);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        values.put(MediaStore.Images.ImageColumns.DATA, imageFile.getAbsolutePath());
        // File.length() returns 0 for a missing file, so SIZE is 0 in that case.
        values.put(MediaStore.Images.ImageColumns.SIZE, imageFile.length());
        return values;
    }

    public static void saveVideo(Context context, File videoFile) {
        long timestamp = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = getVideoContentValues(context, videoFile, timestamp);
        Uri uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // Like saveImage, this scan request carries a file Uri built from the path rather than
        // the Uri returned by insert.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(videoFile));
        context.sendBroadcast(mediaScanIntent);
    }

    public static ContentValues getVideoContentValues(Context context, File videoFile, long timestamp) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
        // The video row is built with the Images column constants. They give the same column names
        // used by the video table.
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, videoFile.getName());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, timestamp);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, timestamp / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, timestamp / 1000);
        values.put(MediaStore.Images.ImageColumns.DATA, videoFile.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.SIZE, videoFile.length());
        return values;
    }

    // 下载 GIF 文件
    public static File downloadGifToFile(String gifUrl, File outputFile) throws IOException {
        // 在后台线程中下载文件
        final IOException[] error = new IOException[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(gifUrl)
                        .build();

                // The response, its body stream and the file stream are all closed when the block
                // exits, including on error. OkHttp does not throw on an HTTP error status, so the
                // status is checked before anything is written.
                try (Response response = client.newCall(request).execute();
                     InputStream inputStream = response.body().byteStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {

                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    error[0] = e;
                } catch (IOException e) {
                    // Failures are printed on the worker thread and handed back to the caller.
                    e.printStackTrace();
                    error[0] = e;
                }
            }
        });
        thread.start();
        // This waits for the background download to finish before returning the file, so it must
        // not be called on the main thread.
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
        if (error[0] != null) {
            throw error[0];
        }
        return outputFile;
    }

}
