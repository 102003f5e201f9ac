/*
 * Carries a status code and the authors found by a search, each with identity fields and an
 * attentionType.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class SearchAuthorBean {

    private int code;
    private List<SearchResultBean> searchResult;

    public int getCode() {
        return code;
    }

    public List<SearchResultBean> getSearchResult() {
        return searchResult;
    }

    public static class SearchResultBean {

        private String onlyId;
        private String userName;
        private String invitationCode;
        private String headImg;
        private int attentionType;

        public String getOnlyId() {
            return onlyId;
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

        public int getAttentionType() {
            return attentionType;
        }

        /**
         * This is the only setter among these search results, so a caller can update one entry's
         * attentionType in place after a follow call without fetching the list again.
         */
        public void setAttentionType(int attentionType) {
            this.attentionType = attentionType;
        }
    }
}
