/*
 * Carries a status code and a list of upvote records. Each record keeps the liker's identity in
 * fields prefixed "only", plus invitationCode and createTime, all as strings.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class UpvoteBean {

    private int code;
    private List<CommunityUpvoteBean> communityUpvote;

    public int getCode() {
        return code;
    }

    public List<CommunityUpvoteBean> getCommunityUpvote() {
        return communityUpvote;
    }

    /**
     * Who liked which post (communityKeyId) of mine.
     */
    public static class CommunityUpvoteBean {

        private String onlyId;
        private String onlyName;
        private String onlyImg;
        private String invitationCode;
        private String communityKeyId;
        /**
         * Kept as the raw string from the source; no date parsing happens here.
         */
        private String createTime;

        public String getOnlyId() {
            return onlyId;
        }

        public String getOnlyName() {
            return onlyName;
        }

        public String getOnlyImg() {
            return onlyImg;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getCommunityKeyId() {
            return communityKeyId;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
