/*
 * Lists, page by page, the accounts that the followed-list endpoint returns for a user id. A row's
 * avatar opens that account's home page, and its tv_atten view toggles following it. beginIndex is
 * the page cursor shared by the refresh and load-more listeners and the request callback. Pull to
 * refresh resets it to zero and empties the list, load more advances it before asking for the next
 * page, and a failed or rejected page steps it back. Replies are appended to dataDTOList, which
 * the adapter displays directly, so each change is followed by a notify call.
 */
package com.torsalio.wallpaper.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.FollowedAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.FollowedBean;
import com.torsalio.wallpaper.bean.UserAttentionBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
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

public class MeFollowActivity extends BaseActivity {
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    FollowedAdapter homeListAdapter;
    /**
     * The same list instance is handed to the adapter, so adding to it or clearing it here changes
     * what the adapter shows once notified.
     */
    private List<FollowedBean.AttentionListBean> dataDTOList = new ArrayList<>();
    /**
     * Zero-based page number sent as searchCriteria.beginIndex; the first load from initData uses
     * 0.
     */
    private int beginIndex;
    private String userId;


    @Override
    protected int initLayout() {
        return R.layout.activity_me_follow;
    }

    @Override
    protected void initView() {
        // The intent must carry extras with "userId"; that value is sent as nleeUser.onlyId on
        // every page request.
        userId = getIntent().getExtras().getString("userId");
        tvTitle.setText("关注");
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new FollowedAdapter(dataDTOList, R.layout.item_fans_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.head_image:
                        Bundle bundle = new Bundle();
                        // Opens the profile for the row's fansId, the same id that tv_atten
                        // follows or unfollows.
                        bundle.putString("userId", homeListAdapter.getData().get(position).getFansId());
                        IntentUtil.overlay(MeFollowActivity.this, PersonHomeActivity.class, bundle);
                        break;
                    case R.id.tv_atten:
                        getAttention(position);
                        break;
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. getData steps it back if the page fails, so the
                // next load-more asks for the same page again.
                beginIndex++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and redrawn before the first page arrives, so the screen
                // stays blank until the reply, or stays blank if the request fails.
                beginIndex = 0;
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

    @OnClick(R.id.iv_back)
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The request body holds searchCriteria with beginIndex and a fixed pageNum of 10, plus
     * nleeUser.onlyId. After three load-mores from startup, for example, it asks for beginIndex 3.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            JSONObject nleeUser = new JSONObject();
            nleeUser.put("onlyId", userId);

            body.put("searchCriteria", searchCriteria);
            body.put("nleeUser", nleeUser);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .showFollowed(s)
                .enqueue(new Callback<FollowedBean>() {
                    @Override
                    public void onResponse(Call<FollowedBean> call, final Response<FollowedBean> response) {
                        final FollowedBean followedBean = response.body();
                        if (followedBean != null && followedBean.getCode() == 200) {
                            // An empty page marks the end of the list and stops further load-more.
                            // Any non-empty page turns load-more back on, which also undoes an
                            // earlier end mark after a refresh.
                            if (followedBean.getAttentionList().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                            // Rows are only appended, never replaced; a refresh relies on the
                            // clear done before its request.
                            dataDTOList.addAll(followedBean.getAttentionList());
                            homeListAdapter.notifyDataSetChanged();
                        } else if (beginIndex > 0) {
                            beginIndex--;
                        }
                        // Both indicators are stopped for null bodies and non-200 codes as well,
                        // and in onFailure, so neither spinner keeps running once a reply or a
                        // failure arrives.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<FollowedBean> call, Throwable t) {
                        // Same rollback as for a rejected reply, applied to network errors.
                        if (beginIndex > 0) beginIndex--;
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Sends a follow toggle with the row's fansId as community.authorId. On code 200 the reply's
     * attention type is stored in the tapped row, and only that row is redrawn, wherever it sits by
     * then. Any other code shows the server's resMsg.
     */
    private void getAttention(int position) {
        // The row is captured at tap time, so the reply updates this object even if the list has
        // been refreshed or shifted in the meantime.
        final FollowedBean.AttentionListBean item = homeListAdapter.getData().get(position);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            // Reads the same row as item by position; the two agree because nothing between them
            // changes the list.
            community.put("authorId", homeListAdapter.getData().get(position).getFansId());
            body.put("community", community);
            jsonObject.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAttention(s)
                .enqueue(new Callback<UserAttentionBean>() {
                    @Override
                    public void onResponse(Call<UserAttentionBean> call, final Response<UserAttentionBean> response) {
                        final UserAttentionBean attentionBean = response.body();
                        // A null body ends silently, without a toast, and the row keeps its
                        // previous status.
                        if (attentionBean == null) return;
                        if (attentionBean.getCode() == 200) {
                            item.setAttentionStatus(attentionBean.getAttention().getAttentionType());
                            // indexOf compares with equals. If a refresh cleared the list since
                            // the tap, the old row is gone, the result is -1 and nothing is
                            // redrawn.
                            int index = homeListAdapter.getData().indexOf(item);
                            if (index >= 0) {
                                homeListAdapter.notifyItemChanged(index);
                            }
                        } else {
                            ToastUtil.showToast(attentionBean.getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserAttentionBean> call, Throwable t) {
                        // Network failures show the throwable's message; the row's status is left
                        // unchanged.
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }
}
