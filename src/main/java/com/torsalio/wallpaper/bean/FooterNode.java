/*
 * Footer entry for an expandable node list. It has no children and no footer of its own, and
 * carries a reply count fixed at construction plus an int show flag.
 */
package com.torsalio.wallpaper.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.List;

public class FooterNode extends BaseExpandNode implements NodeFooterImp {

    /**
     * Starts at 0; setShow accepts any int.
     */
    private int isShow = 0;
    private int replyCount;
    public FooterNode(int replyCount) {
        this.replyCount = replyCount;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Null means this node has no children to expand.
        return null;
    }

    @Nullable
    @Override
    public BaseNode getFooterNode() {
        // A footer node has no footer of its own.
        return null;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int isShow() {
        return isShow;
    }

    public void setShow(int show) {
        isShow = show;
    }
}
