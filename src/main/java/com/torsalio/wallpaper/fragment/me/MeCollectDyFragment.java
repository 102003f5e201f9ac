/*
 * Shows a paged vertical list of community items fetched through getColletDy, with pull-to-refresh
 * and load-more. initView wires the adapter, click handlers and refresh listeners, and onLazyLoad
 * sends the first request. Every later request comes from a refresh or load-more gesture. All
 * paths share beginIndex and dataDTOList: a gesture moves the page index, getData sends it, and
 * the callback either appends rows or steps the index back. A row tap opens the item's detail
 * screen, while a child-view tap first checks the login and phone-binding state.
 */
package com.torsalio.wallpaper.fragment.me;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.detail.CommunityDetailActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.activity.login.BindPhoneActivity;
import com.torsalio.wallpaper.activity.login.LoginActivity;
import com.torsalio.wallpaper.adapter.CommunityListSearchAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.CommunityBean;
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
 * getData uses homeListAdapter and smartRefreshLayout, so it must not run before initView has set
 * them up.
 */
public class MeCollectDyFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;

    /**
     * Zero-based page number sent as beginIndex. Refresh resets it to 0, load-more adds 1, and any
     * unsuccessful reply subtracts 1 again but never goes below 0. Example: on page 2 a load-more
     * asks for 3; if that call fails the index returns to 2, so the next swipe requests 3 again.
     */
    private int beginIndex;
    /**
     * Rows behind the adapter; replies are appended to it, and only a refresh empties it.
     */
    private List<CommunityBean.CommunityListBean> dataDTOList = new ArrayList<>();
    CommunityListSearchAdapter homeListAdapter;
    /**
     * Null until a user has been read; set from isBindPhone whenever getUser returns non-null, and
     * it keeps its last value when getUser returns null.
     */
    private Boolean bindPhone;

    @Override
    protected void initView() {
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new CommunityListSearchAdapter(mActivity, dataDTOList, R.layout.item_community_collect_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle1 = new Bundle();
                // Reads the id from the adapter's own data at the tapped position and passes it
                // under the key id.
                bundle1.putString("id", homeListAdapter.getData().get(position).getId());
                IntentUtil.overlay(mActivity, CommunityDetailActivity.class, bundle1);
            }
        });
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The user is read again on each tap, so a login made since the last load is seen.
                if (UserManager.getUser(mActivity) != null) {
                    bindPhone = UserManager.getUser(mActivity).isBindPhone();
                }
                // Null leads to login and true leads to phone binding. Only false lets the tap
                // act, and among child views only home_image does anything: it opens the author's
                // page by authorId.
                if (bindPhone == null) {
                    IntentUtil.overlay(mActivity, LoginActivity.class);
                } else if (bindPhone) {
                    IntentUtil.overlay(mActivity, BindPhoneActivity.class);
                } else {
                    if (view.getId() == R.id.home_image) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("userId", homeListAdapter.getData().get(position).getAuthorId());
                        IntentUtil.overlay(mActivity, PersonHomeActivity.class, bundle1);
                    }
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; the callbacks undo this step if the page
                // does not arrive.
                beginIndex = beginIndex + 1;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and empties the list before fetching page 0. The adapter is
                // notified at once, so no stale rows stay on screen while the request runs.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // Caches the phone-binding state, then loads with the current beginIndex, which is 0
        // unless a gesture has already moved it.
        if (UserManager.getUser(mActivity) != null) {
            bindPhone = UserManager.getUser(mActivity).isBindPhone();
        }
        getData();
    }

    private void getData() {
        // Builds {body: {searchCriteria: {beginIndex, pageNum: 10, searchType: 0, collectType:
        // 0}}}; the picture fragment sends the same shape with collectType 1. If a put throws, the
        // trace is printed and the request still goes out with whatever was built.
        JSONObject requestData = new JSONObject();
        try {

            JSONObject params = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            searchCriteria.put("searchType", 0);
            searchCriteria.put("collectType", 0);
            params.put("searchCriteria", searchCriteria);
            requestData.put("body", params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON goes through RetrofitManager.addPublicParams and then RSAUtils.getEntryData,
        // and the resulting string is the only argument of getColletDy.
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(requestData));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getColletDy(entryData)
                .enqueue(new Callback<CommunityBean>() {
                    @Override
                    public void onResponse(Call<CommunityBean> call, Response<CommunityBean> response) {
                        // Retrofit gives a null body when it could not produce one, for example on
                        // an HTTP error status.
                        CommunityBean bean = response.body();
                        // A null body closes the indicators and returns, leaving the list
                        // untouched.
                        if (bean == null) {
                            if (beginIndex > 0) {
                                beginIndex = beginIndex - 1;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            return;
                        }
                        // Only code 200 changes the list. Any other code steps beginIndex back
                        // and closes the indicators.
                        if (bean.getCode() == 200) {
                            // An empty page marks the footer as having no more data. A non-empty
                            // page clears that mark, so load-more works again after a refresh.
                            if (bean.getCommunityList().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            dataDTOList.addAll(bean.getCommunityList());
                            homeListAdapter.notifyDataSetChanged();
                            if (bean.getCommunityList().size() > 0) {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                        } else if (beginIndex > 0) {
                            beginIndex = beginIndex - 1;
                        }
                        // Both indicators are closed whichever gesture started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<CommunityBean> call, Throwable t) {
                        // On failure the list is left as it is and an advanced page index is
                        // stepped back so the same page is requested again.
                        if (beginIndex > 0) {
                            beginIndex = beginIndex - 1;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the picture fragment, which is why both bind the same four view
        // ids.
        return R.layout.fragment_search_all;
    }
}
