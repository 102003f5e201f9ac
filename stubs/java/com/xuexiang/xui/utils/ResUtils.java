// Stand-in for XUI's ResUtils, which no registry serves: the resources of the context XUI keeps.
package com.xuexiang.xui.utils;

import android.content.res.Resources;

import com.xuexiang.xui.XUI;

public class ResUtils {

    public static Resources getResources() {
        return XUI.getContext().getResources();
    }
}
