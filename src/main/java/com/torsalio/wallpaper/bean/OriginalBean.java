/*
 * Holds a status code with two totals, allTimes and allBonusNum, which stay 0 when they are
 * absent.
 */
package com.torsalio.wallpaper.bean;

public class OriginalBean {

    private int code;
    private int allTimes;
    private int allBonusNum;

    public int getCode() {
        return code;
    }

    public int getAllTimes() {
        return allTimes;
    }

    public int getAllBonusNum() {
        return allBonusNum;
    }
}
