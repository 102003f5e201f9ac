/*
 * Keeps one process-wide stack of live activities so that any code can reach the top screen or
 * finish every screen. BaseActivity pushes itself in onCreate and removes itself in onDestroy, so
 * the stack lists created but not yet destroyed screens, oldest first. The stack is static and the
 * singleton holds no state of its own, so every caller shares the same list. exitApp finishes
 * every activity, clears the stack, drops the instance and then ends the process.
 */
package com.torsalio.wallpaper.app;

import android.app.Activity;

import com.torsalio.wallpaper.base.BaseActivity;

import java.util.Stack;

public class AppManager {
    /**
     * Static, so it belongs to the class rather than to mInstance; the last element is the most
     * recently added activity.
     */
    private static Stack<Activity> mActivityStack = new Stack<>();
    /**
     * Created eagerly when the class loads, so getAppManager needs no locking or null check until
     * release runs.
     */
    private static AppManager mInstance = new AppManager();

    //将构造器标记为私有，保证该类不被实例化
    private AppManager() {
    }

    //获取创建的实例
    public static AppManager getAppManager() {
        return mInstance;
    }

    /**
     * Null is ignored. Duplicates are not checked, so adding the same activity twice stores it
     * twice.
     */
    public void addActivity(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        mActivityStack.add(activity);
    }

    /**
     * Counts entries, and an activity added twice counts twice.
     */
    public int stackActivitySize(){
        return mActivityStack.size();
    }

    /**
     * Same behaviour as the BaseActivity overload, for activities that do not extend BaseActivity.
     */
    public void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        mActivityStack.add(activity);
    }

    /**
     * Stack.remove(Object) drops only the first matching entry, and an activity that is not on the
     * stack leaves it unchanged.
     */
    public void remoteActivity(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        mActivityStack.remove(activity);
    }

    //返回栈顶的activity
    public Activity getCurrentActivity() {
        Activity activity = null;
        if (mActivityStack.size() > 0) {
            // The newest entry is the top. For example, with [A, B] the size is 2 and get(1)
            // returns B. An empty stack gives null.
            activity = mActivityStack.get(mActivityStack.size() - 1);
        }
        return activity;
    }

    public void exit() {
        if (mActivityStack.size() == 0) {
            return;
        }
        // Calls finish on each entry but leaves the entries in place; a BaseActivity leaves the
        // stack later, when its onDestroy calls remoteActivity.
        for (int i = 0; i < mActivityStack.size(); i++) {
            mActivityStack.get(i).finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void killAllActivity(boolean isExit) {
        if (mActivityStack != null) {
            for (Activity activity : mActivityStack) {
                activity.finish();
            }
            // Clearing here empties the stack at once instead of waiting for each onDestroy to
            // remove its entry.
            mActivityStack.clear();
        }
        // With isExit true the singleton is also dropped through release.
        if (isExit) {
            release();
        }
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        try {
            // Every screen is finished and the stack is cleared before the process is stopped.
            killAllActivity(true);
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After this call getAppManager returns null until the class is loaded again.
     */
    public void release() {
        if (mInstance != null) {
            mInstance = null;
        }
    }

}
