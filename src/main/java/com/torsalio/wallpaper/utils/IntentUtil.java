/*
 * Starts activities by class, each method building an explicit Intent for the target and copying
 * extras only when a Bundle is given, with optional launch options, flags or a request code.
 */
package com.torsalio.wallpaper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * activity跳转工具
 */
public class IntentUtil {

    public static void overlay(Context ctx, Class<? extends Activity> clazz) {
        Intent it1 = new Intent(ctx, clazz);
        ctx.startActivity(it1);
    }

    public static void overlay(
            Context ctx,
            Class<? extends Activity> clazz,
            @Nullable Bundle extras) {
        Intent it1 = new Intent(ctx, clazz);
        if (extras != null) it1.putExtras(extras);
        ctx.startActivity(it1);
    }

    public static void overlay(
            Context ctx,
            Class<? extends Activity> clazz,
            @Nullable Bundle extras,
            @Nullable Bundle options) {
        Intent it1 = new Intent(ctx, clazz);
        if (extras != null) it1.putExtras(extras);
        // options are launch options for the system, such as transition animations, kept apart
        // from the extras the target reads.
        ctx.startActivity(it1, options);
    }

    /**
     * A bare null as the fourth argument matches both this Bundle-Integer overload and the
     * Bundle-Bundle one, so callers must cast it.
     */
    public static void overlay(
            Context ctx,
            Class<? extends Activity> clazz,
            @Nullable Bundle extras,
            @Nullable Integer flags) {
        Intent it1 = new Intent(ctx, clazz);
        if (extras != null) it1.putExtras(extras);
        // setFlags replaces all flags on the Intent rather than adding to them.
        if (flags != null) it1.setFlags(flags);
        ctx.startActivity(it1);
    }

    public static void startForResult(
            Activity ctx,
            Class<? extends Activity> clazz,
            int requestCode,
            @Nullable Bundle extras) {
        Intent it1 = new Intent(ctx, clazz);
        if (extras != null) it1.putExtras(extras);
        // The result comes back to this Activity's onActivityResult with the same requestCode.
        ctx.startActivityForResult(it1, requestCode);
    }

    public static void startForResult(
            Activity ctx,
            Class<? extends Activity> clazz,
            int requestCode) {
        Intent it1 = new Intent(ctx, clazz);
        ctx.startActivityForResult(it1, requestCode);
    }

    public static void startForResult(
            Fragment ctx,
            Class<? extends Activity> clazz,
            int requestCode,
            @Nullable Bundle extras) {
        // The Intent is built from the host Activity, but the call goes through the Fragment so
        // the result is delivered to the Fragment; getActivity() returns null when the Fragment is
        // detached.
        Intent it1 = new Intent(ctx.getActivity(), clazz);
        if (extras != null) it1.putExtras(extras);
        ctx.startActivityForResult(it1, requestCode);
    }

}
