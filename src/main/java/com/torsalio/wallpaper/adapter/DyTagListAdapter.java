/*
 * Shows each tag string with a leading "#", so "sky" becomes "#sky".
 */
package com.torsalio.wallpaper.adapter;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;

import java.util.List;

//动态tag
public class DyTagListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DyTagListAdapter(List<String> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, "#" + item);
    }
}
