/*
 * Wraps a status code and bag, which holds the newest version number and the apk URL. The version
 * is an int, so it can be compared directly with an installed version code.
 */
package com.torsalio.wallpaper.bean;

public class UpdateVerBean {

    private int code;
    private BagBean bag;

    public int getCode() {
        return code;
    }

    public BagBean getBag() {
        return bag;
    }

    /**
     * The newest version code and where its apk lies.
     */
    public static class BagBean {

        private int version;
        private String bagUrl;

        public int getVersion() {
            return version;
        }

        public String getBagUrl() {
            return bagUrl;
        }
    }
}
