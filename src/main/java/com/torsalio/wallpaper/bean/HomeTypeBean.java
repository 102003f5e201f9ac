/*
 * Response listing image plates, with a status code. The selector flag on each plate is changed
 * only through setSelector.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class HomeTypeBean {

    private int code;
    private List<ImageStoreConfigListBean> imageStoreConfigList;

    public int getCode() {
        return code;
    }

    public List<ImageStoreConfigListBean> getImageStoreConfigList() {
        return imageStoreConfigList;
    }

    /**
     * selector is the client's pick state of the plate.
     */
    public static class ImageStoreConfigListBean {

        private String imagePlate;
        /**
         * A boolean field, so it reads false until setSelector is called or the response sends a
         * value.
         */
        private boolean selector;

        public String getImagePlate() {
            return imagePlate;
        }

        public boolean getSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
