/*
 * Shows a paged list of BlackBean rows and lets a row be taken off it through a server call.
 * initData loads the first page. Load-more raises beginIndex, and pull-to-refresh resets it and
 * clears the rows before getData runs again. getData sends only the page criteria, with no user
 * id, wraps them with the public parameters, passes them through RSAUtils.getEntryData and appends
 * the returned userBlackList to dataDTOList. Tapping a row's tv_atten view calls getBlackUser with
 * that row.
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
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.BlackAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.BlackBean;
import com.torsalio.wallpaper.bean.CodeBean;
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

public class MeBlackListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;


    /**
     * Page counter sent as "beginIndex". It goes up by one per load-more, so after two load-mores
     * it is 2, not 20. A failed request takes it back down by one. Pull-to-refresh resets it to 0.
     */
    private int beginIndex;


    /**
     * Rows reach this adapter only through dataDTOList followed by notifyDataSetChanged. Removal
     * after a server success goes through the adapter's own remove.
     */
    BlackAdapter homeListAdapter;
    /**
     * Holds the rows of every page since the last pull-to-refresh, appended in page order.
     */
    private List<BlackBean.UserBlackListBean> dataDTOList = new ArrayList<>();


    @Override
    protected int initLayout() {
        return R.layout.activity_me_black_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("黑名单");
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is handed dataDTOList, the list that refresh clears and getData appends to,
        // and uses item_black_list as the row layout.
        homeListAdapter = new BlackAdapter(dataDTOList, R.layout.item_black_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapters, View view, final int position) {
            }
        });
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_atten:
                        // The tapped position picks the row. On success that row is removed,
                        // wherever it sits by then.
                        getBlackUser(position);
                        break;
                    // The avatar opens PersonHomeActivity with only the row's blackId under
                    // "userId". Unlike the fans list, no name, image or invitation code is passed.
                    case R.id.head_image:
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", homeListAdapter.getData().get(position).getBlackId());
                        IntentUtil.overlay(MeBlackListActivity.this, PersonHomeActivity.class, bundle);
                        break;
                }

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. A failed or non-200 reply lowers it again, so the
                // next load-more repeats the same page.
                beginIndex++;

                getData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first means page 0 is appended to an empty list, because getData never
                // replaces rows.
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

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Requests one page of ten rows. For example, the first load-more sends
     * {"body":{"searchCriteria":{"beginIndex":1,"pageNum":10}}} before the public parameters are
     * added; no user id is part of it.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject bodyJson = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            bodyJson.put("searchCriteria", searchCriteria);
            jsonObject.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String public_entry = RetrofitManager.addPublicParams(jsonObject);
        String data = RSAUtils.getEntryData(public_entry);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .showBlack(data)
                .enqueue(new Callback<BlackBean>() {
                    @Override
                    public void onResponse(Call<BlackBean> call, Response<BlackBean> response) {
                        BlackBean blackBean = response.body();
                        // A null body, which Retrofit gives for a non-2xx reply, rolls the counter
                        // back and stops both spinners without touching the rows.
                        if (blackBean == null) {
                            if (beginIndex > 0) {
                                beginIndex--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            return;
                        }
                        if (blackBean.getCode() == 200) {
                            // An empty page switches the footer to its no-more-data state. Any
                            // non-empty page turns load-more back on.
                            if (blackBean.getUserBlackList().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                            dataDTOList.addAll(blackBean.getUserBlackList());
                            homeListAdapter.notifyDataSetChanged();
                        } else if (beginIndex > 0) {
                            beginIndex--;
                        }
                        // Both are finished because this single callback serves both gestures.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<BlackBean> call, Throwable t) {
                        if (beginIndex > 0) {
                            beginIndex--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                });
    }

    /**
     * Holds the tapped row object, so the reply can find it again by indexOf. The request sends
     * that row's blackId as nleeUser.onlyId to getBlackUser.
     */
    private void getBlackUser(int pos) {
        final BlackBean.UserBlackListBean item = homeListAdapter.getData().get(pos);
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject bodyJson = new JSONObject();
            JSONObject nleeUser = new JSONObject();
            nleeUser.put("onlyId", homeListAdapter.getData().get(pos).getBlackId());
            bodyJson.put("nleeUser", nleeUser);
            jsonObject.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String public_entry = RetrofitManager.addPublicParams(jsonObject);
        String data = RSAUtils.getEntryData(public_entry);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getBlackUser(data)
                .enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean codeBean = response.body();
                        if (codeBean == null) {
                            return;
                        }
                        // Only code 200 changes the list. Any other code, like a null body, passes
                        // with no toast and no change.
                        if (codeBean.getCode() == 200) {
                            // Removes the row of the user whose button was tapped, wherever it
                            // now sits.
                            int index = homeListAdapter.getData().indexOf(item);
                            if (index >= 0) {
                                homeListAdapter.remove(index);
                                homeListAdapter.notifyItemChanged(index);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        // A failed call shows the throwable's message, and the row stays in the
                        // list.
                        ToastUtil.showToast(t.getMessage());
                    }

                });
    }
}
