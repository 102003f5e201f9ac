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

    /** The same row as a fan's: fansId is the other user's id. */
    public static class AttentionListBean extends FansBean.AttentionListBean {
    }
}
