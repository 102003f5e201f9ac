// Stand-in for CommonAdapter of the zhy baseAdapter library, which no registry serves: one row layout for every
// item, bound by the caller's convert(holder, item, position).
package com.zhy.adapter.recyclerview;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    @Override
    protected int getLayoutId() {
        return mLayoutId;
    }

    @Override
    protected void bind(ViewHolder holder, T t, int position) {
        convert(holder, t, position);
    }
}
