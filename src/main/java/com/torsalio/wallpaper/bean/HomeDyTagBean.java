/*
 * Response holding a list of labels, each naming an image plate with its picture and an int
 * storeType.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class HomeDyTagBean {

    private int code;
    private List<LabelBean> label;

    public int getCode() {
        return code;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public static class LabelBean {

        private String imagePlate;
        private String img;
        /**
         * An int that reads 0 when the response leaves it out.
         */
        private int storeType;

        public String getImagePlate() {
            return imagePlate;
        }

        public String getImg() {
            return img;
        }

        public int getStoreType() {
            return storeType;
        }
    }
}
