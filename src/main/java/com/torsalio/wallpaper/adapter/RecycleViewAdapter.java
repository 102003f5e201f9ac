/*
 * Runs an endless author ranking carousel. The reported item count is Integer.MAX_VALUE, and each
 * adapter position is folded onto data with a modulo. The folded index picks both the circular
 * avatar and the "第N名" label. Rows are read through the inner ViewHolder, which caches the two
 * views once per item view.
 */
package com.torsalio.wallpaper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.AuthorBean;
import com.torsalio.wallpaper.utils.GlideUtil;

import java.util.List;

public class RecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    List<AuthorBean.AuthorRankBean> data;

    /**
     * Shared across binds and rewritten on each bind just before it is shown, so it only ever
     * holds the last bound row's rank.
     */
    int rank;

    public RecycleViewAdapter(Context context,List<AuthorBean.AuthorRankBean> data) {
        mContext = context;
        this.data=data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The shown number follows the wrapped list position, not bind order.
        rank = position % data.size() + 1;
        // The same folded index as the rank is used here: with 3 authors, position 7 maps to index
        // 1, showing the second author and "第2名".
        String headImg = data.get(position % data.size()).getHeadImg();

        ViewHolder viewHolder=(ViewHolder)holder;
        GlideUtil.GlideCircularImg(headImg,viewHolder.imageView);
        viewHolder.tvTrank.setText("第"+rank+"名");

    }

    @Override
    public int getItemCount() {
        // A near-unbounded count lets the carousel keep scrolling in one direction while the
        // modulo keeps returning real entries.
        return Integer.MAX_VALUE;
    }


    /**
     * Looks up the avatar and rank views once in its constructor, so binding can skip findViewById
     * on each call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tvTrank;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.head_image);
            tvTrank = (TextView)itemView.findViewById(R.id.tv_rank);

        }

    }
}
