/*
 * Shows a paged list of bonus log records for one bonusType in a pull-to-refresh RecyclerView.
 * bonusType is passed to the constructor, restored from the arguments in initView and sent with
 * every request. initView connects the adapter to dataDTOList and installs the refresh and
 * load-more listeners, and onLazyLoad starts the first fetch. getData builds and sends each
 * request and appends the returned page. beginIndex is the paging state shared by the listeners
 * and callbacks: load-more raises it, refresh resets it to zero after clearing the list, and a
 * lost page lowers it again.
 */
package com.torsalio.wallpaper.fragment.record;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.GoldRecordAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.GoldListBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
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

public class GoldFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;

    /**
     * Created in initView. The listeners and callbacks call notifyDataSetChanged on it after each
     * change to dataDTOList.
     */
    GoldRecordAdapter homeListAdapter;

    /**
     * Page counter sent as beginIndex. It is 0 for the first page, 1 after one load-more and 2
     * after two, and it steps back by one when a load-more page does not arrive.
     */
    private int beginIndex;
    /**
     * Sent unchanged with every page. It stays 0 when the fragment was built through the no-arg
     * constructor with no arguments.
     */
    private int bonusType;

    /**
     * All records shown so far. Refresh clears it, and each response with code 200 appends to it.
     */
    private List<GoldListBean.NleeBonusLogListBean> dataDTOList = new ArrayList<>();

    public GoldFragment() {
    }

    /**
     * The framework recreates fragments through the no-arg constructor, so bonusType is also kept in
     * the arguments, where initView reads it back. The lint check for this constructor is
     * suppressed.
     */
    @SuppressLint("ValidFragment")
    public GoldFragment(int bonusType) {
        // Assigned directly as well as into the arguments, so the field is set even before
        // initView reads the arguments.
        this.bonusType = bonusType;
        Bundle args = new Bundle();
        args.putInt("bonusType", bonusType);
        setArguments(args);
    }

    @Override
    public void onLazyLoad() {
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent.
            bonusType = getArguments().getInt("bonusType");
        }
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //创建并设置Adapter
        homeListAdapter = new GoldRecordAdapter(dataDTOList, R.layout.item_gold_list);
        recyclerView.setAdapter(homeListAdapter);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before getData so the request asks for the next page. The callbacks step
                // it back if that page is lost.
                beginIndex++;
                getData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                beginIndex = 0;
                // The list is emptied and the adapter notified before the fetch, so page 0 is
                // appended to an empty list.
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    private void getData() {
        JSONObject jsonObj = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            // Each request carries the page counter, a fixed pageNum of 10 and this fragment's
            // bonusType.
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            searchCriteria.put("bonusType", bonusType);

            body.put("searchCriteria", searchCriteria);
            jsonObj.put("body", body);
        } catch (JSONException e) {
            // On a JSONException the error is only printed, and the request is still sent.
            e.printStackTrace();
        }
        // The request object, with public parameters added by RetrofitManager, is turned by
        // RSAUtils.getEntryData into the string passed to getShowbusinessInfo.
        String encryptBodyData1 = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObj));
        RetrofitManager
                .getInstance()
                .createReq(RequestApi.class)
                .getShowbusinessInfo(encryptBodyData1)
                .enqueue(new Callback<GoldListBean>() {
                    @Override
                    public void onResponse(@NonNull Call<GoldListBean> call, @NonNull Response<GoldListBean> response) {
                        GoldListBean baseBean = response.body();
                        // A null body, which Retrofit gives for a non-2xx status, leaves the list
                        // unchanged. It steps back a raised beginIndex and stops both indicators.
                        if (baseBean == null) {
                            if (beginIndex > 0) {
                                beginIndex--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            return;
                        }
                        // Only a 200 code changes the list. Any other code, or a failure, steps a
                        // load-more's page back and stops the indicators.
                        if (baseBean.getCode() == 200) {
                            // An empty page closes load-more, and a non-empty one reopens it,
                            // which lets refresh work again after the end was reached.
                            if (baseBean.getNleeBonusLogList().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                            dataDTOList.addAll(baseBean.getNleeBonusLogList());

                            // Called even for an empty page, because a refresh had already cleared
                            // the list.
                            homeListAdapter.notifyDataSetChanged();
                        } else if (beginIndex > 0) {
                            beginIndex--;
                        }
                        // Both indicators are finished on each path because this callback serves
                        // both refresh and load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(@NonNull Call<GoldListBean> call, @NonNull Throwable t) {
                        // A network failure leaves the list as it was.
                        if (beginIndex > 0) {
                            beginIndex--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }
}
