/*
 * Shows paged search results for authors and lets the user open an author's profile or toggle
 * following them. A search starts when setRefresh stores the query and resets paging;
 * pull-to-refresh and load-more go through the same getData request, and its callback appends each
 * page to dataDTOList, which the adapter shares. beginIndex is the page state shared by the
 * listeners and callbacks, and it is rolled back whenever a page fails to load. Clicks on a row's
 * child views first check the cached user state and may open login or phone binding instead.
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
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.activity.login.BindPhoneActivity;
import com.torsalio.wallpaper.activity.login.LoginActivity;
import com.torsalio.wallpaper.adapter.AuthorAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.SearchAuthorBean;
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

public class SearchAuthorFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    AuthorAdapter homeListAdapter;

    /**
     * Query text sent with every page request; only setRefresh assigns it, so it stays null until
     * that is called.
     */
    private String searchContent;
    /**
     * Zero-based page number, not an item offset: each load-more adds one while pageNum stays 10.
     * Example: with pages 0 and 1 shown, load-more sets it to 2, and if that request fails the
     * callback sets it back to 1, so the next load-more asks for page 2 again.
     */
    private int beginIndex;
    /**
     * Boxed so that null can mean no user was found, which the click handler treats as not logged
     * in.
     */
    private Boolean bindPhone;
    /**
     * The same list instance is handed to the adapter in initView, so it is cleared and appended
     * in place rather than replaced.
     */
    private List<SearchAuthorBean.SearchResultBean> dataDTOList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_all;
    }

    /**
     * Starts a new search: paging goes back to page 0 and the old rows are dropped before the
     * first page is requested.
     */
    public void setRefresh(String searchContent) {
        this.searchContent = searchContent;
        this.beginIndex = 0;
        dataDTOList.clear();
        // The adapter exists only after initView, so this can be called earlier without failing
        // here.
        if (homeListAdapter != null) {
            homeListAdapter.notifyDataSetChanged();
        }
        getData();
    }

    @Override
    public void onLazyLoad() {
        // Caches the user's bind-phone flag; if no user is returned, the field keeps its earlier
        // value.
        if (UserManager.getUser(mActivity)!=null){
            bindPhone = UserManager.getUser(mActivity).isBindPhone();
        }
    }

    @Override
    protected void initView() {
        RefreshInitUtils.initFresh(smartRefreshLayout,classicsHeader,classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new AuthorAdapter(dataDTOList, R.layout.item_fans_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read again on each click so a login made after onLazyLoad is seen.
                if (UserManager.getUser(mActivity) != null) {
                    bindPhone = UserManager.getUser(mActivity).isBindPhone();
                }
                // Null leads to login, true leads to BindPhoneActivity, and only false lets the
                // clicked view's action run.
                if (bindPhone==null){
                    IntentUtil.overlay(mActivity, LoginActivity.class);
                }else if (bindPhone){
                    IntentUtil.overlay(mActivity, BindPhoneActivity.class);
                }else {
                    switch (view.getId()){
                        case R.id.head_image:
                            Bundle bundle = new Bundle();
                            // position indexes the adapter's data, which is dataDTOList.
                            bundle.putString("userId", homeListAdapter.getData().get(position).getOnlyId());
                            IntentUtil.overlay(mActivity, PersonHomeActivity.class,bundle);
                            break;
                        case R.id.tv_atten:
                            getAttention(position);
                            break;
                    }
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request; the callbacks undo this if the page
                // does not arrive.
                beginIndex ++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 0 and empties the list first, so the new first page
                // is not appended after stale rows.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }
    /**
     * Requests page beginIndex for searchContent and appends the results to dataDTOList.
     */
    private void getData(){
        //创建一个空的Json
        JSONObject json = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex",beginIndex);
            searchCriteria.put("pageNum",10);
            // 0 marks an author search; SearchComFragment sends 1 for its own search.
            searchCriteria.put("searchType",0);
            searchCriteria.put("searchContent",searchContent);
            body.put("searchCriteria",searchCriteria);
            json.put("body",body);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The JSON is passed through RetrofitManager.addPublicParams and then
        // RSAUtils.getEntryData, and the resulting string is the only request argument.
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(json));
        RetrofitManager.getInstance().createReq(RequestApi.class).getGoSearchAuthor(entryData).enqueue(new Callback<SearchAuthorBean>() {
            @Override
            public void onResponse(Call<SearchAuthorBean> call, Response<SearchAuthorBean> response) {
                SearchAuthorBean attentionBean = response.body();
                // A missing body counts as a failed page: the page number is rolled back and both
                // refresh and load-more indicators are stopped.
                if (attentionBean==null){
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (attentionBean.getCode()==200) {
                    // An empty page marks the end of the results; otherwise setNoMoreData(false)
                    // turns load-more back on after an earlier empty page.
                    if (attentionBean.getSearchResult().size()==0){
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    dataDTOList.addAll(attentionBean.getSearchResult());
                    homeListAdapter.notifyDataSetChanged();
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                // Both indicators are stopped because this callback cannot tell whether a refresh
                // or a load-more started the request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<SearchAuthorBean> call, Throwable t) {
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Sends the clicked author's id, then writes the returned attention type onto that row and
     * redraws only that row.
     */
    private void getAttention(int position){
        //创建一个空的Json
        JSONObject json = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            community.put("authorId",homeListAdapter.getData().get(position).getOnlyId());
            body.put("community",community);
            json.put("body",body);
        }catch (JSONException e){
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(json));
        RetrofitManager.getInstance().createReq(RequestApi.class).getAttention(entryData).enqueue(new Callback<UserAttentionBean>() {
            @Override
            public void onResponse(Call<UserAttentionBean> call, Response<UserAttentionBean> response) {
                UserAttentionBean attentionBean = response.body();
                // A missing body is ignored with no message to the user.
                if (attentionBean==null){
                    return;
                }
                if (attentionBean.getCode()==200) {
                    homeListAdapter.getData().get(position).setAttentionType(attentionBean.getAttention().getAttentionType());
                    homeListAdapter.notifyItemChanged(position);
                }else {
                    // A non-200 code shows the server's message and leaves the row unchanged.
                    ToastUtil.showToast(attentionBean.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<UserAttentionBean> call, Throwable t) {
                // A network failure shows the exception's message as a toast.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
