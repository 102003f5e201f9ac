/*
 * Response carrying only a status code, with no payload to read.
 */
package com.torsalio.wallpaper.bean;

public class CheckCodeBean {

    private int code;

    public int getCode() {
        return code;
    }
}
