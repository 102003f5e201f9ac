/*
 * Binds the images of a community post into rows showing the image, the author name, the like
 * count, and a like icon selected whenever likeType is nonzero. No child-click targets are
 * registered.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class ComListAdapter extends BaseQuickAdapter<CommunityBean.CommunityListBean.ImgListBean, BaseViewHolder> {
    public ComListAdapter( List<CommunityBean.CommunityListBean.ImgListBean> data,int layout) {
        super(layout, data);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, CommunityBean.CommunityListBean.ImgListBean item) {
        ImageView homeImage = (ImageView) viewHolder.getView(R.id.home_image);
        ImageView iv_zan = (ImageView) viewHolder.getView(R.id.iv_zan);
        // imageUrl is loaded as it is, with no base path added, unlike the collect adapters that
        // prefix a fixed base URL to a file name.
        GlideUtil.GlideUrlChatImg(item.getImageUrl(), homeImage);
        viewHolder.setText(R.id.tv_name,item.getAuthorName());
        // The count is turned into text by adding an empty string before it is passed to setText.
        viewHolder.setText(R.id.tv_num,item.getUserLike()+"");
        // likeType 0 means not liked; any other value marks the icon as liked.
        if(item.getLikeType()==0){
            iv_zan.setSelected(false);
        } else{
            iv_zan.setSelected(true);
        }
    }
}
