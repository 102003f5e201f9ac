/*
 * Holds a status code and a list of top search keywords, each with a String id. The list keeps the
 * source order and is null when absent.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class ShopTopBean {

    private int code;
    private List<TopSearchListBean> topSearchList;

    public int getCode() {
        return code;
    }

    public List<TopSearchListBean> getTopSearchList() {
        return topSearchList;
    }

    public static class TopSearchListBean {

        private String id;
        private String keyword;

        public String getId() {
            return id;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}
