/*
 * Carries a status code, a resMsg text and the resulting follow state. attention may be null, so
 * read attentionType only after checking it.
 */
package com.torsalio.wallpaper.bean;

public class UserAttentionBean {

    private int code;
    private String resMsg;
    private AttentionBean attention;

    public int getCode() {
        return code;
    }

    public String getResMsg() {
        return resMsg;
    }

    public AttentionBean getAttention() {
        return attention;
    }

    /**
     * 1 when the user now follows, 0 when not.
     */
    public static class AttentionBean {

        private int attentionType;

        public int getAttentionType() {
            return attentionType;
        }
    }
}
