/*
 * Shows a paged list of help entries fetched from the server, with pull-to-refresh and load-more.
 * Both gestures and initData go through getShowMiao, which sends the page index held in
 * beginIndex. Its callback appends the results to dataDTOList, notifies HelperListAdapter and
 * stops both the refresh and load-more animations. beginIndex is raised before a load-more request
 * and lowered again when that request fails, so the next attempt asks for the same page. Tapping
 * an entry opens WebViewActivity with the entry's title and decoded info URL.
 */
package com.torsalio.wallpaper.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.WebViewActivity;
import com.torsalio.wallpaper.adapter.HelperListAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.HelperBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.torsalio.wallpaper.utils.UrlUtils;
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
 * 使用帮助
 */
public class MeHelpActivity extends BaseActivity {


    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Zero-based page index sent to the server. Refresh resets it to 0, load-more increments it,
     * and failed responses step it back without going below 0.
     */
    private int beginIndex;
    private List<HelperBean.XmActivityBean> dataDTOList = new ArrayList<>();
    HelperListAdapter homeListAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_me_help;
    }

    @Override
    protected void initView() {
        tvTitle.setText("小喵助手");
        RefreshInitUtils.initFresh(smartRefreshLayout,classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new HelperListAdapter(dataDTOList, R.layout.item_helper_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title",homeListAdapter.getData().get(position).getTitle());
                // The entry's info field is run through UrlUtils.decodeUrl before it is used as
                // the page address under web_view_url.
                bundle.putString("web_view_url",UrlUtils.decodeUrl(homeListAdapter.getData().get(position).getInfo()));
                IntentUtil.overlay(MeHelpActivity.this, WebViewActivity.class,bundle);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getShowMiao sends the next page. For example,
                // from index 2 it asks for page 3, and if that request fails the callback puts the
                // index back to 2.
                beginIndex++;
                getShowMiao();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 0 and empties the list first, so the list shows only
                // fresh results, or nothing if the request fails.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getShowMiao();
            }
        });

    }

    @Override
    protected void initData() {
        // The first page loads without autoRefresh, so no header animation is shown and beginIndex
        // is still its default of 0.
        getShowMiao();
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Sends the page (beginIndex, 10 a page) plus the common parameters, encrypted by RSAUtils into
     * one string. Results are appended to dataDTOList.
     */
    private void getShowMiao(){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject searchCriteria = new JSONObject();
            // The criteria go under body.searchCriteria with a fixed page size of 10.
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            jsonObject.put("body", new JSONObject().put("searchCriteria", searchCriteria));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jiami = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class).
                getShowMiao(jiami).enqueue(new Callback<HelperBean>() {
            @Override
            public void onResponse(Call<HelperBean> call, Response<HelperBean> response) {
                HelperBean bean = response.body();
                // A missing body counts as a failure: the page index is rolled back and both
                // animations stop.
                if (bean == null) {
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200){
                    // Each successful page clears any earlier no-more state. An empty page then
                    // marks the footer as having no more data, while beginIndex keeps its
                    // increased value.
                    smartRefreshLayout.setNoMoreData(false);
                    if (bean.getXm_activity().size() == 0 ){
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    dataDTOList.addAll(bean.getXm_activity());
                    homeListAdapter.notifyDataSetChanged();
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                // The same callback serves both refresh and load-more without tracking which one
                // started it, so both animations are finished in every path.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<HelperBean> call, Throwable t) {
                // The index guard keeps a failed first or refreshed load at 0 instead of -1.
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                ToastUtil.showToast(t.getMessage());
            }
        });
    }


}
