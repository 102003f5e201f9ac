package com.torsalio.wallpaper.utils;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

public class EyeUtils {

    /**
     * hide true masks the password and shows the closed eye; false shows the text and selects the
     * eye. The cursor stays at the end.
     */
    public static void setHidePassword(Context context, EditText editText, ImageView eye, boolean hide) {
        if (hide) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        eye.setSelected(!hide);
        editText.setSelection(editText.getText().length());
    }
}
