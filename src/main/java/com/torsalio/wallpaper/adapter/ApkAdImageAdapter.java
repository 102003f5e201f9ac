/*
 * Feeds a banner of app ads, where each page shows an image, a label that depends on whether the
 * app is installed, and a progress bar driven by the item's download state. Tapping the image
 * opens the installed app through its scheme, or otherwise starts downloading the APK. The
 * constructor registers a DownLoadAllListener with the DownLoadApkUtils singleton. That listener
 * writes state and progress into the items of the passed list whose url matches, then triggers a
 * full rebind, so onBindView always redraws from the items' fields.
 */
package com.torsalio.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.bean.ApkAdBanner;
import com.torsalio.wallpaper.constant.Constant;
import com.torsalio.wallpaper.inter.DownLoadAllListener;
import com.torsalio.wallpaper.utils.DownLoadApkUtils;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.MainHandler;
import com.youth.banner.adapter.BannerAdapter;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkAdImageAdapter extends BannerAdapter<ApkAdBanner.DataBean, ApkAdImageAdapter.ImageHolder> {
     /**
      * Used only to inflate the banner_item layout in onCreateHolder.
      */
     Context context;
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
         ImageHolder imageHolder =new ImageHolder(LayoutInflater.from(context).inflate(R.layout.banner_item, parent, false));
         return imageHolder;
    }


    @Override
    public void onBindView(ImageHolder holder, ApkAdBanner.DataBean data, int position, int size) {
        GlideUtil.GlideImageDefault(data.image_url,holder.imageView);
        // The install check by bag_name runs on every bind, so a redraw after installation
        // switches the label from "点击下载" to "点击打开".
        if(DownLoadApkUtils.getInstance().checkApkIsInstall(data.bag_name)){
            holder.tvDwon.setText("点击打开");
        }else{
            holder.tvDwon.setText("点击下载");
        }
        // DOWNING and START both show the bar; progress is a fraction, so 0.37 becomes 37 on the
        // bar.
        if(data.downloadState==  Constant.DOWNLOAD_STATE.DOWNING
         ||  data.downloadState==  Constant.DOWNLOAD_STATE.START){
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress((int)( data.progress*100));
        }else if( data.downloadState==  Constant.DOWNLOAD_STATE.COMPLETE){
            holder.progressBar.setVisibility(View.GONE);
            holder.progressBar.setProgress((int)( 100));
        }else{
            holder.progressBar.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this item's data, so a recycled view
        // acts for the item now shown. Installation is checked again at click time because it may
        // have changed since the bind.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( DownLoadApkUtils.getInstance().checkApkIsInstall(data.bag_name)){
                    // Opens the app through its scheme and passes two empty strings as the
                    // remaining arguments.
                    DownLoadApkUtils.getInstance().jumpToSgGame(data.scheme,"","");
                }else{
                    DownLoadApkUtils.getInstance().downloadApk(data.url,data.apk_md5);
                }
            }
        });
    }


    public ApkAdImageAdapter(Context context,List<ApkAdBanner.DataBean> mList) {
        super(mList);
        this.context = context;
        // Registered once per adapter at construction, and it keeps a reference to mList for later
        // updates.
        DownLoadApkUtils.getInstance().setDownLoadAllListener(new DownLoadAllListener() {
            @Override
            public void onBack( HashMap<String, JSONObject> jsonObjectHashMap) {
                boolean isChange =false;
                for (int i = 0; i < mList.size(); i++) {
                    ApkAdBanner.DataBean item=mList.get(i);
                    // Items are matched by url. Items whose url is not a key stay as they were,
                    // and several items with the same url all receive the same state.
                    if(jsonObjectHashMap.containsKey(item.url)){
                        isChange =true;
                        JSONObject jsonObject = jsonObjectHashMap.get(item.url);
                        try {
                            // The map value must hold a DOWNLOAD_STATE object under "state" and a
                            // String under "p". For example, "0.5" becomes 0.5 here and shows as
                            // 50 in onBindView. A value of another type throws ClassCastException,
                            // and a missing key is rethrown unchecked.
                            Constant.DOWNLOAD_STATE state = (Constant.DOWNLOAD_STATE) jsonObject.get("state");
                            float p = Float.parseFloat((String)jsonObject.get("p"));
                            item.downloadState = state;
                            item.progress =p;
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
                // Redraws only when at least one item matched, and hands the rebind to
                // MainHandler.postIfNotMain instead of calling it directly.
                if(isChange){
                    MainHandler.postIfNotMain(()->{
                        ApkAdImageAdapter.this.notifyDataSetChanged();
                    });
                }

            }
        });
    }

    /**
     * Looks up the image, progress bar and label once per inflated view, so binds don't search the
     * view tree again.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ProgressBar progressBar;
        TextView tvDwon;
        public ImageHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            progressBar = view.findViewById(R.id.pb);
            tvDwon = view.findViewById(R.id.tvdown);
        }
    }
}
