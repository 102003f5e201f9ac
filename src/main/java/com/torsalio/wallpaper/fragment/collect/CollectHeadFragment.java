/*
 * Shows the user's collected head images in a two-column grid, loaded page by page and appended to
 * a list the adapter displays. Refresh and load-more set beginIndex and then call getData, as
 * onLazyLoad does. The getData callback clears the list for a first-page response, appends the
 * items, and rolls beginIndex back through restorePage when a request fails. Tapping an item opens
 * HeadDetailActivity with that item's fields.
 */
package com.torsalio.wallpaper.fragment.collect;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.HeadDetailActivity;
import com.torsalio.wallpaper.adapter.CollectHeadListAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.CollectHeadBean;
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
 * 个人收藏-头像
 */
public class CollectHeadFragment extends BaseLazyLoadFragment {


    /**
     * The four bound views are assigned by CollectHeadFragment_ViewBinding from the layout of
     * getLayoutId, and its unbind sets them back to null.
     */
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    /**
     * Page index sent with each request: 0 on a new instance and after refresh, one higher per
     * load-more, and lowered again by restorePage when that request fails.
     */
    private int beginIndex;

    CollectHeadListAdapter homeListAdapter;
    /**
     * Backing list handed to the adapter; it changes only inside the response callback, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<CollectHeadBean.MyLikeHeadImgListBean> dataDTOList = new ArrayList<>();

    @Override
    public void onLazyLoad() {
        getData();

    }

    @Override
    protected void initView() {
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        homeListAdapter = new CollectHeadListAdapter(dataDTOList, R.layout.item_collect_head_list);
        recyclerView.setAdapter(homeListAdapter);
        // Reads the tapped item from the adapter's data and copies six of its fields into the
        // Bundle that IntentUtil.overlay passes to HeadDetailActivity.
        homeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle   = new Bundle();
            bundle.putString("wUrl",homeListAdapter.getData().get(position).getHUrl());
            bundle.putInt("id",homeListAdapter.getData().get(position).getId());
            bundle.putString("authorName",homeListAdapter.getData().get(position).getAuthorName());
            bundle.putString("authorId",homeListAdapter.getData().get(position).getAuthorId());
            bundle.putString("createTime",homeListAdapter.getData().get(position).getCreateTime());
            bundle.putString("headImg",homeListAdapter.getData().get(position).getHeadImg());
            IntentUtil.overlay(mActivity ,HeadDetailActivity.class,bundle);
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The index is raised before the request so getData asks for the next page; if
                // that request fails, restorePage takes it back, e.g. 2 becomes 3 and then returns
                // to 2.
                beginIndex++;
                getData();


            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                beginIndex = 0;
                // Old items are dropped when the first page comes back, so that page becomes
                // the whole list.
                getData();
            }
        });


    }

    private void getData() {
        // On JSONException the trace is printed and the request still goes out with whatever was
        // put before the failure.
        JSONObject rsaBeforeJson = new JSONObject();
        try {
            JSONObject searchCriteria =new JSONObject();
            searchCriteria.put("beginIndex",beginIndex);
            searchCriteria.put("pageNum",10);

            JSONObject storeConfig = new JSONObject();
            // storeType is 1 here and 0 in CollectPapperFragment; the rest of the body is built
            // the same way.
            storeConfig.put("storeType", 1);
            storeConfig.put("searchType", 0);


            JSONObject body = new JSONObject();
            body.put("searchCriteria", searchCriteria);
            body.put("storeConfig", storeConfig);

            rsaBeforeJson.put("body", body);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        String s = RSAUtils.getEntryData(RetrofitManager.addPublicParams(rsaBeforeJson));//公共参数中间加密
        // A refresh or another load-more may change beginIndex before the response arrives, so the
        // callback uses this copy to decide on clearing and rollback.
        final int requestIndex = beginIndex;

        RetrofitManager.getInstance().createReq(RequestApi.class).getColletHeadList(s).enqueue(new Callback<CollectHeadBean>() {
            @Override
            public void onResponse(Call<CollectHeadBean> call, Response<CollectHeadBean> response) {

                CollectHeadBean homeStickerBean = response.body();
                if (homeStickerBean == null) {
                    restorePage(requestIndex);
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (homeStickerBean.getCode() == 200) {
                    // An empty page sets the no-more-data state, so the footer stops offering
                    // load-more; a non-empty page clears that state again, for example after a
                    // refresh.
                    if (homeStickerBean.getMyLikeHeadImgList().size()==0){
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    // Only a first-page response replaces the list; later pages are appended after
                    // the items already shown.
                    if (requestIndex == 0) {
                        dataDTOList.clear();
                    }
                    dataDTOList.addAll(homeStickerBean.getMyLikeHeadImgList());
                    homeListAdapter.notifyDataSetChanged();

                } else {
                    restorePage(requestIndex);
                }
                // Both indicators are finished because the callback does not know which gesture
                // started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<CollectHeadBean> call, Throwable t) {
                restorePage(requestIndex);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });


    }

    /**
     * Lowers beginIndex only while it still equals the index the failed request used. For example,
     * a failed load-more at 3 goes back to 2, but a refresh that reset it to 0 in the meantime is
     * left alone. Index 0 is never lowered.
     */
    private void restorePage(int requestIndex) {
        if (requestIndex > 0 && beginIndex == requestIndex) {
            beginIndex--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_static;
    }
}
