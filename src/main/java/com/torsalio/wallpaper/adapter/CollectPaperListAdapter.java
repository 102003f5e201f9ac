/*
 * Binds liked wallpapers into rows showing the image from the wallpaper base URL plus wUrl, the
 * wallpaper name, the like count, and a like icon whose selected state follows likeType. No child
 * clicks are registered.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.ColletPaperBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class CollectPaperListAdapter extends BaseQuickAdapter<ColletPaperBean.MyLikeWallPaperListBean, BaseViewHolder> {
    public CollectPaperListAdapter(List<ColletPaperBean.MyLikeWallPaperListBean> data, int layout) {
        super(layout, data);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder,ColletPaperBean.MyLikeWallPaperListBean bean) {
        ImageView homeImage = (ImageView) viewHolder.getView(R.id.home_image);
        ImageView iv_zan = (ImageView) viewHolder.getView(R.id.iv_zan);
        ImageView iv_head = (ImageView) viewHolder.getView(R.id.iv_head);
        // wUrl is a file name, added after the WALLPAPER base path.
        GlideUtil.GlideUrlChatImg("http://media.example/image/WALLPAPER/"+bean.getWUrl(), homeImage);

        // Unlike CollectListAdapter, the title is only the wallpaper name, without the author.
        viewHolder.setText(R.id.tv_name,bean.getWName());
        viewHolder.setText(R.id.tv_num,bean.getUserLike()+"");

        // A likeType of 0 leaves the icon unselected; every other value selects it.
        if(bean.getLikeType()==0){
            iv_zan.setSelected(false);
        } else{
            iv_zan.setSelected(true);
        }
    }
}
