/*
 * Shows paged search results for community posts; tapping a row opens the post's detail screen,
 * and tapping the author image opens the author's profile. setRefresh stores the query and resets
 * paging, while pull-to-refresh and load-more reuse getData, whose callback appends each page to
 * dataDTOList, the list the adapter shares. beginIndex is shared by the listeners and the
 * callbacks, and it is rolled back when a page fails. Only child-view clicks check the cached user
 * state and may send the user to login or phone binding.
 */
package com.torsalio.wallpaper.fragment.search;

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

public class SearchComFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    CommunityListSearchAdapter homeListAdapter;

    /**
     * Query text for every page request; only setRefresh assigns it, so it is null until that is
     * called.
     */
    private String searchContent;
    /**
     * Zero-based page number that load-more increases by one while pageNum stays 10; a failed page
     * sets it back, so a retry asks for the same page.
     */
    private int beginIndex;
    /**
     * Null means no user was found and leads to login on a child click.
     */
    private Boolean bindPhone;
    /**
     * Given to the adapter in initView, so it is cleared and appended in place and never replaced.
     */
    private List<CommunityBean.CommunityListBean> dataDTOList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_all;
    }

    /**
     * Begins a new search from page 0 with the old rows removed.
     */
    public void setRefresh(String searchContent) {
        this.searchContent = searchContent;
        this.beginIndex = 0;
        dataDTOList.clear();
        // Lets this run before initView has created the adapter.
        if (homeListAdapter != null) {
            homeListAdapter.notifyDataSetChanged();
        }
        getData();
    }

    @Override
    public void onLazyLoad() {
        if (UserManager.getUser(mActivity) != null) {
            bindPhone = UserManager.getUser(mActivity).isBindPhone();
        }
    }

    @Override
    protected void initView() {
        RefreshInitUtils.initFresh(smartRefreshLayout,classicsHeader,classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new CommunityListSearchAdapter(mActivity, dataDTOList, R.layout.item_community_search_list);
        recyclerView.setAdapter(homeListAdapter);
        // Row clicks open the post detail without any login or bind-phone check.
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", homeListAdapter.getData().get(position).getId());
                IntentUtil.overlay(mActivity, CommunityDetailActivity.class, bundle);
            }
        });
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read again on each child click so a login made after onLazyLoad is picked up.
                if (UserManager.getUser(mActivity) != null) {
                    bindPhone = UserManager.getUser(mActivity).isBindPhone();
                }
                if (bindPhone == null){
                    IntentUtil.overlay(mActivity, LoginActivity.class);
                }else {
                    if (bindPhone){
                        IntentUtil.overlay(mActivity, BindPhoneActivity.class);
                    }else {
                        // home_image is the only child view handled here; clicks on other child
                        // views do nothing.
                        switch (view.getId()){
                            case R.id.home_image:
                                Bundle bundle = new Bundle();
                                bundle.putString("userId", homeListAdapter.getData().get(position).getAuthorId());
                                IntentUtil.overlay(mActivity, PersonHomeActivity.class, bundle);
                                break;
                        }
                    }
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves ahead before the request and is undone by the callbacks on
                // failure.
                beginIndex ++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts again from page 0 on an empty list so the first page is not added after
                // stale rows.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }
    private void getData(){
        //创建一个空的Json
        JSONObject json = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex",beginIndex);
            searchCriteria.put("pageNum",10);
            // 1 selects this community search, where SearchAuthorFragment sends 0.
            searchCriteria.put("searchType",1);
            searchCriteria.put("searchContent",searchContent);
            body.put("searchCriteria",searchCriteria);
            json.put("body",body);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(json));
        // The JSON goes through addPublicParams and getEntryData, and the resulting string is sent
        // to getGoSearchEmoji.
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoSearchEmoji(entryData).enqueue(new Callback<CommunityBean>() {
            @Override
            public void onResponse(Call<CommunityBean> call, Response<CommunityBean> response) {
                CommunityBean bean = response.body();
                // A missing body is handled like a failure: the page is rolled back and both
                // indicators stop.
                if (bean==null){
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (bean.getCode()==200) {
                    // An empty page ends load-more; a non-empty one turns load-more back on in
                    // case an earlier page was empty.
                    if (bean.getCommunityList().size()==0){
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    dataDTOList.addAll(bean.getCommunityList());
                    homeListAdapter.notifyDataSetChanged();
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                // Both indicators are stopped since either gesture may have started this request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<CommunityBean> call, Throwable t) {
                // Example: a failed page 3 sets beginIndex back to 2, and the next load-more asks
                // for page 3 again.
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }


}
