/*
 * Binds a wallpaper card showing the wallpaper's preview image, the uploader's circular avatar,
 * the like state and count, and an image ID caption. Seven controls are registered so the host's
 * child-click listener can handle each action by row position: back, like, share, set, download,
 * avatar and more.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.HomeListBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class PaperAllListAdapter extends BaseQuickAdapter<HomeListBean.WallpaperStoreListBean, BaseViewHolder> {

    public PaperAllListAdapter(List<HomeListBean.WallpaperStoreListBean> list, int layoutResId) {
        super(layoutResId, list);

    }

    @Override
    protected void convert(BaseViewHolder holder, HomeListBean.WallpaperStoreListBean dataDTO) {
        ImageView root = holder.getView(R.id.root);
        ImageView iv_head = holder.getView(R.id.iv_head);
        ImageView iv_zan = holder.getView(R.id.iv_zan);
        TextView tv_num = holder.getView(R.id.tv_num);
        GlideUtil.GlideCircularImg(dataDTO.getHeadImg(), iv_head);
        String s = dataDTO.getWUrl();
        // The preview name is the wUrl up to its first dot plus "_1.JPG". For example, "abc.png"
        // gives "abc_1.JPG", "a.b.png" gives "a_1.JPG", and a name with no dot is kept whole.
        GlideUtil.GlideUrlChatImg("http://images.example/image/WALLPAPER/"+s.split("\\.")[0]+ "_1.JPG", root);

        // A likeType of 0 leaves the like icon unselected and any other value selects it. Both
        // cases are set because rows are recycled.
        if (dataDTO.getLikeType() == 0) {
            iv_zan.setSelected(false);
        } else {
            iv_zan.setSelected(true);
        }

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
