/*
 * Response of a page of wallpapers: a status code and WallpaperStoreListBean rows. Each row writes
 * itself to a Parcel and reads itself back field by field, in one fixed order. This lets the
 * wallpaper pager rebuild the same rows from a Bundle. Android uses the CREATOR field to do that
 * rebuild.
 */
package com.torsalio.wallpaper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeListBean {

    private int code;
    private List<WallpaperStoreListBean> wallpaperStoreList;

    public int getCode() {
        return code;
    }

    public List<WallpaperStoreListBean> getWallpaperStoreList() {
        return wallpaperStoreList;
    }

    /**
     * Parcelable, as the wallpaper pager receives the list through getParcelableArrayList.
     */
    public static class WallpaperStoreListBean implements Parcelable {

        private int id;
        private String wName;
        private String wUrl;
        private String wPlate;
        private int likeType;
        private int userLike;
        private int originalFlag;
        private String authorId;
        private String authorName;
        private String headImg;
        private String invitationCode;

        public WallpaperStoreListBean() {
        }

        /**
         * The reads must follow writeToParcel's order exactly: id as an int, then three strings,
         * three ints and four strings. Any swap puts the wrong data into the wrong fields.
         */
        protected WallpaperStoreListBean(Parcel in) {
            id = in.readInt();
            wName = in.readString();
            wUrl = in.readString();
            wPlate = in.readString();
            likeType = in.readInt();
            userLike = in.readInt();
            originalFlag = in.readInt();
            authorId = in.readString();
            authorName = in.readString();
            headImg = in.readString();
            invitationCode = in.readString();
        }

        public int getId() {
            return id;
        }

        public String getwName() {
            return wName;
        }

        public String getWUrl() {
            return wUrl;
        }

        public String getWPlate() {
            return wPlate;
        }

        public int getLikeType() {
            return likeType;
        }

        public int getUserLike() {
            return userLike;
        }

        public int getOriginalFlag() {
            return originalFlag;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A new field must be written here and read at the same place in the Parcel
            // constructor, or every later field shifts.
            dest.writeInt(id);
            dest.writeString(wName);
            dest.writeString(wUrl);
            dest.writeString(wPlate);
            dest.writeInt(likeType);
            dest.writeInt(userLike);
            dest.writeInt(originalFlag);
            dest.writeString(authorId);
            dest.writeString(authorName);
            dest.writeString(headImg);
            dest.writeString(invitationCode);
        }

        @Override
        public int describeContents() {
            // 0, as the row holds no file descriptors.
            return 0;
        }

        /**
         * Android finds this public static field by name when unmarshalling, so it must stay named
         * CREATOR.
         */
        public static final Creator<WallpaperStoreListBean> CREATOR = new Creator<WallpaperStoreListBean>() {
            @Override
            public WallpaperStoreListBean createFromParcel(Parcel in) {
                return new WallpaperStoreListBean(in);
            }

            @Override
            public WallpaperStoreListBean[] newArray(int size) {
                // Returns a typed array of the requested size with null entries, for parcel code
                // that fills arrays.
                return new WallpaperStoreListBean[size];
            }
        };
    }
}
