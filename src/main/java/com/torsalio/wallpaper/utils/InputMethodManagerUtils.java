/*
 * Shows or hides the soft keyboard for one EditText through the system InputMethodManager.
 */
package com.torsalio.wallpaper.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputMethodManagerUtils {

    public static void hide(Context act, EditText editText) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the window token, so the EditText must be attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //隐藏键盘
    }

    public static void show(Activity act, EditText editText) {
        InputMethodManager m = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request that the system may decline.
        m.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

}
