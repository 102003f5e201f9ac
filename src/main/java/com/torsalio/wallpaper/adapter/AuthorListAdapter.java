/*
 * Binds author rank rows showing a circular avatar, name, id, a rank label taken from row
 * position, and a nested three-column grid of the author's images. storeType is fixed at
 * construction and decides which base image URL the nested grid puts before each image name. Each
 * bind gives the nested RecyclerView a new layout manager and adapter built from that author's
 * image list.
 */
package com.torsalio.wallpaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.bcc.library.adapter.base.BaseViewHolder;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.AuthorBean;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AuthorListAdapter extends BaseQuickAdapter<AuthorBean.AuthorRankBean, BaseViewHolder> {
    private Context context;
    CommonAdapter<String> commonAdapter;
    /**
     * 0 selects the WALLPAPER base path for the nested images; any other value selects HEAD_IMAGE.
     */
    int storeType ;

    public AuthorListAdapter(Activity activity, List<AuthorBean.AuthorRankBean> data, int layout, int storeType) {
        super(layout, data);
        this.context=activity;
        this.storeType=storeType;
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, AuthorBean.AuthorRankBean bean) {
        ImageView chatImage = (ImageView) viewHolder.getView(R.id.home_image);
        GlideUtil.GlideCircularImg(bean.getHeadImg(), chatImage);
        viewHolder.setText(R.id.tv_name, bean.getAuthorName());
        viewHolder.setText(R.id.tv_id, bean.getAuthorId());
        // The rank comes from position, not from the bean, so it follows list order: the first row
        // reads "排名1" and the tenth "排名10".
        viewHolder.setText(R.id.tv_rank, "排名" + (viewHolder.getAdapterPosition() + 1));
        List<String> tabBeans = bean.getImg();
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recyclerview);
        // Setting a new layout manager and adapter on every bind makes a reused row show only the
        // newly bound author's images.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
         // The field keeps only the inner adapter of the most recently bound row.
         commonAdapter = new CommonAdapter<String>(context, R.layout.item_author_work_list, tabBeans) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                ImageView chatImage = (ImageView) holder.getView(R.id.author_image);
                // Each string in getImg is a file name added after the base URL that storeType
                // chooses.
                if(storeType==0){
                    GlideUtil.GlideUrlChatImg("http://media.example/image/WALLPAPER/"+s, chatImage);
                }else{
                    GlideUtil.GlideUrlChatImg("http://media.example/image/HEAD_IMAGE/"+s, chatImage);
                }

            }
        };
        recyclerView.setAdapter(commonAdapter);

    }
}
