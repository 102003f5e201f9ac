package com.torsalio.wallpaper.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 工具类Handler。
 */
public class MainHandler {
  private static Handler mainHandler;
  private static final Looper mainLooper = Looper.getMainLooper();
  /**
   * Lazy creation is unsynchronized. Two threads may each create a Handler, but both are bound to
   * the main looper, so posts still reach the main thread.
   */
  private static Handler getMain() {
    if (mainHandler == null) {
      mainHandler = new Handler(mainLooper);
    }

    return mainHandler;
  }

  /**
   * 执行 Runnable，如果当前处于主线程，那么直接执行，否则将其插入消息队列。
   *
   * @param r 一个 {@link Runnable}。
   */
  public static boolean postIfNotMain(Runnable r) {
    // Returns false for null. Otherwise it returns true when run inline, or Handler.post's result
    // when queued.
    if (r == null) return false;

    if (Thread.currentThread() == mainLooper.getThread()) {
      r.run();

      return true;
    } else {
      return post(r);
    }
  }

  /**
   * 将 Runnable 插入消息队列。
   *
   * @param r 一个 {@link Runnable}。
   */
  public static boolean post(Runnable r) {
    return getMain().post(r);
  }
}
