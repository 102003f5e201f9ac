/*
 * Emoji-store response holding a status pair, path and url strings, and a list of store entries.
 * The outer class can be passed as a Parcelable, but only code and the four strings are written;
 * emojiPackStoreList is not, so an instance rebuilt from a parcel has a null list. Entries are
 * Serializable and compare by id alone, which lets list lookups match an entry built with only its
 * id.
 */
package com.torsalio.wallpaper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class HomeEmojiListBean implements Parcelable {

    /**
     * code : 1
     * basePath : http://203.0.113.7:8081/upload/Emo/
     * storeTypePrefix : 3_
     * resMsg : ok
     * url : http://203.0.113.7:8081/emo/get/emoji/pack?emojiId=
     */

    private int code;
    /**
     * A base path prefix; the relative eUrl and urlList values of the entries are meant to be
     * appended to it.
     */
    private String basePath;
    private String storeTypePrefix;
    private String resMsg;
    private String url;

    /**
     * Not written to or read from the parcel.
     */
    private List<EmojiPackStoreListBean> emojiPackStoreList;

    /**
     * The reads must follow the write order in writeToParcel exactly, one int and then basePath,
     * storeTypePrefix, resMsg and url. Swapping two reads would put each value into the wrong
     * field.
     */
    protected HomeEmojiListBean(Parcel in) {
        code = in.readInt();
        basePath = in.readString();
        storeTypePrefix = in.readString();
        resMsg = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class needs a write here and a matching read, in the same place,
        // in the Parcel constructor.
        dest.writeInt(code);
        dest.writeString(basePath);
        dest.writeString(storeTypePrefix);
        dest.writeString(resMsg);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }


    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a parcel, so
     * the name must stay as it is.
     */
    public static final Creator<HomeEmojiListBean> CREATOR = new Creator<HomeEmojiListBean>() {
        @Override
        public HomeEmojiListBean createFromParcel(Parcel in) {
            return new HomeEmojiListBean(in);
        }

        @Override
        public HomeEmojiListBean[] newArray(int size) {
            // Used for typed arrays; the slots start as null.
            return new HomeEmojiListBean[size];
        }
    };

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getStoreTypePrefix() {
        return storeTypePrefix;
    }

    public void setStoreTypePrefix(String storeTypePrefix) {
        this.storeTypePrefix = storeTypePrefix;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<EmojiPackStoreListBean> getEmojiPackStoreList() {
        return emojiPackStoreList;
    }

    public void setEmojiPackStoreList(List<EmojiPackStoreListBean> emojiPackStoreList) {
        this.emojiPackStoreList = emojiPackStoreList;
    }

    /**
     * Store entry that implements Serializable rather than Parcelable. equals and hashCode use
     * only id.
     */
    public static class EmojiPackStoreListBean implements Serializable {
        private int likeType;

        /**
         * No-argument constructor that leaves every field at its default.
         */
        public EmojiPackStoreListBean(){

        }
        /**
         * Sets only the id, and the int is widened to long. Because equals compares ids, new
         * EmojiPackStoreListBean(5) equals any full entry with id 5, so it can serve as a key for
         * indexOf or remove.
         */
        public EmojiPackStoreListBean(int emojiId) {
            this.id = emojiId;
        }
        private String headImg;
        private String invitationCode;

        public int getLikeType() {
            return likeType;
        }

        public void setLikeType(int likeType) {
            this.likeType = likeType;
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

        /**
         * authorId : 10000000000
         * createTime : 2022-05-10 13:36:02
         * eName : 退出
         * eStatus : 0
         * eUrl : 20220510/202205101328585250/
         * ePlate : /上传测试
         * id : 202205101316386737
         * installTimes : 0
         * likeTimes : 0
         * urlList : ["20220510/202205101328585250/2078877644312711527.png"]
         */

        private int originalFlag;
        private String authorId;
        private String authorName;
        private String createTime;
        private String eName;
        /**
         * An int status that stays 0 when absent.
         */
        private int eStatus;
        /**
         * A relative folder path; in the sample each urlList entry begins with this same folder.
         */
        private String eUrl;
        private String ePlate;
        /**
         * Ids run to 18 digits, as in the sample, so they take a long.
         */
        private long id;
        private int installTimes;
        private int attentionType;
        private int userLike;
        /**
         * Null until set. The sample's entries already include the eUrl folder, so a full path is
         * the base path plus the entry.
         */
        private List<String> urlList;


        public int getAttentionType() {
            return attentionType;
        }

        public void setAttentionType(int attentionType) {
            this.attentionType = attentionType;
        }

        public List<String> getUrlList() {
            return urlList;
        }

        public void setUrlList(List<String> urlList) {
            this.urlList = urlList;
        }

        public int getEStatus() {
            return eStatus;
        }

        public void setEStatus(int eStatus) {
            this.eStatus = eStatus;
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

        public String getEName() {
            return eName;
        }

        public void setEName(String eName) {
            this.eName = eName;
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

        /**
         * Unlike the other fields, authorName has no setter.
         */
        public String getAuthorName() {
            return authorName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getEPlate() {
            return ePlate;
        }

        public void setEPlate(String ePlate) {
            this.ePlate = ePlate;
        }

        public String getEUrl() {
            return eUrl;
        }

        public void setEUrl(String eUrl) {
            this.eUrl = eUrl;
        }

        @Override
        public boolean equals(Object o) {
            // Checking getClass means an instance of a subclass is never equal to one of this
            // class.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            EmojiPackStoreListBean that = (EmojiPackStoreListBean) o;
            // Only the id counts. Two entries with id 7 but different names or urlLists are equal,
            // so List.contains, indexOf and remove treat them as the same.
            return id == that.id;
        }

        @Override
        public int hashCode() {
            // Hashes the boxed id, which keeps it consistent with equals: entries that are equal
            // always produce the same hash code.
            return Objects.hash(id);
        }
    }
}
