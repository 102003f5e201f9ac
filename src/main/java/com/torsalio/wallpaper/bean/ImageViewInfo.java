package com.torsalio.wallpaper.bean;

/**
 * One image of the previewer.
 */
public class ImageViewInfo {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
