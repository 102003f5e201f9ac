/*
 * Shows head-image search results in a two-column grid that loads ten items per page. setRefresh
 * (a new search term) and pull-to-refresh both reset the page index and the list, then call
 * getData. Load-more raises the index first and then calls getData. getData sends the criteria
 * through Retrofit and appends each returned page to the list the adapter shows. Every failure
 * path steps the index back and ends both the refresh and load-more spinners. Tapping a cell opens
 * the detail screen for that item.
 */
package com.torsalio.wallpaper.fragment.search;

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

public class SearchHeadFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;

    /**
     * Built in initView, so it is null until the fragment's views exist.
     */
    HeadListAdapter homeListAdapter;
    /**
     * Handed to the adapter in initView. It is cleared or appended to here, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<HomeHeadListBean.HeadImageStoreListBean> dataDTOList = new ArrayList<>();

    /**
     * Zero-based page number sent to the server. It is 0 after a new search or refresh, goes up by
     * one per load-more, and goes back down by one when that request fails.
     */
    private int beginIndex;
    /**
     * Query text. It stays null until setRefresh is first called.
     */
    private String searchContent;

    /**
     * Starts a new search from page 0. The null check is needed because this can run before
     * initView has created the adapter.
     */
    public void setRefresh(String msg) {
        searchContent = msg;
        beginIndex = 0;
        dataDTOList.clear();
        if (homeListAdapter != null) {
            homeListAdapter.notifyDataSetChanged();
        }
        getData();
    }

    @Override
    protected void initView() {
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new HeadListAdapter(dataDTOList, R.layout.item_head_list);
        recyclerView.setAdapter(homeListAdapter);

        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Carries the index of the last page loaded, not the page the tapped item came
                // from. For example, after two load-mores it is 2 even for the first cell.
                bundle.putInt("beginIndex", beginIndex);
                // Only the first comma-separated entry of the item's imagePlate is passed.
                bundle.putString("wPlate", dataDTOList.get(position).getImagePlate().split(",")[0]);
                bundle.putSerializable("HeadImageStoreListBean", (Serializable) dataDTOList.get(position));
                IntentUtil.overlay(mActivity, HeadAllDetailActivity.class, bundle);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getData asks for the next page. A failed request
                // lowers it again, so the same page is retried on the next load-more.
                beginIndex++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    private void getData() {
        JSONObject json = new JSONObject();
        try {
            JSONObject bodyObj = new JSONObject();
            JSONObject criteriaObj = new JSONObject();
            // Page number, page size of 10 and search type 2 go together with the query in
            // searchCriteria under body.
            criteriaObj.put("beginIndex", beginIndex);
            criteriaObj.put("pageNum", 10);
            criteriaObj.put("searchType", 2);
            criteriaObj.put("searchContent", searchContent);
            bodyObj.put("searchCriteria", criteriaObj);
            json.put("body", bodyObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Common parameters are added by RetrofitManager, then the whole object is passed through
        // RSAUtils.getEntryData. The resulting string is the only argument of the call.
        String params = RSAUtils.getEntryData(RetrofitManager.addPublicParams(json));
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoSearchHead(params).enqueue(new Callback<HomeHeadListBean>() {
            @Override
            public void onResponse(Call<HomeHeadListBean> call, Response<HomeHeadListBean> response) {
                HomeHeadListBean bean = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses. The page step is
                // undone and both spinners are stopped.
                if (bean == null) {
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200) {
                    // An empty page turns off further load-more. A non-empty one turns it back on,
                    // which matters after an earlier empty page or a new search.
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
                // Both finish calls run because the same request serves both refresh and
                // load-more, and either spinner may be active.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<HomeHeadListBean> call, Throwable t) {
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_all;
    }
}
