/*
 * Binds each image of a community post as a wallpaper card, but the avatar comes from the post
 * object passed to the constructor rather than from each image. Every row therefore shows the same
 * uploader avatar, while the preview, like state, ID caption and like count come from each image.
 * The same seven controls feed the host's child-click listener.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class PaperListAdapter extends BaseQuickAdapter<CommunityBean.CommunityListBean.ImgListBean, BaseViewHolder> {
    /**
     * The post that owns every image in the list. It must be non-null before the first bind,
     * because convert reads its head image.
     */
    CommunityBean.CommunityListBean communityListBean;

    public PaperListAdapter(List<CommunityBean.CommunityListBean.ImgListBean> list, int layoutResId, CommunityBean.CommunityListBean communityListBean) {
        super(layoutResId, list);
        this.communityListBean = communityListBean;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityBean.CommunityListBean.ImgListBean dataDTO) {
        ImageView root = holder.getView(R.id.root);
        ImageView iv_head = holder.getView(R.id.iv_head);
        ImageView iv_zan = holder.getView(R.id.iv_zan);
        // A likeType of 0 leaves the icon unselected and any other value selects it. Both branches
        // are set because rows are recycled.
        if (dataDTO.getLikeType() == 0) {
            iv_zan.setSelected(false);
        } else {
            iv_zan.setSelected(true);
        }

        String s = dataDTO.getImageUrl();
        // Uses the same naming rule as the all-wallpapers card: the text before the first dot of
        // imageUrl plus "_1.JPG", so "x.png" gives "x_1.JPG".
        GlideUtil.GlideUrlChatImg("http://images.example/image/WALLPAPER/"+s.split("\\.")[0]+ "_1.JPG", root);
        GlideUtil.GlideCircularImg(communityListBean.getHeadImg(), iv_head);

        holder.setText(R.id.tv_name, "图片ID: "+dataDTO.getId()+"");
        holder.setText(R.id.tv_num, dataDTO.getUserLike()+"");

        holder.addOnClickListener(R.id.iv_back);
        holder.addOnClickListener(R.id.ll_zan);
        holder.addOnClickListener(R.id.ll_share);
        holder.addOnClickListener(R.id.tv_set);
        holder.addOnClickListener(R.id.ll_download);
        holder.addOnClickListener(R.id.iv_head);
        holder.addOnClickListener(R.id.iv_more);
    }

}
