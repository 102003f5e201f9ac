package com.torsalio.wallpaper.bean;

import java.io.Serializable;

/**
 * One image of the previewer.
 */
public class ImageViewInfo implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
