/*
 * Binds the footer row (view type 2) under a comment's replies, choosing from the node's isShow
 * state and reply count which of the open and close controls show and what the open text says.
 */
package com.torsalio.wallpaper;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsalio.wallpaper.bean.FooterNode;

/**
 * The row under a comment's replies. isShow 0 (none loaded yet): "展开N条回复" if there are any;
 * 1 (some loaded, more left): "展开更多回复" and "收起"; 2 (all loaded): "收起" only.
 */
public class FooterNodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_commend_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode baseNode) {
        FooterNode node = (FooterNode) baseNode;
        View open = helper.getView(R.id.more_layoutOpen);
        View close = helper.getView(R.id.more_layoutClose);
        // Example: isShow 0 with replyCount 3 reads "展开3条回复" with open visible; with replyCount 0,
        // open is hidden as well and the row shows neither control.
        if (node.isShow() == 0) {
            helper.setText(R.id.more_tvMore, "展开" + node.getReplyCount() + "条回复");
            open.setVisibility(node.getReplyCount() > 0 ? View.VISIBLE : View.GONE);
            close.setVisibility(View.GONE);
        } else if (node.isShow() == 1) {
            helper.setText(R.id.more_tvMore, "展开更多回复");
            open.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);
        } else {
            // Any isShow other than 0 or 1 lands here and is drawn as fully loaded: close only,
            // with more_tvMore left untouched.
            open.setVisibility(View.GONE);
            close.setVisibility(View.VISIBLE);
        }
    }
}
