/*
 * Response holding a status pair plus a check flag and two ids that are kept as Strings, with
 * field names that follow the sample keys.
 */
package com.torsalio.wallpaper.bean;

public class HomeApkId {

    /**
     * checkFlag : 0
     * kaipingBagId : 0
     * bagId : 0
     * code : 1
     * resMsg : ok
     */

    private int checkFlag;
    /**
     * Both ids are typed String, so callers compare them as text and not as numbers.
     */
    private String kaipingBagId;
    private String bagId;
    private int code;
    private String resMsg;

    /**
     * An int flag that stays 0 when absent.
     */
    public int getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(int checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getKaipingBagId() {
        return kaipingBagId;
    }

    public void setKaipingBagId(String kaipingBagId) {
        this.kaipingBagId = kaipingBagId;
    }

    public String getBagId() {
        return bagId;
    }

    public void setBagId(String bagId) {
        this.bagId = bagId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }
}
