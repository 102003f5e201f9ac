/*
 * Wraps one profileUrl string, set through either constructor or the setter.
 */
package com.torsalio.wallpaper.bean;

public class NetInfo {


    public NetInfo(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public NetInfo() {
    }

    /**
     * 上传图片url
     */
    String profileUrl;

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }
}
