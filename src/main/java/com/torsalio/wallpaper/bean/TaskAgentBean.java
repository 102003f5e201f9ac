/*
 * Pairs a topSecondAgent string with an int bonusNum, stored and returned by plain accessors;
 * until set, they read null and 0.
 */
package com.torsalio.wallpaper.bean;

public class TaskAgentBean {

    private String topSecondAgent;
    private int bonusNum;

    public String getTopSecondAgent() {
        return topSecondAgent;
    }

    public void setTopSecondAgent(String topSecondAgent) {
        this.topSecondAgent = topSecondAgent;
    }

    public int getBonusNum() {
        return bonusNum;
    }

    public void setBonusNum(int bonusNum) {
        this.bonusNum = bonusNum;
    }
}
