/*
 * Loads images into ImageViews with Glide, each method setting its own mix of transformation,
 * placeholder and error image. Every request is bound to the application context from
 * MyApplication.getInstance() rather than to an Activity or Fragment, so it follows the app's
 * lifecycle instead of a screen's. Only the rounded and circular loaders skip an empty or null
 * URL; the others pass their input straight to Glide.
 */
package com.torsalio.wallpaper.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.app.MyApplication;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtil {

    //带圆角的图片
    public static void GlideImageDefault(String url, ImageView imageView) {
        MyApplication mApp = MyApplication.getInstance();
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(mApp, 8)))
                //加载成功之前占位图
                .placeholder(R.mipmap.icon_loading);
        // With an empty or null url nothing is requested, so the view keeps whatever it showed
        // before and no placeholder appears.
        if (!TextUtils.isEmpty(url))
            Glide.with(mApp).load(url).apply(options).into(imageView);
    }

    //圆形的图片
    public static void GlideCircularImg(String url, ImageView imageView) {
        MyApplication mApp = MyApplication.getInstance();
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.icon_loading);
        if (!TextUtils.isEmpty(url))
            Glide.with(mApp).load(url).apply(options).into(imageView);
    }

    public static void GlideUrlChatImg11(Bitmap bitmap, ImageView imageView) {
        MyApplication mApp = MyApplication.getInstance();
        // Takes an in-memory Bitmap rather than a URL; dontTransform keeps it uncropped.
        RequestBuilder<Drawable> requestBuilder = Glide.with(mApp).load(bitmap)
                //加载成功之前占位图
                .placeholder(R.mipmap.icon_loading)
                //不做任何裁剪
                .dontTransform();
        requestBuilder.into(imageView);
    }

    public static void GlideUrlChatImg(String url, ImageView imageView) {
        MyApplication mApp = MyApplication.getInstance();
        RequestBuilder<Drawable> requestBuilder = Glide.with(mApp).load(url)
                //加载成功之前占位图
                .placeholder(R.mipmap.icon_loading)
                //不做任何裁剪
                .dontTransform();
        requestBuilder.into(imageView);
    }

    public static void GlideLocalImg(int drawable, ImageView imageView) {
        MyApplication mApp = MyApplication.getInstance();
        // The int is a resource id; if loading fails, the error image replaces the placeholder.
        RequestBuilder<Drawable> requestBuilder = Glide.with(mApp).load(drawable)
                //不做任何裁剪
                .dontTransform()
                //加载成功之前占位图
                .placeholder(R.mipmap.icon_loading)
                //加载错误之后的错误图
                .error(R.mipmap.icon_logo);
        requestBuilder.into(imageView);
    }

    //本地高斯模糊图片
    public static void GlideLocalImgBlur(String url, ImageView imageView) {
        MyApplication mApp = MyApplication.getInstance();

        RequestBuilder<Drawable> requestBuilder = Glide.with(mApp)
                .load(url)
                //不做任何裁剪
                .dontTransform()
                //加载成功之前占位图
                .placeholder(R.mipmap.icon_loading);

        // BlurTransformation(25, 3) blurs with radius 25 after downsampling the image by a factor
        // of 3.
        requestBuilder.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(imageView);
    }

}
