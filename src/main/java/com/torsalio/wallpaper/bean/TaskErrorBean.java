/*
 * Holds a status code and an errorContent text, both read-only.
 */
package com.torsalio.wallpaper.bean;

public class TaskErrorBean {

    private int code;
    private String errorContent;

    public int getCode() {
        return code;
    }

    public String getErrorContent() {
        return errorContent;
    }
}
