/*
 * Mutable value object carrying a message plus optional data, a like type and a hide flag; both
 * constructors set the message, and only the two-argument one sets data.
 */
package com.torsalio.wallpaper.utils;

public class EventUtil {


    private String msg;
    private String data;
    private int likeType;
    private boolean hideFlag;

    public boolean isHideFlag() {
        return hideFlag;
    }

    public void setHideFlag(boolean hideFlag) {
        this.hideFlag = hideFlag;
    }

    public int getLikeType() {
        return likeType;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * likeType stays 0 and hideFlag stays false until they are set.
     */
    public EventUtil(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public EventUtil(String msg, String data) {
        this.msg = msg;
        this.data = data;
    }
}
