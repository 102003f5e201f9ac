package com.torsalio.wallpaper.constant;

public class Constant {

    /**
     * State of an apk download.
     */
    public enum DOWNLOAD_STATE {
        START, DOWNING, COMPLETE, FAILED
    }
}
