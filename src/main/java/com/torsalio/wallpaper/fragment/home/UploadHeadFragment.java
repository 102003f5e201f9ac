/*
 * Shows a two-column grid of head images for one timeType, loaded ten per request from
 * getOriginalpageHead and paged through a SmartRefreshLayout. timeType arrives through the
 * constructor, is restored from the arguments in initView and is sent as searchCriteria.timeType
 * on every request. initView builds the adapter over dataDTOList and sets the item-click,
 * load-more and refresh listeners, and onLazyLoad makes the first request. beginIndex is the
 * paging state: load-more raises it, refresh resets it and empties the list, and a null-body,
 * failed or non-200 response lowers a positive value by one.
 */
package com.torsalio.wallpaper.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.HeadDetailActivity;
import com.torsalio.wallpaper.adapter.OriginalHeadListAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.OringinalHeadBean;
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

public class UploadHeadFragment extends BaseLazyLoadFragment {
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    OriginalHeadListAdapter homeListAdapter;
    /**
     * Grid backing list; responses append to it and refresh clears it in place.
     */
    private List<OringinalHeadBean.HeadImageStoreBean> dataDTOList = new ArrayList<>();
    /**
     * Page counter for searchCriteria.beginIndex. It starts at 0, is raised by one per load-more
     * and is never stepped back below 0.
     */
    private int beginIndex;
    /**
     * Sent as searchCriteria.timeType; it is 0 unless the constructor or the saved arguments
     * supply another value.
     */
    private int timeType;

    /**
     * Public no-arg constructor so the framework can re-create the fragment. initView takes
     * timeType back from the arguments the typed constructor set.
     */
    public UploadHeadFragment(){

    }
    /**
     * Writes timeType to the arguments as well as the field, because initView reads the Bundle
     * copy.
     */
    public UploadHeadFragment(int timeType) {
           this.timeType = timeType;
        Bundle args = new Bundle();
        args.putInt("timeType", timeType);
        setArguments(args);
    }

    @Override
    public void onLazyLoad() {
        getData();
    }


    @Override
    protected int getLayoutId() {
        // Shares StaticFragment's layout, which holds the header, footer, refresh-layout and
        // recycler ids bound here.
        return R.layout.fragment_static;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so arguments without timeType give
            // timeType 0.
            timeType = getArguments().getInt("timeType");
        }
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Uses item_collect_head_list for its cells, a different item layout from
        // StaticFragment's.
        homeListAdapter = new OriginalHeadListAdapter(dataDTOList, R.layout.item_collect_head_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Extras come from the adapter's data at the tapped position and use the same keys
                // StaticFragment passes, so HeadDetailActivity gets one set of extras from both
                // grids.
                bundle.putString("wUrl", homeListAdapter.getData().get(position).getHUrl());
                bundle.putInt("id", homeListAdapter.getData().get(position).getId());
                bundle.putString("authorName", homeListAdapter.getData().get(position).getAuthorName());
                bundle.putString("authorId", homeListAdapter.getData().get(position).getAuthorId());
                bundle.putString("createTime", homeListAdapter.getData().get(position).getCreateTime());
                bundle.putString("headImg", homeListAdapter.getData().get(position).getHeadImg());
                IntentUtil.overlay(mActivity, HeadDetailActivity.class, bundle);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            //请求数据
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request and lowered by the callback on failure. Example: from
                // 0, a load-more sends 1; a failure returns it to 0, so the next load-more sends 1
                // again.
                beginIndex += 1;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //请求数据
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at 0 and clears the grid first, so a failed refresh leaves the
                // grid empty.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }
    /**
     * Builds {body: {searchCriteria: {beginIndex, pageNum: 10, timeType}, storeConfig: {storeType:
     * 1}}}, passes it through addPublicParams and RSAUtils.getEntryData, and sends the result to
     * getOriginalpageHead. Unlike StaticFragment, the filter sits in searchCriteria and no wPlate
     * is sent.
     */
    private void getData() {
        JSONObject myObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            searchCriteria.put("timeType", timeType);
            JSONObject storeConfig = new JSONObject();
            storeConfig.put("storeType", 1);
            body.put("searchCriteria", searchCriteria);
            body.put("storeConfig", storeConfig);
            myObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = RetrofitManager.addPublicParams(myObject);
        String entryData = RSAUtils.getEntryData(content);
        Call<OringinalHeadBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getOriginalpageHead(entryData);
        call.enqueue(new Callback<OringinalHeadBean>() {
            @Override
            public void onResponse(Call<OringinalHeadBean> call, Response<OringinalHeadBean> response) {
                OringinalHeadBean bean = response.body();
                // A null body is handled like a failure: the page is stepped back and both
                // indicators are stopped.
                if (bean == null) {
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200) {
                    // An empty page tells the layout there is no more data, which stops load-more.
                    // A non-empty page clears that flag so loading can resume after a refresh.
                    if (bean.getHeadImageStore().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    dataDTOList.addAll(bean.getHeadImageStore());
                    homeListAdapter.notifyDataSetChanged();//刷新数据
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                // Both finish calls run on each non-null path because this callback cannot tell
                // whether a refresh or a load-more started it.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<OringinalHeadBean> call, Throwable t) {
                // On failure the list is left unchanged and a load-more's page is stepped back.
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

}
