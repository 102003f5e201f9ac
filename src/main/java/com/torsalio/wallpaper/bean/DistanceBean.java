/*
 * Holds one distance label and whether it is selected.
 */
package com.torsalio.wallpaper.bean;

public class DistanceBean {
    /**
     * dis :
     */

    private String dis;
    /**
     * Boxed and starting at false. setSelector(null) stores null, and unboxing that value from
     * getSelector would throw.
     */
    private Boolean isSelector = false;

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public Boolean getSelector() {
        return isSelector;
    }

    public void setSelector(Boolean selector) {
        isSelector = selector;
    }
}
