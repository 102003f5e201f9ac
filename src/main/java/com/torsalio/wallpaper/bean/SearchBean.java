/*
 * Holds an int code, a message string and a list of HeadImageStoreListBean entries. Each entry
 * carries fourteen fields, ints and strings only, exposed through getters and setters that store
 * values unchanged. The entry class is Serializable, so a single entry can be written with Java
 * serialization; the outer SearchBean is not Serializable.
 */
package com.torsalio.wallpaper.bean;

import java.io.Serializable;
import java.util.List;

public class SearchBean {

    private int code;
    private String resMsg;
    /**
     * Starts null. setHeadImageStoreList stores the caller's list itself, so later edits by the
     * caller show up here.
     */
    private List<HeadImageStoreListBean> headImageStoreList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<HeadImageStoreListBean> getHeadImageStoreList() {
        return headImageStoreList;
    }

    public void setHeadImageStoreList(List<HeadImageStoreListBean> headImageStoreList) {
        this.headImageStoreList = headImageStoreList;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    /**
     * No serialVersionUID is declared, so the serialized form uses a default id computed from the
     * class. Changing its fields or methods can change that id, and entries serialized before the
     * change then fail to read with an InvalidClassException.
     */
    public static class HeadImageStoreListBean implements Serializable {

        /**
         * Defaults to 0 until set, so a value of 0 cannot tell an unset entry from one whose id
         * really is 0.
         */
        private int id;
        private String hPlate;
        private String hName;
        /**
         * likeType, attentionType, hStatus and originalFlag are plain ints with no range check;
         * each reads 0 until set.
         */
        private int likeType;
        private String hUrl;
        private int hStatus;
        private int attentionType;
        private int userLike;
        private int installTimes;
        private int originalFlag;
        private String authorId;
        private String authorName;
        /**
         * Times are kept as plain strings; nothing here parses them or checks their format.
         */
        private String createTime;
        private String updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Accessors for the h-prefixed fields capitalise the H, as in getHPlate for hPlate.
         */
        public String getHPlate() {
            return hPlate;
        }

        public void setHPlate(String hPlate) {
            this.hPlate = hPlate;
        }

        public String getHName() {
            return hName;
        }

        public void setHName(String hName) {
            this.hName = hName;
        }

        public int getLikeType() {
            return likeType;
        }

        public void setLikeType(int likeType) {
            this.likeType = likeType;
        }

        public String getHUrl() {
            return hUrl;
        }

        public void setHUrl(String hUrl) {
            this.hUrl = hUrl;
        }

        public int getHStatus() {
            return hStatus;
        }

        public void setHStatus(int hStatus) {
            this.hStatus = hStatus;
        }

        public int getAttentionType() {
            return attentionType;
        }

        public void setAttentionType(int attentionType) {
            this.attentionType = attentionType;
        }

        public int getUserLike() {
            return userLike;
        }

        public void setUserLike(int userLike) {
            this.userLike = userLike;
        }

        public int getInstallTimes() {
            return installTimes;
        }

        public void setInstallTimes(int installTimes) {
            this.installTimes = installTimes;
        }

        public int getOriginalFlag() {
            return originalFlag;
        }

        public void setOriginalFlag(int originalFlag) {
            this.originalFlag = originalFlag;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
