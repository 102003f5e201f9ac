/*
 * Response data holding a status code and message together with reward flags. The field names
 * match the keys of the sample above, and resMsg and species are extra keys that the sample does
 * not list.
 */
package com.torsalio.wallpaper.bean;

public class AdRecieveGoldBean {
    /**
     * bonusFlag : 0
     * adCd : 959598453 ghfdgh
     * code : 1
     * moniqi : false
     */

    private int bonusFlag;
    private String adCd;
    private int code;
    /**
     * A boolean left unset defaults to false.
     */
    private boolean moniqi;
    private String resMsg;
    /**
     * Not in the sample, so it stays 0 when the response leaves it out.
     */
    private int  species;

    public int getSpecies() {
        return species;
    }

    public void setSpecies(int species) {
        this.species = species;
    }

    /**
     * code and resMsg carry the same status pair found in the other responses in this package.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getBonusFlag() {
        return bonusFlag;
    }

    public void setBonusFlag(int bonusFlag) {
        this.bonusFlag = bonusFlag;
    }

    public boolean isMoniqi() {
        return moniqi;
    }

    public void setMoniqi(boolean moniqi) {
        this.moniqi = moniqi;
    }

    public String getAdCd() {
        return adCd;
    }

    public void setAdCd(String adCd) {
        this.adCd = adCd;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }
}
