// Stand-in for the multi-type helper of the repackaged BaseRecyclerViewAdapterHelper 2.x (com.bcc.library),
// which no registry serves: maps each item to a view type (getItemType) and each view type to its row
// layout; for a type registered with none, the adapter inflates its own layout.
package com.bcc.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T item);

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /** The layout registered for viewType, or 0 when none is. */
    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, 0);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
