/*
 * Holds one parsed answer listing invite-task entries. The outer object carries a status code and
 * the list, and each nested entry carries counters plus the invitee's identifiers and avatar. No
 * method here writes a field, so every value stays at its Java default (0 or null) until set from
 * outside. Callers should check the list for null before iterating.
 */
package com.torsalio.wallpaper.bean;

import java.util.List;

public class InviteTaskBean {

    private int code;
    /**
     * Null, not empty, when the source had no such list, since nothing here initializes it.
     */
    private List<ThreeNStoneTaskInfoListDTO> threeNStoneTaskInfoList;

    public int getCode() {
        return code;
    }

    public List<ThreeNStoneTaskInfoListDTO> getThreeNStoneTaskInfoList() {
        return threeNStoneTaskInfoList;
    }

    public static class ThreeNStoneTaskInfoListDTO {

        private int id;
        private String onlyId;
        private String invitationCode;
        private String headImg;
        private int drawStatus;
        private int addNum;
        private int qualifyNum;
        private int allSpecies;

        public int getId() {
            return id;
        }

        public String getOnlyId() {
            return onlyId;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getDrawStatus() {
            return drawStatus;
        }

        public int getAddNum() {
            return addNum;
        }

        public int getQualifyNum() {
            return qualifyNum;
        }

        public int getAllSpecies() {
            return allSpecies;
        }
    }
}
