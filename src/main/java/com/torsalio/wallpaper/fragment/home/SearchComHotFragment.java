/*
 * Shows a single list of top search entries, refreshed only by pulling down, and opens a search
 * screen for the tapped entry. initView restores searchType from the arguments and wires the
 * adapter, the item click and the refresh listener. onLazyLoad and refresh both call getData,
 * which always asks for beginIndex 0 with 10 entries, encodes the body through addPublicParams and
 * getEntryData, and enqueues getShowTopSearch. Replies are appended to dataDTOList, the list the
 * adapter displays, so refresh clears it first.
 */
package com.torsalio.wallpaper.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.SearchActivity;
import com.torsalio.wallpaper.adapter.CommunityListRankHotAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.ShopTopBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchComHotFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    private List<ShopTopBean.TopSearchListBean> dataDTOList = new ArrayList<>();
    CommunityListRankHotAdapter homeListAdapter;
    private int searchType;

    public SearchComHotFragment() {
    }

    /**
     * Storing searchType in the arguments Bundle lets initView restore it after the fragment is
     * recreated through the empty constructor.
     */
    public SearchComHotFragment(int searchType) {
        this.searchType = searchType;
        Bundle args = new Bundle();
        args.putInt("searchType", searchType);
        setArguments(args);
    }


    @Override
    public void onLazyLoad() {
        getData();
    }


    @Override
    protected void initView() {
        if (getArguments() != null) {
            searchType = getArguments().getInt("searchType");
        }
        // No footer is passed and no load-more listener is set; after the first lazy load, only
        // pull-to-refresh triggers requests.
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new CommunityListRankHotAdapter(mActivity, dataDTOList, R.layout.item_community_hot_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id and keyword are read from the adapter's data, which is dataDTOList, and
                // passed to SearchActivity under the keys "id" and "keyword".
                Bundle bundle = new Bundle();
                bundle.putString("id", homeListAdapter.getData().get(position).getId());
                bundle.putString("keyword", homeListAdapter.getData().get(position).getKeyword());

                IntentUtil.overlay(mActivity, SearchActivity.class, bundle);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first matters because onResponse appends; without it each refresh would
                // add the same 10 rows below the old ones.
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    private void getData() {
        JSONObject param = new JSONObject();

        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            // Each request asks for the first page of 10 entries; this fragment keeps no paging
            // state.
            searchCriteria.put("beginIndex", 0);
            searchCriteria.put("pageNum", 10);  //数量

            body.put("searchCriteria", searchCriteria);
            param.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String json = RetrofitManager.addPublicParams(param);
        String data = RSAUtils.getEntryData(json);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getShowTopSearch(data)
                .enqueue(new Callback<ShopTopBean>() {
                    @Override
                    public void onResponse(Call<ShopTopBean> call, Response<ShopTopBean> response) {
                        ShopTopBean authorBean = response.body();
                        // A null body only stops the refresh indicator, so after a refresh the
                        // list stays empty.
                        if (authorBean == null) {
                            smartRefreshLayout.finishRefresh();
                            return;
                        }
                        // A code other than 200 adds nothing; the indicator is still finished
                        // below.
                        if (authorBean.getCode() == 200) {
                            if (authorBean.getTopSearchList().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            dataDTOList.addAll(authorBean.getTopSearchList());

                            homeListAdapter.notifyDataSetChanged();
                            smartRefreshLayout.setNoMoreData(false);
                        }

                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Call<ShopTopBean> call, Throwable t) {
                        // A failure shows the throwable's message as a toast and ends the refresh;
                        // the list stays as it was, empty if a refresh had just cleared it.
                        ToastUtil.showToast(t.getMessage());
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_rank_hot;
    }

}
