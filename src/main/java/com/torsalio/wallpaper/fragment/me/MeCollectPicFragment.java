/*
 * Shows a two-column grid of image items fetched through getColletHead, with pull-to-refresh and
 * load-more. Its flow mirrors the posts fragment: onLazyLoad sends the first request and gestures
 * move beginIndex before later requests. The callback then appends items to dataDTOList or steps
 * the index back. Tapping an item opens HeadAllDetailActivity with the item and the current page
 * index, and no login check is made first.
 */
package com.torsalio.wallpaper.fragment.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.HeadAllDetailActivity;
import com.torsalio.wallpaper.adapter.HeadListAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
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

public class MeCollectPicFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;

    /**
     * Zero-based page sent to the server. Refresh sets it to 0, load-more adds 1, and a failed or
     * rejected page subtracts 1 but never goes below 0.
     */
    private int beginIndex;
    /**
     * Items behind the grid; the click handler reads from it directly by adapter position.
     */
    private List<HomeHeadListBean.HeadImageStoreListBean> dataDTOList = new ArrayList<>();
    private List<HomeHeadListBean.HeadImageStoreListBean> dataDTOListHome = new ArrayList<>();
    HeadListAdapter homeListAdapter;

    @Override
    protected void initView() {
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        // With two columns, a reply of ten items fills five rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new HeadListAdapter(dataDTOList, R.layout.item_head_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle1 = new Bundle();
                // Passes the page index at the time of the tap, the fixed label under wPlate, and
                // the tapped item itself as a Serializable extra.
                bundle1.putInt("beginIndex", beginIndex);
                bundle1.putString("wPlate", "最热");
                bundle1.putSerializable("HeadImageStoreListBean", (Serializable) dataDTOList.get(position));
                IntentUtil.overlay(mActivity, HeadAllDetailActivity.class, bundle1);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before sending; the callbacks undo it if nothing arrives.
                beginIndex = beginIndex + 1;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the grid and shows the cleared state at once, then fetches page 0.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }


    @Override
    public void onLazyLoad() {
        // Fetches with the current beginIndex; unlike the posts fragment, no user state is read
        // here.
        getData();
    }

    private void getData() {
        // Same request shape as the posts fragment but with collectType 1. A JSONException only
        // prints its trace, and the partly built request is still sent.
        JSONObject requestData = new JSONObject();
        try {

            JSONObject params = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            searchCriteria.put("searchType", 0);
            searchCriteria.put("collectType", 1);
            params.put("searchCriteria", searchCriteria);
            requestData.put("body", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(requestData));
        // getColletHead takes the string built by addPublicParams and getEntryData, just as the
        // posts call does.
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getColletHead(entryData)
                .enqueue(new Callback<HomeHeadListBean>() {
                    @Override
                    public void onResponse(Call<HomeHeadListBean> call, Response<HomeHeadListBean> response) {
                        HomeHeadListBean bean = response.body();
                        // A null body closes the indicators and returns, leaving the grid unchanged.
                        if (bean == null) {
                            if (beginIndex > 0) {
                                beginIndex--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            return;
                        }
                        // Only code 200 appends items. Other codes step beginIndex back and close
                        // the indicators.
                        if (bean.getCode() == 200) {
                            // An empty page sets the footer's no-more-data state; any items clear
                            // it, so later load-more swipes fire again.
                            if (bean.getImageStoreList().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                            dataDTOList.addAll(bean.getImageStoreList());
                            homeListAdapter.notifyDataSetChanged();
                        } else if (beginIndex > 0) {
                            beginIndex--;
                        }
                        // Reached on code 200 and on other codes alike, so the indicators never
                        // stay spinning after a reply.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<HomeHeadListBean> call, Throwable t) {
                        // Failure leaves the grid as it is and steps a load-more's beginIndex back.
                        if (beginIndex > 0) {
                            beginIndex--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Shares fragment_search_all with the posts fragment, hence the matching view bindings.
        return R.layout.fragment_search_all;
    }
}
