/*
 * Groups a string list, an int and a title string as private fields.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class PaperDetailBean {

    private List<String> imgList;
    private int userLike;
    private String title;
}
