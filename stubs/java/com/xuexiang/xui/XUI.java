// Stand-in for the entry class of the XUI UI library, which no registry serves. It keeps the application
// context that ResUtils reads; the theme step has nothing to set here, since the app's own theme applies.
package com.xuexiang.xui;

import android.app.Activity;
import android.content.Context;

public class XUI {

    private static Context sContext;

    public static void initTheme(Activity activity) {
        sContext = activity.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
