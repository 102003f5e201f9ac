package com.torsalio.wallpaper.bean;

/**
 * Plain result of the write calls. msg carries a number as text where a rule needs one
 * (code 2007 on upload: the rest time).
 */
public class CodeBean {

    private int code;
    private String resMsg;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getMsg() {
        return msg;
    }
}
