/*
 * Shows short toasts through one lazily created Toast on the application context. Later messages
 * replace its text and show it again instead of creating another Toast.
 */
package com.torsalio.wallpaper.utils;

import android.widget.Toast;

import com.torsalio.wallpaper.app.MyApplication;

//复用同一个Toast实例，只更新文字

public class ToastUtil {
    private static Toast toast;
    private static Boolean isTest = true;

    public static void showToast(String msg){
        if (ToastUtil.toast == null) {
            ToastUtil.toast = Toast.makeText(MyApplication.getInstance(),msg, Toast.LENGTH_SHORT);
        }else {
            ToastUtil.toast.setDuration(Toast.LENGTH_SHORT);
        }
        ToastUtil.toast.setText(msg);
        ToastUtil.toast.show();
    }
}
