/*
 * Shows a two-column grid of head image entries that are fetched ten at a time and filtered by the
 * wPlate value given at creation. onLazyLoad loads page 0, load-more raises beginIndex and loads
 * the next page, and pull-to-refresh clears the list and starts over. getData posts the request
 * asynchronously. Its callback appends the page to dataDTOList, refreshes the adapter and ends
 * both indicators, and on any failure it moves beginIndex back one step (never below 0) so the
 * missing page is requested again.
 */
package com.torsalio.wallpaper.fragment.history;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryHeadFragment extends BaseLazyLoadFragment {
    /**
     * Zero-based page counter; load-more raises it before the request and a failed request lowers
     * it again.
     */
    private int beginIndex;//页数
    /**
     * Each page is appended at the end, so the grid position passed to the click handler indexes
     * this list directly.
     */
    private List<HomeHeadListBean.HeadImageStoreListBean> dataDTOList = new ArrayList<>();
    private String wPlate;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    HeadListAdapter homeListAdapter;

    /**
     * wPlate is also saved in the arguments Bundle because a fragment recreated by Android comes
     * through the empty constructor and has to read the value back in initView.
     */
    public HistoryHeadFragment(String wPlate) {
        this.wPlate = wPlate;
        Bundle args = new Bundle();
        args.putString("wPlate", wPlate);
        setArguments(args);
    }

    public HistoryHeadFragment() {
    }

    @Override
    public void onLazyLoad() {
        getData();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            wPlate = getArguments().getString("wPlate");
        }
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Changes to dataDTOList reach the grid through notifyDataSetChanged after each update.
        homeListAdapter = new HeadListAdapter(dataDTOList, R.layout.item_head_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The Bundle carries the tapped position, storeType 1 (the same value getData
                // sends in storeConfig) and the tapped bean as a Serializable.
                Bundle bundle = new Bundle();
                bundle.putInt("index", i);
                // The detail screen gets the tapped item and loads the rest of the list itself.
                bundle.putInt("storeType", 1);
                bundle.putSerializable("HeadImageStoreListBean", dataDTOList.get(i));
                IntentUtil.overlay(mActivity, HeadAllDetailActivity.class, bundle);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before fetching; getData's callbacks undo the step if the page fails.
                beginIndex += 1;
                getData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Emptying and notifying first clears the grid immediately, so the new page 0 is
                // not appended after old items.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    private void getData() {
        // Builds body.searchCriteria with beginIndex and pageNum 10, and body.storeConfig with
        // storeType 1 and wPlate. Refresh sends beginIndex 0, and each load-more adds one.
        JSONObject sendMsgContent = new JSONObject();
        try {
            JSONObject sendMsgContentBody = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            JSONObject storeConfig = new JSONObject();
            storeConfig.put("storeType", 1);
            storeConfig.put("wPlate", wPlate);
            sendMsgContentBody.put("searchCriteria", searchCriteria);
            sendMsgContentBody.put("storeConfig", storeConfig);
            sendMsgContent.put("body", sendMsgContentBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON passes through addPublicParams and then RSAUtils.getEntryData, and
        // getShowHeadImage receives only the resulting string.
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(sendMsgContent));
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowHeadImage(data).enqueue(new Callback<HomeHeadListBean>() {
            @Override
            public void onResponse(Call<HomeHeadListBean> call, Response<HomeHeadListBean> response) {
                HomeHeadListBean homeListBean = response.body();
                // A null body, which Retrofit gives for an unsuccessful HTTP response, undoes the
                // page step and stops both indicators.
                if (homeListBean == null) {
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                // 200 is the code field of the parsed bean, not the HTTP status.
                if (homeListBean.getCode() == 200) {
                    // An empty image list marks the end of paging. A non-empty one resets the
                    // no-more-data state left by an earlier end.
                    if (homeListBean.getImageStoreList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    dataDTOList.addAll(homeListBean.getImageStoreList());
                    homeListAdapter.notifyDataSetChanged();
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                // Both indicators are stopped because getData serves both refresh and load-more
                // and cannot tell which one called it.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<HomeHeadListBean> call, Throwable t) {
                // A network or conversion failure gets the same guarded rollback.
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * This layout is shared with the emoji history list and must hold the four ids the view
     * binding requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_all;
    }
}
