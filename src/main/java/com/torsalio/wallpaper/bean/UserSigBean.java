/*
 * Holds a status code and a userSig string, both read-only here.
 */
package com.torsalio.wallpaper.bean;

public class UserSigBean {

    private int code;
    private String userSig;

    public int getCode() {
        return code;
    }

    public String getUserSig() {
        return userSig;
    }
}
