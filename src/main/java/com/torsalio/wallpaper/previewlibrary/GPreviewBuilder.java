package com.torsalio.wallpaper.previewlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torsalio.wallpaper.bean.ImageViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the image previewer: GPreviewBuilder.from(activity).to(cls, bundle).setData(list)
 * ...start(). Without to(), the plain GPreviewActivity opens.
 */
public class GPreviewBuilder {

    static final String KEY_IMAGE_PATHS = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_SINGLE_SHOW = "isSingleShow";
    static final String KEY_TYPE = "type";

    private final Activity mContext;
    private final Intent intent = new Intent();
    private Class<? extends GPreviewActivity> className = GPreviewActivity.class;

    public enum IndicatorType {
        /**
         * "2/5" over the pages.
         */
        Number
    }

    private GPreviewBuilder(Activity activity) {
        mContext = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /**
     * The previewer screen to open; the bundle's extras reach it with the builder's own.
     */
    public GPreviewBuilder to(Class<? extends GPreviewActivity> className, Bundle bundle) {
        this.className = className;
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return this;
    }

    public GPreviewBuilder setData(List<ImageViewInfo> imgUrls) {
        ArrayList<String> urls = new ArrayList<>();
        for (ImageViewInfo info : imgUrls) {
            urls.add(info.getUrl());
        }
        intent.putStringArrayListExtra(KEY_IMAGE_PATHS, urls);
        return this;
    }

    /**
     * True lets a vertical fling on the image close the previewer.
     */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(KEY_SINGLE_FLING, isSingleFling);
        return this;
    }

    /**
     * True shows the indicator even when there is only one image.
     */
    public GPreviewBuilder setSingleShowType(boolean isSingleShow) {
        intent.putExtra(KEY_SINGLE_SHOW, isSingleShow);
        return this;
    }

    /**
     * The image shown first, counted from 0; sent as the "position" extra.
     */
    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type);
        return this;
    }

    public void start() {
        intent.setClass(mContext, className);
        mContext.startActivity(intent);
        mContext.overridePendingTransition(0, 0);
    }
}
