/*
 * Shows a three-column grid of images for one plate, fetched from the server 12 at a time with
 * storeType 1. The plate name comes from the "wPlate" intent extra and is also the title. initView
 * wires the refresh layout, adapter and listeners, and initData sends the first request.
 * Pull-to-refresh resets beginIndex to 0 and empties the list, while load-more raises beginIndex
 * by one. getData encrypts a JSON request and sends it asynchronously; its callback appends the
 * results, or on a null body, non-200 code or failure steps a positive beginIndex back. Tapping an
 * item opens HeadAllDetailActivity with that item.
 */
package com.torsalio.wallpaper.activity.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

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

public class PictureHeadListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    /**
     * Items shown in the grid. They are handed to the adapter in initView and changed only by a
     * refresh (clear) and the response callback (addAll), each followed by notifyDataSetChanged.
     */
    private List<HomeHeadListBean.HeadImageStoreListBean> dataDTOList = new ArrayList<>();
    HeadListAdapter homeListAdapter;
    /**
     * Page index sent as searchCriteria.beginIndex. It starts at 0, so the first request from
     * initData asks for the first page.
     */
    private int beginIndex;
    /**
     * Plate name from the intent, used as the title, as imageStoreConfig.imagePlate in every
     * request, and passed on to the detail screen.
     */
    private String wPlate;

    @Override
    protected int initLayout() {
        return R.layout.activity_picture_head_list;
    }

    @Override
    protected void initView() {
        // The starting intent must carry extras. If "wPlate" is absent, getString yields null,
        // which then becomes both the title and the requested plate.
        wPlate = getIntent().getExtras().getString("wPlate");
        tvTitle.setText(wPlate);

        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);

        // Three columns, so one 12-item page fills four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new HeadListAdapter(dataDTOList, R.layout.item_home_head_list);
        recyclerView.setAdapter(homeListAdapter);

        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes dataDTOList directly because it is the list the adapter shows.
                // The bundle carries the page index at tap time, the plate and storeType 1,
                // matching what getData requested.
                bundle.putInt("beginIndex", beginIndex);
                bundle.putString("wPlate", wPlate);
                bundle.putInt("storeType", 1);
                bundle.putSerializable("HeadImageStoreListBean", (Serializable) dataDTOList.get(position));
                IntentUtil.overlay(PictureHeadListActivity.this, HeadAllDetailActivity.class, bundle);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // beginIndex counts load-more calls since the last refresh, less those that failed. It is 0 for the first
                // request and 2 after two load-mores, and each request asks for 12 items, which is
                // four grid rows.
                beginIndex++;
                getData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 0 and clearing the grid before the request makes the response
                // fill an empty list instead of being appended to stale items.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        // getData reads wPlate, so this relies on initView having run first.
        getData();
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void getData() {
        // Builds {"body": {"searchCriteria": {beginIndex, pageNum 12}, "imageStoreConfig":
        // {storeType 1, imagePlate}}}. For example, the second load-more after a refresh sends
        // beginIndex 2.
        JSONObject jsObj = new JSONObject();
        try {
            JSONObject mainJsonObject = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 12);

            JSONObject imageStoreConfig = new JSONObject();
            imageStoreConfig.put("storeType", 1);
            imageStoreConfig.put("imagePlate", wPlate);
            mainJsonObject.put("searchCriteria", searchCriteria);
            mainJsonObject.put("imageStoreConfig", imageStoreConfig);
            jsObj.put("body", mainJsonObject);
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the request still goes out with whatever
            // was put so far.
            e.printStackTrace();
        }
        Log.e("BiZhi", jsObj.toString());
        // The request body is encrypted before it is sent
        String s = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsObj));

        // enqueue returns at once, and Retrofit on Android delivers the callback on the main
        // thread, where the list and layout are updated.
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowHeadImage(s)
                .enqueue(new Callback<HomeHeadListBean>() {
                    @Override
                    public void onResponse(Call<HomeHeadListBean> call, Response<HomeHeadListBean> response) {
                        HomeHeadListBean body = response.body();
                        // A null body leaves the list alone. The page index is stepped back so the
                        // next load-more asks for that page again, and both spinners are stopped.
                        if (body == null) {
                            if (beginIndex > 0) {
                                beginIndex--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            return;
                        }
                        if (body.getCode() == 200) {
                            // An empty page marks the footer as having no more data, so load-more
                            // stops firing. A non-empty page clears that flag, so paging works
                            // again after a refresh.
                            if (body.getImageStoreList().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                            dataDTOList.addAll(body.getImageStoreList());
                            homeListAdapter.notifyDataSetChanged();
                        } else if (beginIndex > 0) {
                            beginIndex--;
                        }

                        // Both are finished because this callback cannot tell whether a refresh or
                        // a load-more started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<HomeHeadListBean> call, Throwable t) {
                        // On failure the list stays as it is and a load-more's page index is stepped back.
                        if (beginIndex > 0) {
                            beginIndex--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });

    }
}
