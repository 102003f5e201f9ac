/*
 * Shows a notice with a fixed message and one button that closes it.
 */
package com.torsalio.wallpaper.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torsalio.wallpaper.R;

/**
 * 防沉迷/限制提示: the server's message (code 109) in a centre dialog that only its button closes.
 */
public class ContainmentUtil {

    public static void showContainment(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_containment, null);
        Dialog dialog = DialogUtils.showCenterDialog(context, view);
        // Not cancelable means neither the back key nor a tap outside closes the dialog; only
        // tv_agree does.
        dialog.setCancelable(false);
        TextView tvText = view.findViewById(R.id.tv_text);
        tvText.setText(msg);
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> dialog.dismiss());
    }
}
