/*
 * Shows a paged list of notices requested with messageType 6, with pull-to-refresh and load-more.
 * A row tap opens CommunityDetailActivity, and a tap on a row's head_image opens
 * PersonHomeActivity. getData requests one page for the current beginIndex and appends it to
 * dataDTOList, which the adapter was built with. Load-more raises beginIndex first, refresh resets
 * it to 0 and clears the list, and a failed or non-200 reply steps it back.
 */
package com.torsalio.wallpaper.fragment.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class NoticeLikeFragment extends BaseLazyLoadFragment {
    /**
     * Package-private so NoticeLikeFragment_ViewBinding, in the same package, can set these
     * fields.
     */
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Zero-based page cursor; it never goes below 0, because each step back is guarded by
     * beginIndex > 0.
     */
    private int beginIndex; //分页
    private List<NoticeCommentBean.MessageNoticeListDTO> dataDTOList = new ArrayList<>();
    NoticeComentAdapter homeListAdapter;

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
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read from homeListAdapter.getData() at the clicked position,
                // and its getOnlyId is passed under key id.
                Bundle mBundle = new Bundle();
                mBundle.putString("id", homeListAdapter.getData().get(position).getOnlyId());
                IntentUtil.overlay(mActivity, CommunityDetailActivity.class, mBundle);
            }
        });
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the head_image child opens a profile, the liker's. Other registered child
                // ids fall through with no action.
                switch (view.getId()) {
                    case R.id.head_image:
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", homeListAdapter.getData().get(position).getFromUserOnlyId());
                        IntentUtil.overlay(mActivity, PersonHomeActivity.class, bundle);
                        break;
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Step to the next page before requesting; a failed reply steps back, e.g. 4 to 5
                // and back to 4, so the next load-more asks for the same page again.
                beginIndex += 1;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clear and notify before requesting so the first page replaces the old rows
                // rather than being appended after them.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    private void getData() {
        // Body sent: searchCriteria with beginIndex and pageNum 10, and messageNotice with
        // messageType 6; a JSONException is printed and the request still goes out.
        JSONObject parmMap = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("beginIndex", beginIndex);
            jsonObject2.put("pageNum", 10);
            JSONObject jsonObject3 = new JSONObject();
            jsonObject3.put("messageType", 6);
            jsonObject.put("searchCriteria", jsonObject2);
            jsonObject.put("messageNotice", jsonObject3);
            parmMap.put("body", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON goes through RetrofitManager.addPublicParams and RSAUtils.getEntryData, and
        // getShowMsgList sends the resulting string.
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(parmMap));

        RetrofitManager.getInstance().createReq(RequestApi.class).getShowMsgList(data).enqueue(new Callback<NoticeCommentBean>() {
            @Override
            public void onResponse(Call<NoticeCommentBean> call, Response<NoticeCommentBean> response) {
                NoticeCommentBean baseModel = response.body();
                // Retrofit returns a null body for non-2xx responses.
                if (baseModel == null) {
                    if (beginIndex > 0) {
                        beginIndex -= 1;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                // Any code other than 200 leaves the list unchanged and only undoes the cursor
                // step.
                if (baseModel.getCode() == 200) {
                    // An empty page puts the footer into its no-more-data state; the next
                    // non-empty page clears it again below.
                    if (baseModel.getMessageNoticeList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    dataDTOList.addAll(baseModel.getMessageNoticeList());
                    // The empty state follows the accumulated list: it shows only when nothing at
                    // all has been loaded, e.g. a refresh returning 0 items.
                    if (dataDTOList.size() == 0) {
                        tv_desc.setText("你还没有消息哦～");
                        ll_no.setVisibility(View.VISIBLE);
                    } else {
                        ll_no.setVisibility(View.GONE);
                    }
                    homeListAdapter.notifyDataSetChanged();
                    if (baseModel.getMessageNoticeList().size() > 0) {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                } else if (beginIndex > 0) {
                    beginIndex -= 1;
                }
                // Both indicators end on every non-null reply, since either a refresh or a
                // load-more may have started it.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<NoticeCommentBean> call, Throwable t) {
                // Failure also undoes the load-more step; at beginIndex 0 nothing is undone.
                if (beginIndex > 0) {
                    beginIndex -= 1;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

}
