/*
 * Binds instant-messaging friend entries into rows, taking the avatar and nickname from each
 * friend's user profile. Taps on the avatar and the follow button are passed to the host as child
 * clicks.
 */
package com.torsalio.wallpaper.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.tencent.imsdk.v2.V2TIMFriendInfo;

import java.util.List;

public class FriendsAdapter extends BaseQuickAdapter<V2TIMFriendInfo, BaseViewHolder> {

    public FriendsAdapter(List<V2TIMFriendInfo> dataList, int layoutId) {
        super(layoutId, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final V2TIMFriendInfo item) {
        TextView tvAtten = helper.getView(R.id.tv_atten);
        ImageView ivHead = helper.getView(R.id.head_image);
        GlideUtil.GlideCircularImg(item.getUserProfile().getFaceUrl(), ivHead);
        // Shows the nickname with the friend's user ID in brackets, so nickname "Ann" with ID
        // "u42" gives "Ann(u42)".
        helper.setText(R.id.tv_name, item.getUserProfile().getNickName()+"("+item.getUserID()+")");

        helper.addOnClickListener(R.id.head_image);
        helper.addOnClickListener(R.id.tv_atten);

    }
}
