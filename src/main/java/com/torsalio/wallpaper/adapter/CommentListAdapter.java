/*
 * Drives a threaded comment list in a RecyclerView. Top-level comments, their replies and a footer
 * node each bind through their own provider, chosen by the node's class, and paging comes from the
 * library's load-more module.
 */
package com.torsalio.wallpaper.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.torsalio.wallpaper.CommentFristProvinder;
import com.torsalio.wallpaper.CommentSecoundProvinder;
import com.torsalio.wallpaper.FooterNodeProvider;
import com.torsalio.wallpaper.bean.CommentDetailBean;
import com.torsalio.wallpaper.bean.CommentReplylBean;
import com.torsalio.wallpaper.bean.FooterNode;

import java.util.List;

/**
 * 评论列表adapter
 */
public class CommentListAdapter extends BaseNodeAdapter implements LoadMoreModule {

    /**
     * Providers are registered once here. The top-level comment provider spans the full row width,
     * so in a grid layout it never sits beside other cells.
     */
    public CommentListAdapter() {
        super();
        addFullSpanNodeProvider(new CommentFristProvinder());
        addNodeProvider(new CommentSecoundProvinder());
        addFooterNodeProvider(new FooterNodeProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode item = data.get(position);
        if (item instanceof CommentDetailBean.CommentListBean) {
            return 0;
        }else if (item instanceof CommentReplylBean.CommentReplyListBean) {

            return 1;
        }else if (item instanceof FooterNode){
            return 2;
        }

        // Any other node class yields -1, a type none of the checked classes produce.
        return -1;
    }


    /**
     * The library calls this to build the load-more helper bound to this adapter, which tracks its
     * load-more state.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
         return  new BaseLoadMoreModule(baseQuickAdapter);
    }
}
