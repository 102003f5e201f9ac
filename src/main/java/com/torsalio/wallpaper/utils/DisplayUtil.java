/*
 * Takes dp as an int and passes it to DensityUtils.dp2px, which rounds to the nearest pixel.
 */
package com.torsalio.wallpaper.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, int dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
