/*
 * Converts dp to pixels using the screen density and exposes the display metrics.
 */
package com.torsalio.wallpaper.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel; for example, 15 dp at density
        // 1.5 gives 22.5 + 0.5, which is 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The screen's metrics; callers read widthPixels.
     */
    public static DisplayMetrics getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
