/*
 * Shows a paged list of notice messages in a pull-to-refresh RecyclerView. Tapping an avatar opens
 * a profile, and a second row button sends a follow request. onLazyLoad fetches page 0. A
 * pull-down resets beginIndex and clears the list, and load-more increments beginIndex. getData's
 * callback appends the page, shows or hides the empty view, sets the no-more-data flag and stops
 * the indicators, rolling beginIndex back on any failure. getAttention works apart from paging: it
 * changes no list state and reports only errors, as toasts.
 */
package com.torsalio.wallpaper.fragment.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.NoticeFansAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.NoticeCommentBean;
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

public class NoticeFansFragment extends BaseLazyLoadFragment {

    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    NoticeFansAdapter homeListAdapter;
    /**
     * Zero-based page number: it rises by one per load-more, drops back by one when that page
     * fails, and is reset to 0 on refresh.
     */
    private int beginIndex;
    /**
     * Holds all pages since the last refresh. It is passed to the adapter once and never replaced,
     * and every change is followed by notifyDataSetChanged.
     */
    private List<NoticeCommentBean.MessageNoticeListDTO> dataDTOList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_all;
    }

    @Override
    public void onLazyLoad() {
        getData();
    }

    @Override
    protected void initView() {
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new NoticeFansAdapter(dataDTOList, R.layout.item_fans_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The avatar opens the profile of the row's fromUserOnlyId, passed under the key
                // "userId".
                if (view.getId() == R.id.head_image) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", homeListAdapter.getData().get(i).getFromUserOnlyId());
                    IntentUtil.overlay(mActivity, PersonHomeActivity.class, bundle);
                } else if (view.getId() == R.id.tv_atten) {
                    getAttention(i);
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so getData asks for the next page; the callback
                // undoes it on failure, so the next load-more retries the same page.
                beginIndex++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request removes the old rows at once and keeps
                // page 0 from being appended after them.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    //获取粉丝消息列表
    private void getData() {
        // Same request shape as a comment list, with messageType 2 under messageNotice and a page
        // size of 10. If a put throws, the error is printed and the partly built object is still
        // sent.
        JSONObject object = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            JSONObject messageNotice = new JSONObject();
            messageNotice.put("messageType", 2);
            body.put("searchCriteria", searchCriteria);
            body.put("messageNotice", messageNotice);
            object.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Public parameters are merged in before RSAUtils.getEntryData turns the object into the
        // single string argument.
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(object));

        RetrofitManager.getInstance().createReq(RequestApi.class).getShowMsgList(entryData).enqueue(new Callback<NoticeCommentBean>() {
            @Override
            public void onResponse(Call<NoticeCommentBean> call, Response<NoticeCommentBean> response) {
                NoticeCommentBean dataBean = response.body();
                // A null body is treated like a failure: the page is rolled back, both indicators
                // stop, and the list keeps its rows.
                if (dataBean == null) {
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (dataBean.getCode() == 200) {
                    // An empty page moves the footer into its no-more-data state, while the
                    // empty-view check below still runs.
                    if (dataBean.getMessageNoticeList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    dataDTOList.addAll(dataBean.getMessageNoticeList());
                    // Decided on the accumulated list, so the empty view appears only when no page
                    // since the last refresh had rows.
                    if (dataDTOList.size() == 0) {
                        tv_desc.setText("你还没有消息哦～");
                        ll_no.setVisibility(View.VISIBLE);
                    } else {
                        ll_no.setVisibility(View.GONE);
                    }
                    homeListAdapter.notifyDataSetChanged();
                    // Set from this page alone: true for an empty page, false for a page with
                    // rows, so reaching the end and then refreshing turns load-more back on.
                    smartRefreshLayout.setNoMoreData(dataBean.getMessageNoticeList().size() == 0);
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                // Runs on both the success and error-code paths so whichever indicator started the
                // request is stopped.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<NoticeCommentBean> call, Throwable t) {
                // Transport or conversion failure: same rollback and indicator cleanup as a null
                // body.
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    //关注
    private void getAttention(int id) {
        // Sends body.community.authorId, taken from the row's getOnlyId() at position id. A
        // JSONException is printed and the request is still sent.
        JSONObject object = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject community = new JSONObject();
            community.put("authorId", homeListAdapter.getData().get(id).getOnlyId());
            body.put("community", community);
            object.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(object));

        // The call's body is ignored when the code is 200, so the row and its button are not
        // updated here.
        RetrofitManager.getInstance().createReq(RequestApi.class).getAttention(entryData).enqueue(new Callback<UserAttentionBean>() {
            @Override
            public void onResponse(Call<UserAttentionBean> call, Response<UserAttentionBean> response) {
                UserAttentionBean dataBean = response.body();
                // A null body, such as from a non-2xx HTTP reply, is dropped without any message.
                if (dataBean == null) {
                    return;
                }
                // Any other code shows the server's resMsg as a toast.
                if (dataBean.getCode() != 200) {
                    ToastUtil.showToast(dataBean.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<UserAttentionBean> call, Throwable t) {
                // Transport or parsing failures show the exception's message.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
