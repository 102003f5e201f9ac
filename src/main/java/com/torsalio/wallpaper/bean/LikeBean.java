/*
 * Carries an int code, an int likeType and a message string through plain getters and setters that
 * store values exactly as given.
 */
package com.torsalio.wallpaper.bean;

public class LikeBean {
    private int code;

    /**
     * 0，取消点赞，1，点赞
     */
    private int likeType;
    private String resMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getLikeType() {
        return likeType;
    }

    public void setLikeType(int likeType) {
        // No range check here: values other than the two documented above are stored unchanged.
        this.likeType = likeType;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }
}
