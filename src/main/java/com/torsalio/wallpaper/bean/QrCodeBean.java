/*
 * Holds a status code and one url string, both read-only.
 */
package com.torsalio.wallpaper.bean;

public class QrCodeBean {

    private int code;
    private String url;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
