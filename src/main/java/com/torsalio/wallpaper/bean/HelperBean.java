/*
 * Response holding a list of activity entries, each with a title, an image and an info string. The
 * list's field is named xm_activity to match its key in the JSON, so renaming the field would
 * leave the list null.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class HelperBean {

    private int code;
    private List<XmActivityBean> xm_activity;

    public int getCode() {
        return code;
    }

    public List<XmActivityBean> getXm_activity() {
        return xm_activity;
    }

    /**
     * info is the URL-encoded address of the page.
     */
    public static class XmActivityBean {

        private String title;
        private String img;
        private String info;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getInfo() {
            return info;
        }
    }
}
