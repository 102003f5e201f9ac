/*
 * Shows a paged list of notice messages in a pull-to-refresh RecyclerView and opens a detail or
 * profile screen when a row is tapped. onLazyLoad fetches page 0. A pull-down resets to page 0 and
 * clears the list, and each load-more raises beginIndex by one before calling getData. getData's
 * asynchronous callback appends the page to dataDTOList, shows or hides the empty-state layout and
 * stops the refresh header and footer. beginIndex is the only paging state, and it is rolled back
 * whenever a page fails so the next load-more asks for the same page again.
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
import com.torsalio.wallpaper.activity.detail.CommunityDetailActivity;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.NoticeComentAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.NoticeCommentBean;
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

public class NoticeCommentFragment extends BaseLazyLoadFragment {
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
    /**
     * Built in initView over dataDTOList; both click listeners look rows up through its getData()
     * by position.
     */
    NoticeComentAdapter homeListAdapter;
    /**
     * Zero-based page number sent as beginIndex. It moves by one per load-more, not by the number
     * of rows, and goes back to 0 on refresh.
     */
    private int beginIndex;
    /**
     * Holds every page received since the last refresh. It is handed to the adapter once and never
     * replaced, only cleared or appended to, and each change is followed by notifyDataSetChanged.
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
        homeListAdapter = new NoticeComentAdapter(dataDTOList, R.layout.item_notice_comment_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Position i indexes the adapter's data, and that row's onlyId goes to the detail
                // screen under the key "id".
                bundle.putString("id", homeListAdapter.getData().get(i).getOnlyId());
                IntentUtil.overlay(mActivity, CommunityDetailActivity.class, bundle);
            }
        });
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Only the avatar view is acted on; a child click with any other view id does
                // nothing here.
                if (view.getId() == R.id.head_image) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", homeListAdapter.getData().get(i).getFromUserOnlyId());
                    IntentUtil.overlay(mActivity, PersonHomeActivity.class, bundle);
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advance before requesting so getData sends the next page, e.g. with pages 0 and
                // 1 shown beginIndex becomes 2; the callback undoes this if the page fails.
                beginIndex++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging is reset and the list emptied before the request, so page 0 replaces the
                // old rows instead of being appended after them; notifying now removes the old
                // rows from the screen at once.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    //获取评论消息列表
    private void getData() {
        // Nests searchCriteria (beginIndex, pageNum 10) and messageNotice (messageType 3) under
        // "body". If a put throws, the exception is only printed and the request still goes out
        // with whatever was built.
        JSONObject object = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            JSONObject messageNotice = new JSONObject();
            messageNotice.put("messageType", 3);
            body.put("searchCriteria", searchCriteria);
            body.put("messageNotice", messageNotice);
            object.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Public parameters are added to the JSON first, then the whole object goes through
        // RSAUtils.getEntryData, whose string is the request's only argument.
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(object));

        RetrofitManager.getInstance().createReq(RequestApi.class).getShowMsgList(entryData).enqueue(new Callback<NoticeCommentBean>() {
            @Override
            public void onResponse(Call<NoticeCommentBean> call, Response<NoticeCommentBean> response) {
                NoticeCommentBean dataBean = response.body();
                // A null body, which Retrofit returns for a non-2xx reply, counts as a failed
                // page: the load-more step is undone, both indicators stop, and the list is left
                // unchanged.
                if (dataBean == null) {
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (dataBean.getCode() == 200) {
                    // An empty page ends paging and puts the footer into its no-more-data state;
                    // the list and the empty view are still updated below.
                    if (dataBean.getMessageNoticeList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    dataDTOList.addAll(dataBean.getMessageNoticeList());
                    // The empty view follows the accumulated list, not this page: an empty third
                    // page after two full ones leaves it hidden.
                    if (dataDTOList.size() == 0) {
                        tv_desc.setText("你还没有消息哦～");
                        ll_no.setVisibility(View.VISIBLE);
                    } else {
                        ll_no.setVisibility(View.GONE);
                    }
                    homeListAdapter.notifyDataSetChanged();
                    // A page with rows clears any earlier no-more-data flag, for example after a
                    // refresh that follows reaching the end.
                    if (dataBean.getMessageNoticeList().size() > 0) {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                // Both finish calls run so that whichever gesture started the request, refresh or
                // load-more, stops its indicator.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<NoticeCommentBean> call, Throwable t) {
                // Transport or conversion failure gets the same rollback and indicator cleanup as
                // a null body.
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }
}
