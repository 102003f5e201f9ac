// Stand-in for TUIKit's service hub (com.tencent.qcloud.tuicore.TUICore; TUIKit is not served by any
// registry). startActivity opens the activity of that simple class name if the app declares one; TUIKit's
// own chat screens are not part of this build, so for those it only logs the screen and its parameters.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class TUICore {

    public static void startActivity(String activityName, Bundle param) {
        Context context = TUILogin.getAppContext();
        if (context != null) {
            try {
                ActivityInfo[] activities = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                    if (info.name.endsWith("." + activityName)) {
                        Intent intent = new Intent().setClassName(context, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (param != null) {
                            intent.putExtras(param);
                        }
                        context.startActivity(intent);
                        return;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TUICore", "startActivity", e);
            }
        }
        StringBuilder line = new StringBuilder(activityName);
        for (String key : param == null ? new TreeSet<String>() : new TreeSet<>(param.keySet())) {
            line.append(' ').append(key).append('=').append(param.get(key));
        }
        Log.i("TUICore", line.toString());
    }
}
