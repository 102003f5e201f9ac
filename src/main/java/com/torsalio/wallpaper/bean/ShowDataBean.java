/*
 * Holds an int code, a message string and four int counts (attentionUser, attentionFans, lookMe
 * and upvote), each behind a plain getter and setter.
 */
package com.torsalio.wallpaper.bean;

public class ShowDataBean {

    private int code;
    /**
     * The counts default to 0 and accept any int, including negative values, because the setters
     * do no checks.
     */
    private int attentionUser;
    private int attentionFans;
    private String resMsg;
    private int lookMe;
    private int upvote;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getAttentionUser() {
        return attentionUser;
    }

    public void setAttentionUser(int attentionUser) {
        this.attentionUser = attentionUser;
    }

    public int getAttentionFans() {
        return attentionFans;
    }

    public void setAttentionFans(int attentionFans) {
        this.attentionFans = attentionFans;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public int getLookMe() {
        return lookMe;
    }

    public void setLookMe(int lookMe) {
        this.lookMe = lookMe;
    }

    public int getUpvote() {
        return upvote;
    }

    public void setUpvote(int upvote) {
        this.upvote = upvote;
    }
}
