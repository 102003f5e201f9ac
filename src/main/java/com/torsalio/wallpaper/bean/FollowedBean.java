package com.torsalio.wallpaper.bean;

import java.util.List;

public class FollowedBean {

    private int code;
    private List<AttentionListBean> attentionList;

    public int getCode() {
        return code;
    }

    public List<AttentionListBean> getAttentionList() {
        return attentionList;
    }

    /**
     * fansId is the other user's id.
     */
    public static class AttentionListBean {

        private String fansId;
        private String userName;
        private String invitationCode;
        private String headImg;
        private String introduce;
        private int attentionStatus;

        public String getFansId() {
            return fansId;
        }

        public String getUserName() {
            return userName;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getAttentionStatus() {
            return attentionStatus;
        }

        public void setAttentionStatus(int attentionStatus) {
            this.attentionStatus = attentionStatus;
        }
    }
}
