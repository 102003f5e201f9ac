/*
 * Binds emoji pack cards: a cover image loaded from a fixed base path plus the pack's URL part, a
 * "name-author" title, the like count, and a like icon whose selected state follows the pack's
 * like type.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.HomeEmojiListBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

//表情包
public class EmojiListAdapter extends BaseQuickAdapter<HomeEmojiListBean.EmojiPackStoreListBean, BaseViewHolder> {

    public EmojiListAdapter(List<HomeEmojiListBean.EmojiPackStoreListBean> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEmojiListBean.EmojiPackStoreListBean item) {
        ImageView homeImage = helper.getView(R.id.home_image);
        ImageView ivLike = helper.getView(R.id.iv_zan);
        // The image address is the fixed prefix followed directly by getEUrl, with no separator
        // added.
        GlideUtil.GlideUrlChatImg("http://emoji-host.example/image/EMOJI/" + item.getEUrl(), homeImage);

        // A pack named P by author A is titled "P-A".
        helper.setText(R.id.tv_name, item.getEName()+"-"+item.getAuthorName());
        helper.setText(R.id.tv_num, item.getUserLike() + "");

        // A like type of 0 leaves the icon unselected and any other value selects it; both
        // branches set it, so a recycled icon resets.
        if (item.getLikeType() == 0) {
            ivLike.setSelected(false);
        } else {
            ivLike.setSelected(true);
        }
    }


}
