/*
 * Shows a three-column, paged grid of images for the plate name passed in the intent, and opens a
 * detail screen for a tapped item. getData requests twelve items per page at beginIndex with
 * storeType 2 and appends the result to dataDTOList, which the adapter displays. Pull-to-refresh
 * resets the page to 0 and clears the list first, and load-more advances the page. restorePage
 * steps the page back when a request fails or returns no body or a non-200 code.
 */
package com.torsalio.wallpaper.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.HeadAllDetailActivity;
import com.torsalio.wallpaper.adapter.HeadListAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.HomeHeadListBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PictureEmojiListActivity extends BaseActivity {
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Shared between the adapter and getData: the callback appends to this list and then notifies
     * the adapter, and refresh clears it.
     */
    private List<HomeHeadListBean.HeadImageStoreListBean> dataDTOList=new ArrayList<>();
    HeadListAdapter homeListAdapter;

    /**
     * Zero-based page number sent as searchCriteria.beginIndex; load-more, refresh and restorePage
     * all change it.
     */
    private int beginIndex;
    private String wPlate;

    @Override
    protected int initLayout() {
        return R.layout.activity_picture_emoji_list;
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initView() {
        // Requires extras with wPlate; the same value titles the screen, filters the request and
        // is passed to the detail screen.
        wPlate = getIntent().getExtras().getString("wPlate");
        tvTitle.setText(wPlate);
        RefreshInitUtils.initFresh(smartRefreshLayout,classicsHeader,classicsFooter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new HeadListAdapter(dataDTOList, R.layout.item_home_emoji_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("beginIndex", beginIndex);
                bundle.putString("wPlate", wPlate);
                bundle.putInt("storeType", 2);
                // The detail screen receives the current page number, the plate and the tapped
                // item. The item type must implement Serializable for this cast to succeed.
                bundle.putSerializable("HeadImageStoreListBean", (Serializable) dataDTOList.get(position));
                IntentUtil.overlay(PictureEmojiListActivity.this, HeadAllDetailActivity.class, bundle);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is built, so getData sends the new
                // number.
                beginIndex++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                beginIndex = 0;
                // Clearing and notifying before the request empties the grid right away; if that
                // request fails, the list stays empty.
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Rolls back a failed load-more. The page is decremented only when the request was for a page
     * above 0 and no refresh or further load-more has since moved beginIndex. For example,
     * beginIndex goes from 2 to 3 and the request fails; beginIndex returns to 2, and the next
     * load-more asks for 3 again. After a refresh to 0 it is left alone.
     */
    private void restorePage(int requestedIndex) {
        if (requestedIndex > 0 && beginIndex == requestedIndex) {
            beginIndex--;
        }
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 12);

            JSONObject imageStoreConfig = new JSONObject();
            imageStoreConfig.put("storeType", 2);
            imageStoreConfig.put("imagePlate", wPlate);

            body.put("searchCriteria", searchCriteria);
            body.put("imageStoreConfig", imageStoreConfig);

            jsonObject.put("body", body);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("BiZhi", jsonObject.toString());
        // Captures the page this request was built for, since beginIndex may change before the
        // callback runs.
        final int requestedIndex = beginIndex;
        String publicParams = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowHeadImage(publicParams).enqueue(new Callback<HomeHeadListBean>() {
            @Override
            public void onResponse(Call<HomeHeadListBean> call, Response<HomeHeadListBean> response) {
                HomeHeadListBean dataBean = response.body();
                // A missing body is treated like a failure: the page is restored and both the
                // refresh and load-more indicators stop.
                if (dataBean == null) {
                    restorePage(requestedIndex);
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (dataBean.getCode() == 200) {
                    // An empty page marks the end of data. A non-empty page clears that flag
                    // again, which matters when a refresh follows an earlier end.
                    if (dataBean.getImageStoreList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    dataDTOList.addAll(dataBean.getImageStoreList());
                    homeListAdapter.notifyDataSetChanged();
                    if (dataBean.getImageStoreList().size() != 0) {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                } else {
                    // A non-200 code adds nothing and restores the page.
                    restorePage(requestedIndex);
                }
                // One request serves both gestures, so both indicators are finished whichever
                // gesture started it.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<HomeHeadListBean> call, Throwable t) {
                restorePage(requestedIndex);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

}
