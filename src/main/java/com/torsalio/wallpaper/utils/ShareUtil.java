/*
 * Sends share requests to WeChat and QQ. Web links, bitmaps and downloaded GIF stickers go through
 * the WeChat API obtained from ConfigureUtils. QQ link, image and QZone shares go through a
 * Tencent instance that is recreated on every call, and all of them report to one shared listener
 * that only shows toasts. The GIF path downloads on a worker thread and exposes the file through a
 * FileProvider Uri with read access granted to the WeChat package. It then sends the sticker with
 * a JPEG thumbnail made from the app icon.
 */
package com.torsalio.wallpaper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.torsalio.wallpaper.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ShareUtil {

    /**
     * Overwritten by every QQ share call, so it only holds the instance from the latest share.
     */
    private static Tencent mTencent;
    /**
     * Shared by all three QQ share methods. Every outcome appears to the user only as a toast.
     */
    static IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            ToastUtil.showToast("onCancel: ");
        }

        public void onComplete(Object response) {
            ToastUtil.showToast("onComplete: " + response.toString());
        }

        public void onError(UiError e) {
            ToastUtil.showToast("onError: " + e.errorMessage);
        }

        public void onWarning(int code) {
            // Only warning code -19 shows a message, and any other code is ignored.
            switch (code) {
                case -19: {
                    ToastUtil.showToast("onWarning: 请授权手Q访问分享的文件的读取权限!");
                    break;
                }
            }
        }
    };


    /**
     * DESC:分享网页到微信
     * &#064;param  flag  0 会话 其他 朋友圈
     * &#064;param  url   分享连接
     * &#064;param  thumb 缩略图
     */
    public static void wechatShare(int flag, String url, Bitmap thumb, String name) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = name + "向你分享了图片";
        msg.description = "快来下载" + name + "向你分享的图片，贴主可以获得金币奖励噢！";
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The send time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A flag of 0 sends to a chat session, and any other value, for example 1, posts to the
        // timeline.
        req.scene = (flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
        ConfigureUtils.getApi().sendReq(req);
    }

    /**
     * DESC:分享图片到微信会话
     * &#064;param  thumb 图片
     */
    public static void wxEmojiShare(Bitmap thumb) {
        // The bitmap itself is the payload and no thumbnail is set. The scene is always a chat
        // session.
        WXImageObject imageObject = new WXImageObject(thumb);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        ConfigureUtils.getApi().sendReq(req);
    }

    public static void wxDyEmojiShare(Activity context, String url) {
        // The gif download blocks until the file is written, so the download and the share run on
        // a worker thread rather than the main thread that callers call this on.
        new Thread(() -> shareDyEmoji(context, url)).start();
    }

    private static void shareDyEmoji(Activity context, String url) {
        // Every call writes to the same file name in the app's external files directory, so each
        // download replaces the previous one.
        File f = new File(context.getExternalFilesDir(null), "emiji.gif");
        String gifPath = null;
        // If the download or Uri lookup throws, nothing is built or sent.
        try {
            File ret = FileUtils.downloadGifToFile(url, f);
            // WeChat receives a content Uri string rather than a filesystem path, and getFileUri
            // grants the read permission it needs.
            gifPath = getFileUri(context, ret);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        //初始化一个 WXEmojiObject 对象，填写表情本地路径
        WXEmojiObject emoji = new WXEmojiObject();
        emoji.emojiPath = gifPath;

        //用 WXEmojiObject 对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(emoji);
        //设置表情标题
        msg.title = "表情标题";
        //设置表情描述
        msg.description = "表情描述";
        //设置 WXMediaMessage 对象的 mediaObject
        msg.mediaObject = emoji;
        //设置 WXMediaMessage 对象的 thumbData 为预览 Bitmap 对象的二进制数据
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo);
        // Passing true recycles the decoded icon once it is compressed, so bmp must not be used
        // after this line.
        msg.thumbData = bmpToByteArray(bmp, true);
        //构造一个 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        //发送给好友
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用 sendReq 发送消息给好友
        ConfigureUtils.getApi().sendReq(req);
    }

    public static void qqEmojiShare(Activity context, String imagePath) {
        // A new instance is created on each call with the same app id and package name.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context, "com.torsalio.wallpaper");

        final Bundle params = new Bundle();
        params.putString("imageLocalUrl", imagePath);
        params.putString("appName", "小喵壁纸");
        // These type and flag values are passed through unchanged to the QQ share call.
        params.putInt("req_type", 5);
        params.putInt("cflag", 0x00000002);

        mTencent.shareToQQ(context, params, qqShareListener);
    }

    public static void qqShare(Activity context, String url, String imgurl, String name) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context, "com.torsalio.wallpaper");
        final Bundle params = new Bundle();
        params.putString("targetUrl", url);  //连接
        params.putString("summary", "快来下载" + name + "向你分享的图片，贴主可以获得金币奖励噢。");
        params.putString("imageUrl", imgurl);  //小图
        params.putString("title", name + "向你分享了图片");
        params.putString("appName", "小喵壁纸");
        params.putInt("req_type", 1);
        mTencent.shareToQQ(context, params, qqShareListener);
    }

    public static void qZoneShare(Activity context, String url, String imgurl, String name) {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context, "com.torsalio.wallpaper");
        final Bundle params = new Bundle();
        params.putString("targetUrl", url);
        params.putString("summary", "快来下载" + name + "向你分享的图片，" + name + "可以获得金币奖励。");
        params.putString("title", name + "向你分享了图片");
        params.putString("appName", "小喵壁纸");

        // QZone takes its images as a list, and this list holds only the single imgurl.
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(imgurl);
        params.putStringArrayList("imageUrl", imageUrls);
        //分享类型
        params.putInt("req_type", 1);
        mTencent.shareToQzone(context, params, qqShareListener);
    }

    /**
     * 图片Bitmap转换为二进制
     */
    private static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compression runs before the optional recycle, because recycling frees the pixels that
        // compression reads.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获取文件的FileProvider Uri，并授予微信读取权限
     */
    public static String getFileUri(Context context, File file) {
        // A null file yields null instead of a Uri.
        if (file == null) {
            return null;
        }
        // The authority string must match a FileProvider declared under that name, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, "com.torsalio.wallpaper.provider", file);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return uri.toString();
    }
}
