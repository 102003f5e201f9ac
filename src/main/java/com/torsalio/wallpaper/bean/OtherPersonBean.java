/*
 * Carries one profile answer: a status code, a userBlack value, and the viewed user's details in
 * UserListBean. All fields are read-only here and stay 0 or null when absent from the source.
 * Callers should check userList for null before reading the profile.
 */
package com.torsalio.wallpaper.bean;

public class OtherPersonBean {

    private int code;
    /**
     * An int rather than a boolean, so whatever number the source sends is kept as it is.
     */
    private int userBlack;
    private UserListBean userList;

    public int getCode() {
        return code;
    }

    public int getUserBlack() {
        return userBlack;
    }

    public UserListBean getUserList() {
        return userList;
    }

    /**
     * The profile shown (one user, despite the name).
     */
    public static class UserListBean {

        private String invitationCode;
        private String userName;
        private String headImg;
        private String backgroundImg;
        /**
         * sex and birthDay stay as raw strings; no parsing or checking happens here.
         */
        private String sex;
        private String birthDay;
        private String province;
        private String city;
        private String introduce;
        /**
         * attentionType is held as an int with only a getter, so the follow state cannot be
         * changed through this object.
         */
        private int attentionType;

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getAttentionType() {
            return attentionType;
        }
    }
}
