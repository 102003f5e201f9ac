/*
 * Holds an int code, a message string and a list of XinXiAdDTO entries, each pairing an int adType
 * with a string xinxiliuBagId. Every member is a plain getter or setter with no checks, so unset
 * numbers read 0 and unset references read null.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class InfoAdBean {

    private int code;
    private String resMsg;
    /**
     * The getter returns this same list object, not a copy, so edits made through it change this
     * bean.
     */
    private List<XinXiAdDTO> xinXiAd;

    public List<XinXiAdDTO> getXinXiAd() {
        return xinXiAd;
    }

    public void setXinXiAd(List<XinXiAdDTO> xinXiAd) {
        this.xinXiAd = xinXiAd;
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

    public static class XinXiAdDTO {
        private int adType;
        private String xinxiliuBagId;

        public String getXinxiliuBagId() {
            return xinxiliuBagId;
        }

        public void setXinxiliuBagId(String xinxiliuBagId) {
            this.xinxiliuBagId = xinxiliuBagId;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }
    }
}
