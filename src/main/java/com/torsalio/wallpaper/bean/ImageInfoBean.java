package com.torsalio.wallpaper.bean;

import java.io.Serializable;

/**
 * One picked image of a post; inde is its hide flag.
 */
public class ImageInfoBean implements Serializable {

    private String imageUrl;
    private int inde;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getInde() {
        return inde;
    }

    public void setInde(int inde) {
        this.inde = inde;
    }
}
