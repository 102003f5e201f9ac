/*
 * Shows a bottom sheet with year, month and day wheels and passes the chosen date to the callback
 * when OK is tapped. The constructor builds and wires everything, and show() only displays it.
 * setDayRange keeps the day wheel's last value matched to the current year and month.
 */
package com.torsalio.wallpaper.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shawnlin.numberpicker.NumberPicker;
import com.torsalio.wallpaper.R;

import java.util.Calendar;

/**
 * 底部弹出的日期选择框, opened on today's date.
 */
public class TimePickerCustom {

    private final BottomSheetDialog bottomDialog;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public interface TimePickerCallback {
        /**
         * month is 1 to 12.
         */
        void setDate(int year, int month, int day);
    }

    public TimePickerCustom(Context mContext, String title, TimePickerCallback callback) {
        bottomDialog = new BottomSheetDialog(mContext);
        bottomDialog.setContentView(R.layout.view_time_picker);
        bottomDialog.setCancelable(true);
        // The sheet's own container is made transparent and given a fixed height from
        // DisplayUtil.dp2px with 350, so the layout's look shows; if the container is not found,
        // the defaults stay.
        FrameLayout bottomSheet = bottomDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(R.color.transparent);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = DisplayUtil.dp2px(mContext, 350);
            bottomSheet.setLayoutParams(layoutParams);
        }
        TextView tv_title = bottomDialog.findViewById(R.id.title);
        tv_title.setText(title);
        Calendar today = Calendar.getInstance();
        year = bottomDialog.findViewById(R.id.year);
        month = bottomDialog.findViewById(R.id.month);
        day = bottomDialog.findViewById(R.id.day);
        // Years run from 1900 to the current year, so no future year can be picked.
        year.setMinValue(1900);
        year.setMaxValue(today.get(Calendar.YEAR));
        year.setValue(today.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        // Calendar months count from 0 and the wheel from 1, so January is 0 and shows as 1.
        month.setValue(today.get(Calendar.MONTH) + 1);
        // The day range is set before the day value, so today's day already lies inside it.
        setDayRange();
        day.setValue(today.get(Calendar.DAY_OF_MONTH));
        // The last day follows the picked month and year, e.g. 2024-02 ends on the 29th.
        year.setOnValueChangedListener((picker, oldVal, newVal) -> setDayRange());
        month.setOnValueChangedListener((picker, oldVal, newVal) -> setDayRange());
        View ok = bottomDialog.findViewById(R.id.ok);
        ok.setOnClickListener(v -> {
            bottomDialog.dismiss();
            callback.setDate(year.getValue(), month.getValue(), day.getValue());
        });
    }

    private void setDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() drops the current time fields, and day 1 always exists, so the month is never
        // rolled over; for year 2023 and month 2 this gives February 1, and the maximum is 28.
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMinValue(1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        bottomDialog.show();
    }
}
