/*
 * Shows wallpapers from a fixed server query as a two-column grid, ten per request, with
 * pull-to-refresh and load-more. initView builds the grid, the click handler and the refresh
 * listeners, and onLazyLoad fetches page 0. The listeners and getData's callback share beginIndex
 * and dataDTOList. The cursor is advanced before load-more, reset on refresh, and rolled back when
 * a page fails. getData's callbacks rely on the views and the adapter that initView sets up.
 */
package com.torsalio.wallpaper.fragment.works;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.WallDetailAcitvty;
import com.torsalio.wallpaper.adapter.WorksPaperListAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.WorksPaperBean;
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

public class WorksPapperFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    WorksPaperListAdapter homeListAdapter;
    /**
     * Page cursor sent as beginIndex. It rises by one on load-more, returns to 0 on refresh, and
     * falls by one on failure, but never below 0.
     */
    private int beginIndex;
    /**
     * The adapter wraps this exact list, so clearing or appending here and then calling
     * notifyDataSetChanged changes what the grid shows.
     */
    private List<WorksPaperBean.WallpaperStoreListBean> dataDTOList = new ArrayList<>();


    @Override
    public void onLazyLoad() {
        getData();

    }

    @Override
    protected void initView() {
        RefreshInitUtils.initFresh(smartRefreshLayout,classicsHeader,classicsFooter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new WorksPaperListAdapter(dataDTOList,R.layout.item_works_papper_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
             // The tapped item is read from the adapter's data by position, and its fields go to
             // the wallpaper detail screen under fixed keys.
             Bundle bundle = new Bundle();
             bundle.putString("wUrl",homeListAdapter.getData().get(position).getWUrl());
             bundle.putInt("id",homeListAdapter.getData().get(position).getId());
             bundle.putInt("userLike",homeListAdapter.getData().get(position).getUserLike());
             bundle.putString("wName",homeListAdapter.getData().get(position).getWName());
             bundle.putInt("likeType",homeListAdapter.getData().get(position).getLikeType());
             bundle.putString("headImg",homeListAdapter.getData().get(position).getHeadImg());
             IntentUtil.overlay(mActivity, WallDetailAcitvty.class,bundle);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. For example, a cursor of 1 becomes 2,
                // and the request sends beginIndex 2.
                beginIndex++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied before page 0 is fetched, so the refreshed result is
                // appended to nothing.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });

    }

    private void getData() {
        JSONObject request = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex",beginIndex);
            // Every request sends a fixed pageNum of 10. Its storeConfig values are fixed for this
            // screen.
            searchCriteria.put("pageNum",10);
            JSONObject storeConfig = new JSONObject();
            storeConfig.put("storeType",0);
            storeConfig.put("searchType",1);
            body.put("searchCriteria",searchCriteria);
            body.put("storeConfig",storeConfig);
            request.put("body",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Public parameters are merged in before getEntryData turns the request into the string
        // that is sent.
        String enStr = RSAUtils.getEntryData(RetrofitManager.addPublicParams(request));//加密参数
        RetrofitManager.getInstance().createReq(RequestApi.class).getDownloadPaper(enStr).enqueue(new Callback<WorksPaperBean>() {
            @Override
            public void onResponse(Call<WorksPaperBean> call, Response<WorksPaperBean> response) {
                WorksPaperBean homeBeanData = response.body();
                // With no body, nothing is added and the cursor returns one step, so the same page
                // is asked for again on the next load-more.
                if (homeBeanData == null) {
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }

                if (homeBeanData.getCode() == 200) {
                    // An empty page stops further load-more. A non-empty page re-enables it.
                    if(homeBeanData.getWallpaperStoreList().size() == 0){
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    } else {
                        smartRefreshLayout.setNoMoreData(false);//恢复上拉状态
                    }

                    // Results are always appended to the list. A preceding refresh leaves it
                    // empty, so page 0 shows alone.
                    dataDTOList.addAll(homeBeanData.getWallpaperStoreList());
                    homeListAdapter.notifyDataSetChanged();

                } else if (beginIndex > 0) {
                    beginIndex--;
                }

                // Both indicators finish on every path, since either a refresh or a load-more may
                // have started this request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<WorksPaperBean> call, Throwable t) {
                // A transport failure rolls back the cursor, keeping it at 0 or above, so the
                // failed page is requested again on the next pull.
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
        return R.layout.fragment_static;
    }
}
