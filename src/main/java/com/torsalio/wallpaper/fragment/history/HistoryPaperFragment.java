/*
 * Shows a paged two-column grid of wallpapers for one plate value. The grid loads lazily and grows
 * through pull-to-refresh and load-more. initView wires the views, the adapter over dataDTOList
 * and both refresh listeners, and onLazyLoad then makes the first getData call. getData builds a
 * request from beginIndex and wPlate. Its callback appends results to dataDTOList, steps
 * beginIndex back when a page fails, and ends the header and footer animations on every path.
 * beginIndex and dataDTOList are the state that the listeners and the callback share.
 */
package com.torsalio.wallpaper.fragment.history;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.PaperAllDetailActivity;
import com.torsalio.wallpaper.adapter.HomeListAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.HomeListBean;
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

public class HistoryPaperFragment extends BaseLazyLoadFragment {
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;   //下拉刷新头
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter; //加载更多
    HomeListAdapter homeListAdapter;
    /**
     * Backing list shared with the adapter and handed whole to the detail screen. It is only
     * changed in place (cleared or appended) and never replaced, so the adapter always sees the
     * same instance.
     */
    private List<HomeListBean.WallpaperStoreListBean> dataDTOList = new ArrayList<>();
    /**
     * Page counter sent as beginIndex. It is 0 after a refresh, goes up by 1 for each load-more,
     * and goes down by 1 when that page fails, but never below 0.
     */
    private int beginIndex;
    /**
     * Plate value sent as storeConfig.wPlate. It stays null when the no-argument constructor is
     * used without arguments.
     */
    private String wPlate;


    public HistoryPaperFragment() {
    }

    /**
     * Puts wPlate into the arguments bundle as well as the field. A fragment recreated by the
     * system goes through the no-argument constructor, and only the bundle survives that.
     */
    public HistoryPaperFragment(String wPlate) {
        this.wPlate = wPlate;
        Bundle args = new Bundle();
        args.putString("wPlate", wPlate);
        setArguments(args);
    }


    @Override
    public void onLazyLoad() {
        getData();
    }

    @Override
    protected void initView() {
        // Reads wPlate back from the arguments so that a recreated fragment still sends the right
        // plate.
        if (getArguments() != null) {
            wPlate = getArguments().getString("wPlate");
        }
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new HomeListAdapter(dataDTOList, R.layout.item_home_list);
        recyclerView.setAdapter(homeListAdapter);

        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", position);
                // The cast holds only because dataDTOList is always the ArrayList created with the
                // field. position indexes the same list that the detail screen receives.
                bundle.putParcelableArrayList("dataDTOList", (ArrayList<? extends Parcelable>) dataDTOList);
                IntentUtil.overlay(mActivity, PaperAllDetailActivity.class, bundle);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page. For example, after two successful load-mores beginIndex
                // is 2; a third request raises it to 3, and if that request fails it drops back to
                // 2.
                beginIndex += 1;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging and empties the grid before asking for page 0 again. This way the
                // new response is appended to an empty list rather than after the old items.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_all;
    }

    // 获取多张图片
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonpcs = new JSONObject();
            JSONObject jsonStore = new JSONObject();
            jsonStore.put("beginIndex", beginIndex);
            // Each request asks for ten items.
            jsonStore.put("pageNum", 10);

            JSONObject jsonStoreCon = new JSONObject();
            jsonStoreCon.put("storeType", 0);
            jsonStoreCon.put("wPlate", wPlate);
            jsonpcs.put("searchCriteria", jsonStore);
            jsonpcs.put("storeConfig", jsonStoreCon);

            jsonObject.put("body", jsonpcs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("BiZhi", jsonObject.toString());
        // The JSON goes through RetrofitManager.addPublicParams and then RSAUtils.getEntryData.
        // Only the resulting string is passed to getShowImage.
        String aesData = RetrofitManager.addPublicParams(jsonObject);
        String uu = RSAUtils.getEntryData(aesData);

        RetrofitManager.getInstance().createReq(RequestApi.class).getShowImage(uu).enqueue(new Callback<HomeListBean>() {
            @Override
            public void onResponse(Call<HomeListBean> call, Response<HomeListBean> response) {
                HomeListBean bean = response.body();
                // A missing body undoes the page step the same way a failure does, so the same
                // beginIndex is requested again next time.
                if (null == bean) {
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200) {
                    // An empty page marks the footer as having no more data, which stops further
                    // load-more. A non-empty page clears that flag, so loading works again after a
                    // refresh that returns items.
                    if (bean.getWallpaperStoreList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);    //允许加载更多
                    }
                    dataDTOList.addAll(bean.getWallpaperStoreList());
                    homeListAdapter.notifyDataSetChanged();
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                // Both finish calls are made because the callback cannot tell whether a refresh or
                // a load-more started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<HomeListBean> call, Throwable t) {
                // On failure the list stays as it was and a load-more's page is stepped back.
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }
}
