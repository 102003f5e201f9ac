package com.torsalio.wallpaper.utils;

import android.view.View;
import android.view.ViewGroup;

public class UIUtils {

    /**
     * Detaches the view so it can be added to another container.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
