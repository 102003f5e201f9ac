package com.torsalio.wallpaper.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.torsalio.wallpaper.R;

/**
 * Wraps an inflated pop-up layout in a dialog and shows it. Callers find their views in the layout
 * they passed and dismiss the returned dialog themselves.
 */
public class DialogUtils {

    /**
     * Full width at the bottom of the screen, sliding up.
     */
    public static Dialog showBottomDialog(Context context, View view) {
        return show(context, view, R.style.BottomDialogStyle, R.style.BottomDialogAnimation,
                Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * In the middle of the screen, as wide as its layout.
     */
    public static Dialog showCenterDialog(Context context, View view) {
        return show(context, view, R.style.MyAlertDialogStyle, 0,
                Gravity.CENTER, rootWidth(context, view), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Full height along the right edge, sliding in from the right.
     */
    public static Dialog showRightDialog(Context context, View view) {
        return show(context, view, R.style.RightDialogStyle, R.style.RightDialogAnimation,
                Gravity.END, rootWidth(context, view), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The width the view's layout gives its root, which inflating it with no parent drops; without
     * it the window takes the width of its narrowest line and lays the rest out of sight.
     */
    private static int rootWidth(Context context, View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || view.getSourceLayoutResId() == 0) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return LayoutInflater.from(context).inflate(view.getSourceLayoutResId(), new FrameLayout(context), false)
                .getLayoutParams().width;
    }

    private static Dialog show(Context context, View view, int style, int animation, int gravity, int width, int height) {
        Dialog dialog = new Dialog(context, style);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
            if (animation != 0) {
                window.setWindowAnimations(animation);
            }
        }
        dialog.show();
        return dialog;
    }
}
