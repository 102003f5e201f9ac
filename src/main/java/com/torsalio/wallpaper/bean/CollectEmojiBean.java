/*
 * Response holding a status pair and a list of liked emoji packs. Each list element is a plain
 * holder whose fields follow the sample keys, with invitationCode, originalFlag and likeType added
 * beyond the sample. The nested class does not override equals, so two elements are equal only
 * when they are the same object. HomeEmojiListBean's nested class differs here, since it compares
 * by id.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class CollectEmojiBean {

    private int code;
    private String resMsg;
    /**
     * Null until set, because the field has no initializer.
     */
    private List<MyLikeEmojiPackListBean> myLikeEmojiPackList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<MyLikeEmojiPackListBean> getMyLikeEmojiPackList() {
        return myLikeEmojiPackList;
    }

    public void setMyLikeEmojiPackList(List<MyLikeEmojiPackListBean> myLikeEmojiPackList) {
        this.myLikeEmojiPackList = myLikeEmojiPackList;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public static class MyLikeEmojiPackListBean {
        /**
         * Not in the sample; it is null when absent.
         */
        private String invitationCode;

        /**
         * headImg :
         * userLike : 0
         * attentionType : 0
         * shareTimes : 0
         * eName : 示例表情
         * id : 202205251603053705
         * authorId : Administrator
         * eUrl : 20220525/202205251603443158/
         * ePlate : /上传测试
         * createTime : 2022-05-25 16:03:05
         * authorName : 管理员
         * installTimes : 10
         */

        private int originalFlag;
        /**
         * The sample shows headImg with no value, so callers should not assume it holds an image
         * path.
         */
        private String headImg;
        /**
         * userLike, attentionType and shareTimes are plain int flags or counts; each stays 0 when
         * absent.
         */
        private int userLike;
        private int attentionType;
        private int shareTimes;
        private String eName;
        /**
         * Ids run to 18 digits, as in the sample, so they take a long.
         */
        private long id;
        private String authorId;
        /**
         * In the sample this is a relative folder path ending in a slash, not a full address, so
         * it must be joined with a base before use.
         */
        private String eUrl;
        private String ePlate;
        /**
         * Kept as text, with no date parsing.
         */
        private String createTime;
        private String authorName;
        private int installTimes;
        /**
         * Not in the sample, so it stays 0 when absent.
         */
        private int likeType;

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public int getOriginalFlag() {
            return originalFlag;
        }

        public void setOriginalFlag(int originalFlag) {
            this.originalFlag = originalFlag;
        }

        /**
         * Callers must keep the id in a long, because an int has room for only ten digits (at most
         * 2,147,483,647).
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * The accessors spell the field's leading lower-case e as a capital E.
         */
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

        public int getLikeType() {
            return likeType;
        }

        public void setLikeType(int likeType) {
            this.likeType = likeType;
        }

        public int getShareTimes() {
            return shareTimes;
        }

        public void setShareTimes(int shareTimes) {
            this.shareTimes = shareTimes;
        }

        public String getEName() {
            return eName;
        }

        public void setEName(String eName) {
            this.eName = eName;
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

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
