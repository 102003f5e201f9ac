/*
 * Holds a status code with two int values, time and coverTimes, which read 0 when absent.
 */
package com.torsalio.wallpaper.bean;

public class VideoSecondBean {

    private int code;
    private int time;
    private int coverTimes;

    public int getCode() {
        return code;
    }

    public int getTime() {
        return time;
    }

    public int getCoverTimes() {
        return coverTimes;
    }
}
