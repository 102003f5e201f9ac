/*
 * Banner list with public fields. Both levels are Serializable, so a banner list can travel as a
 * single Serializable extra.
 */
package com.torsalio.wallpaper.bean;

import com.torsalio.wallpaper.constant.Constant;

import java.io.Serializable;
import java.util.List;

public class ApkAdBanner implements Serializable {

    public int code;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public String image_url;
        public String bag_name;
        public int apk_type;
        public int apk_id;
        public String apk_md5;

        /**
         * Starts as null and progress starts at 0.0 until some caller sets them; the enum type
         * keeps the object serializable.
         */
        public Constant.DOWNLOAD_STATE downloadState;

        public float progress;

        public String scheme;

        public String url;

    }
}
