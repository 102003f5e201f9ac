/*
 * Binds liked emoji packs into rows showing the image, built from the emoji base URL plus eUrl, a
 * "name-author" title, the like count, and a like icon whose selected state follows likeType. No
 * child clicks are registered, so taps on the like icon don't reach the screen through this
 * adapter.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.CollectEmojiBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class CollectEmojiListAdapter extends BaseQuickAdapter<CollectEmojiBean.MyLikeEmojiPackListBean, BaseViewHolder> {
    public CollectEmojiListAdapter(List<CollectEmojiBean.MyLikeEmojiPackListBean> data, int layout) {
        super(layout, data);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, CollectEmojiBean.MyLikeEmojiPackListBean bean) {
        ImageView homeImage = (ImageView) viewHolder.getView(R.id.home_image);
        GlideUtil.GlideUrlChatImg("http://media.example/image/EMOJI/"+bean.getEUrl(), homeImage);
        // Name "cat" and author "abc" show as "cat-abc".
        viewHolder.setText(R.id.tv_name,bean.getEName()+"-"+bean.getAuthorName());
        // Adding an empty string turns the count into text before it is passed to setText.
        viewHolder.setText(R.id.tv_num,bean.getUserLike()+"");
        ImageView iv_zan = (ImageView) viewHolder.getView(R.id.iv_zan);
        // Only likeType 0 shows the icon as not liked; every other value shows it as selected.
        if(bean.getLikeType()==0){
            iv_zan.setSelected(false);
        } else{
            iv_zan.setSelected(true);
        }

    }
}
