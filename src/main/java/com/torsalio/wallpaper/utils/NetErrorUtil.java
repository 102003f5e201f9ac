/*
 * Both branches pass the throwable's message to ToastUtil.showToast, so network and other errors
 * look the same to the user.
 */
package com.torsalio.wallpaper.utils;

import java.io.IOException;

public class NetErrorUtil {
    public static void error(Throwable throwable){
        if (throwable instanceof IOException) {
            //网络错误 IOException
            ToastUtil.showToast(throwable.getMessage());
        } else {
            //其他错误
            ToastUtil.showToast(throwable.getMessage());
        }
    }
}
