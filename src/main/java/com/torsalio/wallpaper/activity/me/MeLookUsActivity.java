/*
 * Lists the users who viewed the current user's page, with pull to refresh and load more.
 * beginIndex is the page cursor shared by the three triggers: the first load starts at 0, load
 * more raises it, and refresh resets it and clears the list. Each getData reply appends to
 * dataDTOList, which the adapter shows directly, and a failed page rolls the cursor back. Tapping
 * an avatar opens that user's page, and tapping 关注 posts getAttention for that row.
 */
package com.torsalio.wallpaper.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.LookUsAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.LookMeBean;
import com.torsalio.wallpaper.bean.UserAttentionBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.torsalio.wallpaper.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 看过我 (会员): who viewed the user's page, newest first; the avatar opens their page and 关注
 * follows them.
 */
public class MeLookUsActivity extends BaseActivity {

    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Page cursor sent as searchCriteria.beginIndex. It is raised before a load-more request and
     * lowered again if that request fails, has no body or gets a code other than 200.
     */
    private int beginIndex;
    LookUsAdapter homeListAdapter;
    /**
     * The adapter holds this same list, so changes here show after notifyDataSetChanged.
     */
    private List<LookMeBean.UserLookListBean> dataDTOList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_me_look_us;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("看过我");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartRefreshLayout = findViewById(R.id.recharge_details_smart);
        MaterialHeader classicsHeader = findViewById(R.id.header);
        BallPulseFooter classicsFooter = findViewById(R.id.footer);
        RecyclerView recyclerView = findViewById(R.id.home_recyclerview);
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new LookUsAdapter(dataDTOList, R.layout.item_look_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.head_image:
                        Bundle bundle = new Bundle();
                        // position indexes the adapter's data, which is the same list as
                        // dataDTOList; that row's onlyId goes to the person page as "userId".
                        bundle.putString("userId", homeListAdapter.getData().get(position).getOnlyId());
                        IntentUtil.overlay(MeLookUsActivity.this, PersonHomeActivity.class, bundle);
                        break;
                    case R.id.tv_atten:
                        getAttention(position);
                        break;
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The cursor is raised before the request, and getData reads the new value. For
                // example, after pages 0 and 1 are shown, beginIndex is 1 and load more sends 2; a
                // failure puts it back to 1, so the next pull asks for 2 again.
                beginIndex++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                beginIndex = 0;
                // The list is cleared and redrawn before the request, so a failed refresh leaves
                // the screen empty.
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        JSONObject params = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            // Each request sends the cursor with a fixed pageNum of 10.
            searchCriteria.put("pageNum", 10);
            body.put("searchCriteria", searchCriteria);
            params.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = RSAUtils.getEntryData(RetrofitManager.addPublicParams(params));
        RetrofitManager.getInstance().createReq(RequestApi.class).showLookMe(content).enqueue(new Callback<LookMeBean>() {
            @Override
            public void onResponse(Call<LookMeBean> call, Response<LookMeBean> response) {
                LookMeBean bean = response.body();
                if (bean == null) {
                    // At 0 the cursor stays put, since the first page has nothing to roll back to.
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    // Both spinners are stopped in every path, since the same method serves
                    // refresh and load more and does not track which one is running.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200) {
                    // An empty page marks the list as finished, so the footer stops loading more.
                    // Any non-empty page clears that mark, which a refresh after the end needs in
                    // order to load more again.
                    if (bean.getUserLookList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    // Rows are appended, so refresh depends on having cleared the list first.
                    dataDTOList.addAll(bean.getUserLookList());
                    homeListAdapter.notifyDataSetChanged();
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<LookMeBean> call, Throwable t) {
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    //关注
    private void getAttention(int position) {
        JSONObject json = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            community.put("authorId", homeListAdapter.getData().get(position).getOnlyId());
            body.put("community", community);
            json.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(json));
        RetrofitManager.getInstance().createReq(RequestApi.class).getAttention(entryData).enqueue(new Callback<UserAttentionBean>() {
            @Override
            public void onResponse(Call<UserAttentionBean> call, Response<UserAttentionBean> response) {
                UserAttentionBean attentionBean = response.body();
                if (attentionBean == null) {
                    return;
                }
                if (attentionBean.getCode() == 200) {
                    // attentionType 1 in the reply means the user now follows the author, and any
                    // other value is reported as unfollowed. The row itself is not changed or
                    // redrawn.
                    if (attentionBean.getAttention().getAttentionType() == 1) {
                        ToastUtil.showToast("关注成功");
                    } else {
                        ToastUtil.showToast("已取消关注");
                    }
                } else {
                    ToastUtil.showToast(attentionBean.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<UserAttentionBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
