package com.torsalio.wallpaper.bean;

import java.io.Serializable;

/**
 * Text of a post with its hide flag. The upload sends it as JSON, and a post read back
 * carries it as textContent.
 */
public class ContentHideBean implements Serializable {

    private String content;
    private int hide;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }
}
