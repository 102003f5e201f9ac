/*
 * Shows the user's collected wallpapers in a two-column grid, loaded page by page and appended to
 * a list the adapter displays. Refresh empties the list at once, resets beginIndex and calls
 * getData; load-more raises beginIndex first; onLazyLoad fetches with the current index. The
 * getData callback appends the returned items. On a null, non-200 or failed response it lowers
 * beginIndex by one when it is above 0. Tapping an item opens WallDetailAcitvty with that item's
 * fields.
 */
package com.torsalio.wallpaper.fragment.collect;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.WallDetailAcitvty;
import com.torsalio.wallpaper.adapter.CollectPaperListAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.ColletPaperBean;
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

/**
 * 个人收藏-壁纸
 */
public class CollectPapperFragment extends BaseLazyLoadFragment {


    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    /**
     * Page index sent as beginIndex: 0 at first and after refresh, and raised by each load-more.
     */
    private int beginIndex;

    CollectPaperListAdapter homeListAdapter;
    /**
     * Backing list handed to the adapter; each change here is followed by notifyDataSetChanged.
     */
    private List<ColletPaperBean.MyLikeWallPaperListBean> dataDTOList = new ArrayList<>();

    @Override
    public void onLazyLoad() {
        getData();

    }

    @Override
    protected void initView() {
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        homeListAdapter = new CollectPaperListAdapter(dataDTOList, R.layout.item_works_papper_list);
        recyclerView.setAdapter(homeListAdapter);
        // Copies six fields of the tapped item, read from the adapter's data, into the Bundle for
        // WallDetailAcitvty, including the userLike and likeType integers.
        homeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle   = new Bundle();
            bundle.putString("wUrl",homeListAdapter.getData().get(position).getWUrl());
            bundle.putInt("id",homeListAdapter.getData().get(position).getId());
            bundle.putInt("userLike",homeListAdapter.getData().get(position).getUserLike());
            bundle.putString("wName",homeListAdapter.getData().get(position).getWName());
            bundle.putInt("likeType",homeListAdapter.getData().get(position).getLikeType());
            bundle.putString("headImg",homeListAdapter.getData().get(position).getHeadImg());
            IntentUtil.overlay(mActivity ,WallDetailAcitvty.class,bundle);
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                beginIndex++;
                getData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                beginIndex = 0;
                // The list is emptied before the request, so the grid stays blank until the first
                // page arrives, and the callback only ever appends.
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });


    }

    private void getData() {
        JSONObject rsaBeforeJson = new JSONObject();
        try {
            JSONObject searchCriteria =new JSONObject();
            searchCriteria.put("beginIndex",beginIndex);
            searchCriteria.put("pageNum",10);

            JSONObject storeConfig = new JSONObject();
            // storeType 0 is the one value in the body that differs from CollectHeadFragment.
            storeConfig.put("storeType", 0);
            storeConfig.put("searchType", 0);


            JSONObject body = new JSONObject();
            body.put("searchCriteria", searchCriteria);
            body.put("storeConfig", storeConfig);

            rsaBeforeJson.put("body", body);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        String s = RSAUtils.getEntryData(RetrofitManager.addPublicParams(rsaBeforeJson));//公共参数中间加密

        RetrofitManager.getInstance().createReq(RequestApi.class).getColletPaper(s).enqueue(new Callback<ColletPaperBean>() {
            @Override
            public void onResponse(Call<ColletPaperBean> call, Response<ColletPaperBean> response) {
                ColletPaperBean homeStickerBean = response.body();
                // A null body is handled like a failure. The callbacks read beginIndex as it is
                // when the response arrives, not the value that was sent, so a refresh or
                // load-more started in between changes what gets lowered.
                if (homeStickerBean == null) {
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (homeStickerBean.getCode() == 200) {
                    // An empty page sets the no-more-data state; a non-empty one clears it, so
                    // load-more works again after a refresh.
                    if (homeStickerBean.getMyLikeWallPaperList().size()==0){
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    dataDTOList.addAll(homeStickerBean.getMyLikeWallPaperList());
                    homeListAdapter.notifyDataSetChanged();
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                // Both indicators are finished because either gesture may have started this
                // request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

            }

            @Override
            public void onFailure(Call<ColletPaperBean> call, Throwable t) {
                // Same rollback as for a null body: a network failure puts the page index back
                // where it was before the load-more.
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
        // The layout must contain the four ids that CollectPapperFragment_ViewBinding looks up.
        return R.layout.fragment_static;
    }
}
