/*
 * Holds a status code and named groups of images, each group pairing a name with its list of image
 * entries. The data nests two lists deep, so both imageCircle and a group's img list must be
 * checked for null before iterating.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class PicPaperBean {

    private int code;
    private List<ImageCircleDTO> imageCircle;

    public int getCode() {
        return code;
    }

    public List<ImageCircleDTO> getImageCircle() {
        return imageCircle;
    }

    public static class ImageCircleDTO {

        private String name;
        private List<ImgDTO> img;

        public String getName() {
            return name;
        }

        public List<ImgDTO> getImg() {
            return img;
        }

        public static class ImgDTO {

            private String imageName;
            private String imageUrl;

            public String getImageName() {
                return imageName;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
