/*
 * Carries a status code and a list of notice messages. Each message holds its title, text,
 * creation time and image, plus the identifiers and display data of the sending user. All values
 * are read through getters only, so an absent list stays null rather than empty.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class NoticeCommentBean {

    private int code;
    private List<MessageNoticeListDTO> messageNoticeList;

    public int getCode() {
        return code;
    }

    public List<MessageNoticeListDTO> getMessageNoticeList() {
        return messageNoticeList;
    }

    public static class MessageNoticeListDTO {

        private String title;
        private String content;
        private String createTime;
        private String imageUrl;
        private String onlyId;
        /**
         * The sender is held in its own fields, separate from onlyId on the same entry.
         */
        private String fromUserOnlyId;
        private String fromUserName;
        private String userHeadImg;
        private String invitationCode;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getOnlyId() {
            return onlyId;
        }

        public String getFromUserOnlyId() {
            return fromUserOnlyId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public String getInvitationCode() {
            return invitationCode;
        }
    }
}
