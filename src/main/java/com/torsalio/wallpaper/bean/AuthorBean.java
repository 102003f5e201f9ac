/*
 * Response of an author ranking. It holds a status code and, for each author, an id, a name, a
 * head image and a list of image strings. There are no setters, so the rows are read-only to the
 * client.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class AuthorBean {

    private int code;
    private List<AuthorRankBean> authorRank;

    public int getCode() {
        return code;
    }

    public List<AuthorRankBean> getAuthorRank() {
        return authorRank;
    }

    public static class AuthorRankBean {

        private String authorId;
        private String authorName;
        private String headImg;
        private List<String> img;

        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public List<String> getImg() {
            return img;
        }
    }
}
