/*
 * Binds map search results to list rows: each PoiItem fills one row of the caller-given layout,
 * showing its title in tv_name and its snippet line in tv_desc.
 */
package com.torsalio.wallpaper.adapter;

import com.amap.api.services.core.PoiItem;
import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public PoiAdapter(List<PoiItem> data, int layoutId) {
        super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem bean) {

        helper.setText(R.id.tv_name, bean.getTitle());
        helper.setText(R.id.tv_desc, bean.getSnippet());
    }

}
