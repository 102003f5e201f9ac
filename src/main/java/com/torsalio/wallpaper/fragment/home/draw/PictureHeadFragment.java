/*
 * Shows a three-column grid of picture items fetched page by page from the showCircle request,
 * with pull-to-refresh and load-more handled by a SmartRefreshLayout. onLazyLoad starts the first
 * refresh when the fragment becomes visible. The refresh listener resets the page counter and
 * list, the load-more listener advances the counter, and both call getData. getData's callbacks
 * append returned items to the list the adapter displays, roll the counter back on failure and
 * close both indicators. Tapping an item opens PictureHeadListActivity with that item's name.
 */
package com.torsalio.wallpaper.fragment.home.draw;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.PictureHeadListActivity;
import com.torsalio.wallpaper.adapter.PicHeadListAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.PicPaperBean;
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

public class PictureHeadFragment extends BaseLazyLoadFragment {
    PicHeadListAdapter homeListAdapter;
    /**
     * Page counter sent as beginIndex. It is 0 after a refresh, goes up by one per load-more and
     * comes back down by one when a request fails, so a failed page is asked for again.
     */
    private int beginIndex;

    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;


    public PictureHeadFragment() {
    }

    private int stopeType;
    /**
     * Handed to the adapter at construction. Every change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<PicPaperBean.ImageCircleDTO> dataDTOList = new ArrayList<>();

    /**
     * Puts the type into the arguments Bundle, which Android restores when it recreates the
     * fragment through the no-argument constructor.
     */
    public PictureHeadFragment(int type) {
        stopeType = type;
        Bundle args = new Bundle();
        args.putInt("stopeType", type);
        setArguments(args);
    }

    @Override
    protected void initView() {
        // Recovers the type from the arguments so a recreated fragment has it too.
        if (getArguments() != null) {
            stopeType = getArguments().getInt("stopeType");
        }
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        // Three columns per row, where PictureEmojiFragment uses two.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        homeListAdapter = new PicHeadListAdapter(mActivity, dataDTOList, R.layout.item_wall_head_list);
        recyclerView.setAdapter(homeListAdapter);

        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The name of the tapped item, taken from the adapter's current data, is passed
                // under "wPlate".
                bundle.putString("wPlate", homeListAdapter.getData().get(position).getName());
                IntentUtil.overlay(mActivity, PictureHeadListActivity.class, bundle);
            }

        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request; the callbacks undo this if it does
                // not succeed.
                beginIndex++;
                getData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts again from page 0 with an empty list, so the new first page is not
                // appended after stale items.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // Goes through the layout's refresh so the first load uses the same reset-and-fetch path
        // as a pull-to-refresh.
        smartRefreshLayout.autoRefresh();

    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            // Example: after a refresh and one load-more, the request carries beginIndex 1 with
            // pageNum 15 and storeType 1.
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 15);
            JSONObject imageStoreConfig = new JSONObject();
            imageStoreConfig.put("storeType", 1);
            body.put("searchCriteria", searchCriteria);
            body.put("imageStoreConfig", imageStoreConfig);

            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("wabbaba", jsonObject.toString());
        // RetrofitManager.addPublicParams adds shared parameters, and RSAUtils.getEntryData turns
        // the result into the string sent by showCircle.
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));

        RetrofitManager.getInstance().createReq(RequestApi.class)
                .showCircle(data)
                .enqueue(new Callback<PicPaperBean>() {
                    @Override
                    public void onResponse(Call<PicPaperBean> call, Response<PicPaperBean> response) {
                        // A null body, which Retrofit gives for unsuccessful HTTP responses, is
                        // treated like a failure.
                        PicPaperBean result = response.body();
                        if (result == null) {
                            // Guarded so a failed page-0 refresh leaves the counter at 0 instead
                            // of -1.
                            if (beginIndex > 0) {
                                beginIndex--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            return;
                        }
                        if (result.getCode() == 200) {
                            // An empty page sets the no-more-data state on the footer. Any
                            // non-empty page clears it, so load-more works again after a refresh.
                            if (result.getImageCircle().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                            // New items go after the existing ones; a refresh has already cleared
                            // the list.
                            dataDTOList.addAll(result.getImageCircle());
                            homeListAdapter.notifyDataSetChanged();
                        } else if (beginIndex > 0) {
                            beginIndex--;
                        }
                        // Both indicators are finished because the callback cannot tell whether a
                        // refresh or a load-more issued the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<PicPaperBean> call, Throwable t) {
                        // Failure rolls back the counter the same way so the page is retried.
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
        // Same layout as PictureEmojiFragment, so it must hold the four IDs bound by the view
        // binding.
        return R.layout.fragment_picture_wall;
    }
}
