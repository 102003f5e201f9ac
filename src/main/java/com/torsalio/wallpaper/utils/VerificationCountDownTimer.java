/*
 * Runs a countdown on a TextView, making it unclickable and showing the whole seconds left, then
 * restores the label and clickability when it finishes. Static fields shared by all instances
 * record when a countdown was last started with reset and whether any countdown has started yet.
 */
package com.torsalio.wallpaper.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码计时器
 */
public class VerificationCountDownTimer extends CountDownTimer {

    private TextView textView;

    /**
     * Set only by timerStart(true) and not read in this class.
     */
    public static long curMillis;

    public static boolean FLAG_FIRST_IN;

    static {
        //表示第一次进入页面
        FLAG_FIRST_IN = true;
    }

    public VerificationCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division drops the fraction, so 59,400 ms shows "59秒".
        textView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    //计时完毕时触发
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setClickable(true);
    }

    //开始计时，reset为true时记录当前时间
    public void timerStart(boolean reset) {
        if (reset) {
            curMillis = System.currentTimeMillis();
        }
        // Cleared on every start, whether reset is true or false.
        FLAG_FIRST_IN = false;
        start();
    }
}
