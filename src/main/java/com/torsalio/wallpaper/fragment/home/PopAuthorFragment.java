/*
 * Shows a paged list of author rank entries for one store type, driven by SmartRefreshLayout
 * pull-to-refresh and load-more. initView reads the store type from the arguments and wires the
 * list, the adapter and both listeners. onLazyLoad, refresh and load-more all go through getData,
 * which builds a JSON body, passes it through RetrofitManager.addPublicParams and
 * RSAUtils.getEntryData, and enqueues the author rank request. The callbacks append to
 * dataDTOList, the same list the adapter was given, so notifyDataSetChanged shows the new rows.
 * beginIndex is the shared page counter: load-more raises it, refresh resets it to 0, and a failed
 * or non-200 reply lowers it again.
 */
package com.torsalio.wallpaper.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.AuthorListAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.AuthorBean;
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

public class PopAuthorFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    /**
     * Backing list shared with AuthorListAdapter; this class only appends to it or clears it in
     * place, so the adapter keeps seeing the same list object.
     */
    private List<AuthorBean.AuthorRankBean> dataDTOList = new ArrayList<>();
    AuthorListAdapter homeListAdapter;
    /**
     * Page counter sent as beginIndex; it starts at 0 and moves by one per load-more, not by the
     * page size of 10.
     */
    private int beginIndex;
    private int storeType;

    public PopAuthorFragment() {
    }

    /**
     * Keeping storeType in the arguments Bundle lets initView restore it when the fragment is
     * recreated through the empty constructor, which leaves the field at 0.
     */
    public PopAuthorFragment(int storeType) {
        this.storeType = storeType;
        Bundle args = new Bundle();
        args.putInt("storeType", storeType);
        setArguments(args);
    }

    @Override
    public void onLazyLoad() {
        getData();
    }


    @Override
    protected void initView() {
        // When arguments exist they override the field; with none, storeType keeps the
        // constructor's value, 0 for the empty constructor.
        if (getArguments() != null) {
            storeType = getArguments().getInt("storeType");
        }
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new AuthorListAdapter(mActivity, dataDTOList, R.layout.item_author_list, storeType);
        recyclerView.setAdapter(homeListAdapter);
        // Item clicks are accepted but do nothing.
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request so getData asks for the next page; from
                // 0 it asks for beginIndex 1, and a failure steps it back to 0 so the next
                // load-more retries page 1.
                beginIndex++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset and clear before fetching so the first page replaces the old rows instead
                // of being appended after them; notifyDataSetChanged runs at once so the adapter
                // holds no positions for removed rows.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    private void getData() {

        JSONObject param = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);  //数量

            JSONObject storeConfig = new JSONObject();
            storeConfig.put("storeType", storeType);
            body.put("searchCriteria", searchCriteria);
            body.put("storeConfig", storeConfig);
            param.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON goes through addPublicParams and then getEntryData in that order, and the
        // resulting string is the single argument of getAuthorRank.
        String json = RetrofitManager.addPublicParams(param);
        String data = RSAUtils.getEntryData(json);
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getAuthorRank(data)
                .enqueue(new Callback<AuthorBean>() {
                    @Override
                    public void onResponse(Call<AuthorBean> call, Response<AuthorBean> response) {
                        AuthorBean authorBean = response.body();
                        // Retrofit gives a null body for non-2xx replies. This stops both
                        // indicators and returns before any list update.
                        if (authorBean == null) {
                            if (beginIndex > 0) {
                                beginIndex--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            return;
                        }
                        // Only code 200 touches the list; any other code leaves the rows as they
                        // are and undoes the load-more step.
                        if (authorBean.getCode() == 200) {
                            // An empty page marks the end for load-more; a non-empty one clears
                            // that mark with setNoMoreData(false), so a later refresh that returns
                            // rows enables loading again.
                            if (authorBean.getAuthorRank().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            dataDTOList.addAll(authorBean.getAuthorRank());

                            homeListAdapter.notifyDataSetChanged();
                            if (authorBean.getAuthorRank().size() != 0) {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                        } else if (beginIndex > 0) {
                            beginIndex--;
                        }
                        // Both indicators are finished because the same request serves refresh and
                        // load-more, and either may be running.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<AuthorBean> call, Throwable t) {
                        // On failure the list keeps its rows and a raised beginIndex steps back.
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
        return R.layout.fragment_static;
    }

}
