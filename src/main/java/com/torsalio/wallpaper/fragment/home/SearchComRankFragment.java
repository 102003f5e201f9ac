/*
 * Shows one of three community rankings, chosen by searchType, with pull-to-refresh and links to
 * an entry's detail and its author's page. initView restores searchType, picks the list background
 * for it, and wires the adapter, the row click, the child-view click and the refresh listener.
 * onLazyLoad and refresh call getData, which sends searchType in the request body, encodes it
 * through RetrofitManager.addPublicParams and RSAUtils.getEntryData, and enqueues getComShowRank.
 * Replies are appended to dataDTOList, which the adapter shows, so refresh must clear it first.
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
import com.torsalio.wallpaper.activity.detail.CommunityDetailActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.CommunityListRankAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.SearchShowRankBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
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

public class SearchComRankFragment extends BaseLazyLoadFragment {
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    private List<SearchShowRankBean.ImageStoreDayRankBean> dataDTOList = new ArrayList<>();
    CommunityListRankAdapter homeListAdapter;
    private int searchType;

    public SearchComRankFragment() {
    }

    /**
     * The arguments Bundle carries searchType so initView can restore it when the fragment is
     * recreated through the empty constructor.
     */
    public SearchComRankFragment(int searchType) {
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
        // Value 1 gives bg_show_rank and 2 gives bg_show_rank_week; every other value, including 0
        // from the empty constructor with no arguments, falls through to bg_show_rank_month.
        if (searchType == 1) {
            recyclerView.setBackgroundResource(R.drawable.bg_show_rank);
        } else if (searchType == 2) {
            recyclerView.setBackgroundResource(R.drawable.bg_show_rank_week);
        } else {
            recyclerView.setBackgroundResource(R.drawable.bg_show_rank_month);

        }
        // Only a header is passed and no load-more listener is set, so each refresh sends exactly
        // one request with no paging fields.
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new CommunityListRankAdapter(mActivity, dataDTOList, R.layout.item_community_rank_list);
        recyclerView.setAdapter(homeListAdapter);
        // Tapping a row opens CommunityDetailActivity with that row's id.
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", homeListAdapter.getData().get(position).getId());
                IntentUtil.overlay(mActivity, CommunityDetailActivity.class, bundle);
            }
        });
        // The author image opens PersonHomeActivity with the author id under "userId", the inner
        // image list opens the same detail screen as a row tap, and any other child id does
        // nothing.
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.home_image:
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", homeListAdapter.getData().get(position).getAuthorId());
                        IntentUtil.overlay(mActivity, PersonHomeActivity.class, bundle);
                        break;
                    case R.id.image_recyclerview:
                        // The bundle variable declared in the first case is reused here because
                        // switch cases share one scope; a new Bundle is still created, so no key
                        // from the other case carries over.
                        bundle = new Bundle();
                        bundle.putString("id", homeListAdapter.getData().get(position).getId());
                        IntentUtil.overlay(mActivity, CommunityDetailActivity.class, bundle);

                        break;
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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
            // Unlike the other list screens, this body carries only searchType, with no beginIndex
            // or pageNum.
            searchCriteria.put("searchType", searchType);

            body.put("searchCriteria", searchCriteria);
            param.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String json = RetrofitManager.addPublicParams(param);
        String data = RSAUtils.getEntryData(json);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getComShowRank(data)
                .enqueue(new Callback<SearchShowRankBean>() {
                    @Override
                    public void onResponse(Call<SearchShowRankBean> call, Response<SearchShowRankBean> response) {
                        SearchShowRankBean authorBean = response.body();
                        // A null body ends the refresh indicator and leaves the list untouched.
                        if (authorBean == null) {
                            smartRefreshLayout.finishRefresh();
                            return;
                        }
                        // Only code 200 changes the list; any other code just ends the refresh
                        // below.
                        if (authorBean.getCode() == 200) {
                            if (authorBean.getImageStoreDayRank().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            dataDTOList.addAll(authorBean.getImageStoreDayRank());

                            homeListAdapter.notifyDataSetChanged();
                            smartRefreshLayout.setNoMoreData(false);
                        }
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Call<SearchShowRankBean> call, Throwable t) {
                        // A failure ends the refresh without a message and leaves dataDTOList as
                        // it stands.
                        smartRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_show_rank;
    }

}
