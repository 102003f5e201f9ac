/*
 * Shows a bottom-sheet dialog holding a two-entry number picker for choosing sex, and passes the
 * picked value to a callback when the OK view is tapped. The constructor builds the whole dialog:
 * it inflates the layout, sets the title, fills the picker and wires the button. show() only
 * displays that dialog, so the same instance can be shown again and keeps its last selection.
 */
package com.torsalio.wallpaper.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torsalio.wallpaper.R;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * 底部弹出的性别选择框
 */

public class SexPickerCustom {

    private final BottomSheetDialog bottomDialog;

    private final NumberPicker month;

    /**
     * Receives the picker's raw value, which is 1 for the first label and 2 for the second because
     * the picker range is set to 1..2.
     */
    public interface SexPickerCallback {
           void setDate( int sex);
    }

    public SexPickerCustom (Context mContext, String title, SexPickerCallback callback) {
        // The sheet height is 350 dp converted to pixels, for example 1050 px at density 3.0.
        bottomDialog = getBottomDialog(mContext, R.layout.view_sex_picker, dpToPx(mContext, 350));
        TextView tv_title = bottomDialog.findViewById(R.id.title);
        tv_title.setText(title);
        month = (NumberPicker) bottomDialog.findViewById(R.id.month);
        String[] months = {"男", "女"};
        month.setMinValue(1);
        month.setMaxValue(2);
        month.setDisplayedValues(months);
        month.setValue(0);
        View ok = bottomDialog.findViewById(R.id.ok);
        if (ok != null) {
            ok.setOnClickListener(v -> {
                // The dialog is dismissed before the callback runs, so the callback sees the sheet
                // already closing.
                bottomDialog.dismiss();
                callback.setDate( month.getValue());
            });
        }
    }

    private BottomSheetDialog getBottomDialog(Context context, Integer layout, int height) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        // The material library's sheet container is looked up so that its background and height
        // can be overridden. If it is not found, the dialog keeps the default sizing.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(R.color.transparent);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = height;
            bottomSheet.setLayoutParams(layoutParams);
        }
        return dialog;
    }

    private int dpToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, for example 350 dp at
        // density 2.75 gives 962.5 + 0.5, which is 963 px.
        return (int) (dipValue * scale + 0.5);
    }

    public void show() {
        bottomDialog.show();
    }
}
