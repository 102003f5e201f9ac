/*
 * Binds liked head images into rows showing the image, built from the head-image base URL plus
 * hUrl, a "name-author" title, the like count, and a like icon that is selected unless likeType is
 * 0. No child-click targets are registered.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.CollectHeadBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class CollectHeadListAdapter extends BaseQuickAdapter<CollectHeadBean.MyLikeHeadImgListBean, BaseViewHolder> {
    public CollectHeadListAdapter(List<CollectHeadBean.MyLikeHeadImgListBean> data, int layout) {
        super(layout, data);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, CollectHeadBean.MyLikeHeadImgListBean bean) {
        ImageView homeImage = (ImageView) viewHolder.getView(R.id.home_image);
        // hUrl is only a file name, added after the fixed HEAD_IMAGE base path to form the full
        // address.
        GlideUtil.GlideUrlChatImg("http://media.example/image/HEAD_IMAGE/"+bean.getHUrl(), homeImage);
        // Name "sky" and author "abc" show as "sky-abc".
        viewHolder.setText(R.id.tv_name,bean.getHName()+"-"+bean.getAuthorName());
        viewHolder.setText(R.id.tv_num,bean.getUserLike()+"");
        ImageView iv_zan = (ImageView) viewHolder.getView(R.id.iv_zan);
        // A likeType of 0 clears the selection; any nonzero value marks the icon as liked.
        if(bean.getLikeType()==0){
            iv_zan.setSelected(false);
        } else{
            iv_zan.setSelected(true);
        }
    }
}
