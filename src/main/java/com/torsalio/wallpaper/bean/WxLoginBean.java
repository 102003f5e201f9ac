package com.torsalio.wallpaper.bean;

/**
 * WeChat login answer; the user is the same shape as UserBean's.
 */
public class WxLoginBean {

    private int code;
    private String resMsg;
    private boolean bindPhone;
    private UserBean.NleeUserBean nleeUser;

    public int getCode() {
        return code;
    }

    public String getResMsg() {
        return resMsg;
    }

    public boolean isBindPhone() {
        return bindPhone;
    }

    public UserBean.NleeUserBean getNleeUser() {
        return nleeUser;
    }
}
