/*
 * Bundles an int code, a message string, a list of WallPaperListBean and a list of AuthorRankBean,
 * all behind plain accessors. It implements Parcelable for its scalar part: writeToParcel writes
 * code and then resMsg, and the protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Only those two fields pass through the Parcel. WallPaperListBean is
 * Serializable and AuthorRankBean is not.
 */
package com.torsalio.wallpaper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class OringinalRankBean implements Parcelable {

    private int code;
    private String resMsg;
    /**
     * Both lists start null, and only their setters fill them.
     */
    private List<WallPaperListBean> wallPaperList;
    private List<AuthorRankBean> authorRank;

    /**
     * Reads must follow the exact write order in writeToParcel, int before string. Swapping them,
     * or adding a field on one side only, would misalign every later read.
     */
    protected OringinalRankBean(Parcel in) {
        code = in.readInt();
        resMsg = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds the object
     * from a Parcel.
     */
    public static final Creator<OringinalRankBean> CREATOR = new Creator<OringinalRankBean>() {
        @Override
        public OringinalRankBean createFromParcel(Parcel in) {
            return new OringinalRankBean(in);
        }

        @Override
        public OringinalRankBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new OringinalRankBean[size];
        }
    };

    public List<WallPaperListBean> getWallPaperList() {
        return wallPaperList;
    }

    public void setWallPaperList(List<WallPaperListBean> wallPaperList) {
        this.wallPaperList = wallPaperList;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<AuthorRankBean> getAuthorRank() {
        return authorRank;
    }

    public void setAuthorRank(List<AuthorRankBean> authorRank) {
        this.authorRank = authorRank;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must also be read, at the same position, in the Parcel constructor.
        dest.writeInt(code);
        dest.writeString(resMsg);
    }

    /**
     * Per-author entry holding an id string, a list of image strings and three int values. Unlike
     * WallPaperListBean, it does not implement Serializable.
     */
    public static class AuthorRankBean {

        private String authorId;
        /**
         * Stored and returned by reference, so changes made through getImg alter this entry.
         */
        private List<String> img;
        private int userLike;
        private int installTimes;
        private int likeType;

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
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

        public int getLikeType() {
            return likeType;
        }

        public void setLikeType(int likeType) {
            this.likeType = likeType;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }
    }

    /**
     * Per-wallpaper entry of eleven fields, all ints or strings, so Java serialization can write
     * it whole. It declares no serialVersionUID, so the default one computed from the class
     * applies, and changing its fields changes that id.
     */
    public static class WallPaperListBean implements Serializable {

        private int id;
        private String wUrl;
        private String wName;
        private int userLike;
        private int installTimes;
        private String authorId;
        private String invitationCode;
        private int originalFlag;
        private String authorName;
        private String headImg;
        private int likeType;

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public int getOriginalFlag() {
            return originalFlag;
        }

        public void setOriginalFlag(int originalFlag) {
            this.originalFlag = originalFlag;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWUrl() {
            return wUrl;
        }

        public void setWUrl(String wUrl) {
            this.wUrl = wUrl;
        }

        public String getWName() {
            return wName;
        }

        public void setWName(String wName) {
            this.wName = wName;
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

        public int getLikeType() {
            return likeType;
        }

        public void setLikeType(int likeType) {
            this.likeType = likeType;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }
    }
}
