/*
 * Shows the upvotes the user has received as a paged list, with pull-to-refresh and load-more.
 * getData posts the page index and a page size of 10 as encrypted JSON through Retrofit. The
 * callback replaces the list for page 0, appends it for later pages, and marks the end when a page
 * comes back empty. beginIndex is shared between the gestures and the callback. A failed, empty or
 * non-200 reply steps it back, so the next load-more asks for the same page again. Tapping a row's
 * avatar opens that user's home page, and tapping tv_atten opens the community post.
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
import com.torsalio.wallpaper.activity.detail.CommunityDetailActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.UpvoteAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.UpvoteBean;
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
 * 获赞列表
 */
public class MeUpvoteActivity extends BaseActivity {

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
     * Page index sent as "beginIndex", starting at 0. For example, at 2 a load-more makes it 3,
     * and if that request fails the callback returns it to 2.
     */
    private int beginIndex;
    UpvoteAdapter homeListAdapter;
    /**
     * The list handed to UpvoteAdapter. The callback clears and extends it in place, then notifies
     * the adapter.
     */
    private List<UpvoteBean.CommunityUpvoteBean> dataDTOList = new ArrayList<>();


    @Override
    protected int initLayout() {
        return R.layout.activity_me_upvote;
    }

    @Override
    protected void initView() {
        tvTitle.setText("获赞");
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new UpvoteAdapter(dataDTOList, R.layout.item_zan_list);
        recyclerView.setAdapter(homeListAdapter);

        // A tap on the row itself does nothing. Navigation is handled by the child-click listener
        // below.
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
                        // PersonHomeActivity receives the user id, avatar, name and invitation
                        // code of the tapped row under these keys.
                        bundle.putString("userId", homeListAdapter.getData().get(position).getOnlyId());
                        bundle.putString("headImg", homeListAdapter.getData().get(position).getOnlyImg());
                        bundle.putString("userName", homeListAdapter.getData().get(position).getOnlyName());
                        bundle.putString("invitationCode", homeListAdapter.getData().get(position).getInvitationCode());
                        IntentUtil.overlay(MeUpvoteActivity.this, PersonHomeActivity.class, bundle);
                        break;
                    case R.id.tv_atten:
                        Bundle bundles = new Bundle();
                        // CommunityDetailActivity receives only the post's key id, under "id".
                        bundles.putString("id", homeListAdapter.getData().get(position).getCommunityKeyId());
                        IntentUtil.overlay(MeUpvoteActivity.this, CommunityDetailActivity.class, bundles);
                        break;
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page. It is undone in the callback if the reply fails or is
                // rejected.
                beginIndex++;
                getData();


            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                beginIndex = 0;
                // The list is emptied when the first page arrives, together with the adapter
                // notice.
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
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    private void getData() {


        JSONObject params = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            // "pageNum" carries the fixed page size of 10, while "beginIndex" carries which page
            // to fetch.
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            body.put("searchCriteria", searchCriteria);
            params.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = RSAUtils.getEntryData(RetrofitManager.addPublicParams(params));
        Call<UpvoteBean> call = RetrofitManager.getInstance().createReq(RequestApi.class).showUpvote(content);
        call.enqueue(new Callback<UpvoteBean>() {
            @Override
            public void onResponse(Call<UpvoteBean> call, Response<UpvoteBean> response) {
                UpvoteBean bean = response.body();
                // A null body counts as a failure. The else-if below also requires a non-null
                // body, so beginIndex is stepped back only once.
                if (bean == null && beginIndex > 0) beginIndex--;
                if (bean != null && bean.getCode() == 200) {
                    // Page 0 replaces the list. This covers both the first load and a refresh.
                    if (beginIndex == 0) {
                        dataDTOList.clear();
                    }
                    // An empty page stops further load-more. A non-empty page turns it back on,
                    // which matters after a refresh that follows an earlier end of data.
                    if (bean.getCommunityUpvote().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    dataDTOList.addAll(bean.getCommunityUpvote());
                    homeListAdapter.notifyDataSetChanged();
                } else if (bean != null && beginIndex > 0) {
                    beginIndex--;
                }
                // Both indicators are ended after any response, whichever gesture
                // started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<UpvoteBean> call, Throwable t) {
                // A network failure undoes the page step the same way. At page 0 there is nothing
                // to undo.
                if (beginIndex > 0) beginIndex--;
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }
}
