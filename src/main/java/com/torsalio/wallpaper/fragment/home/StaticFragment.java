/*
 * Shows a two-column grid of head images for the plate given as wPlate, loaded ten per request
 * from getShowHeadImage and paged through a SmartRefreshLayout. initView restores wPlate from the
 * arguments, builds the adapter over dataDTOList and installs the item-click, load-more and
 * refresh listeners; onLazyLoad makes the first request. beginIndex is the shared paging state:
 * load-more raises it before getData, refresh resets it to 0 and empties the list, and a
 * null-body, non-200 or failed response steps a positive value back so the next load-more asks
 * again. Tapping an item opens HeadDetailActivity with that item's fields.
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

public class StaticFragment extends BaseLazyLoadFragment {
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    HeadListAdapter homeListAdapter;
    /**
     * Backing list for the grid; responses append to it and refresh clears it in place.
     */
    private List<HomeHeadListBean.HeadImageStoreListBean> dataDTOList = new ArrayList<>();
    /**
     * Page counter sent as searchCriteria.beginIndex. It starts at 0, goes up by one per load-more
     * and is never stepped back below 0.
     */
    private int beginIndex;
    /**
     * Plate filter sent as storeConfig.wPlate; it stays null when the no-arg constructor was used
     * and no arguments were set.
     */
    private String wPlate;

    @Override
    public void onLazyLoad() {
        getData();
    }


    /**
     * Public no-arg constructor so the framework can re-create the fragment. initView takes wPlate
     * back from the arguments the typed constructor set.
     */
    public StaticFragment(){}
    /**
     * Stores wPlate in both the field and the arguments Bundle. initView reads the Bundle copy,
     * which survives re-creation while the field does not.
     */
    public StaticFragment(String wPlate){
        this.wPlate = wPlate;
        Bundle args = new Bundle();
        args.putString("wPlate", wPlate);
        setArguments(args);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_static;
    }

    @Override
    protected void initView() {
        // A fragment re-created through the no-arg constructor gets its wPlate back here; with no
        // arguments the field is left as it is.
        if (getArguments() != null) {
            wPlate = getArguments().getString("wPlate");
        }
        // Header and footer setup for the refresh layout, done before any listener is attached.
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new HeadListAdapter(dataDTOList, R.layout.item_head_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Each extra is read from the adapter's data at the tapped position, so
                // HeadDetailActivity receives wUrl, id, authorName, authorId, createTime and
                // headImg for the item that was tapped.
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
                // The page index is raised before the request and lowered again by the callback if
                // the request fails. Example: at 1, a load-more sends 2; on failure it returns to
                // 1, so the next load-more sends 2 again.
                beginIndex += 1;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //请求数据
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 0 and empties the grid before requesting, so the list
                // is rebuilt only from the new response; if that request fails, the grid stays
                // empty.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }
    /**
     * Sends {body: {searchCriteria: {beginIndex, pageNum: 10}, storeConfig: {storeType: 1,
     * wPlate}}} through addPublicParams and RSAUtils.getEntryData to getShowHeadImage. Results are
     * always appended, so a caller that wants a fresh list must clear dataDTOList first, as
     * onRefresh does.
     */
    private void getData() {
        JSONObject myObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            JSONObject storeConfig = new JSONObject();
            storeConfig.put("storeType", 1);
            // org.json's put removes the key when the value is null, so a null wPlate leaves
            // wPlate out of storeConfig altogether.
            storeConfig.put("wPlate", wPlate);
            body.put("searchCriteria", searchCriteria);
            body.put("storeConfig", storeConfig);
            myObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = RetrofitManager.addPublicParams(myObject);
        String entryData = RSAUtils.getEntryData(content);
        Call<HomeHeadListBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).getShowHeadImage(entryData);
        call.enqueue(new Callback<HomeHeadListBean>() {
            @Override
            public void onResponse(Call<HomeHeadListBean> call, Response<HomeHeadListBean> response) {
                HomeHeadListBean bean = response.body();
                if (bean == null) {
                    // A null body counts as a failure: the page is stepped back and both the
                    // refresh and load-more indicators are ended so neither keeps spinning.
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200) {
                    // An empty page marks the footer as having no more data, which stops further
                    // load-more. A non-empty page clears that mark, for example when a refresh
                    // follows an exhausted list.
                    if (bean.getHeadImageStoreList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    dataDTOList.addAll(bean.getHeadImageStoreList());
                    homeListAdapter.notifyDataSetChanged();//刷新数据
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                // Both finish calls run on every non-null path because the same callback serves
                // refresh and load-more, and it does not know which one started it.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<HomeHeadListBean> call, Throwable t) {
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
