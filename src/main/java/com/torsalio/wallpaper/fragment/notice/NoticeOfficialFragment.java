/*
 * Shows a paged list of notice messages in a pull-to-refresh RecyclerView. initView connects the
 * adapter to the shared dataDTOList and installs the refresh and load-more listeners, and
 * onLazyLoad starts the first fetch. Every fetch goes through getData. It builds a JSON request
 * from the current beginIndex, sends it asynchronously and appends the returned items to
 * dataDTOList. beginIndex is the only paging state: load-more raises it before fetching, refresh
 * resets it to zero after clearing the list, and a rejected or failed fetch steps it back by one.
 */
package com.torsalio.wallpaper.fragment.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.NoticeOfficialAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.NoticeCommentBean;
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

public class NoticeOfficialFragment extends BaseLazyLoadFragment {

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
     * Created in initView. Each change to dataDTOList is followed by notifyDataSetChanged on this
     * adapter, and that call is what updates the rows.
     */
    NoticeOfficialAdapter homeListAdapter;

    /**
     * Page counter sent as beginIndex. It starts at 0 and rises by one per load-more, so two
     * load-mores after the first page send 1 and then 2. A page that does not arrive lowers it by
     * one again, but never below 0.
     */
    private int beginIndex;

    /**
     * All items shown so far across pages. Refresh clears it, and each accepted response appends
     * its page to it.
     */
    private List<NoticeCommentBean.MessageNoticeListDTO> dataDTOList = new ArrayList<>();

    public NoticeOfficialFragment() {
    }

    @Override
    public void onLazyLoad() {
        // Fetches with the current beginIndex, which is 0 unless a listener has already changed
        // it.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_all;
    }

    @Override
    protected void initView() {
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //创建并设置Adapter
        homeListAdapter = new NoticeOfficialAdapter(dataDTOList, R.layout.item_notice_official_list);
        // The adapter is given dataDTOList, so the listeners and callbacks below change that list
        // and then notify the adapter.
        recyclerView.setAdapter(homeListAdapter);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so getData asks for the next page. The callbacks undo
                // this if that page does not arrive.
                beginIndex++;
                getData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                beginIndex = 0;
                // Clearing and notifying before the fetch removes stale rows at once. The first
                // page then appends to an empty list instead of duplicating old items.
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    private void getData() {
        JSONObject jsonObj = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            // Paging goes in searchCriteria with a fixed pageNum of 10, and messageNotice carries
            // a fixed messageType of 7.
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            JSONObject messageNotice = new JSONObject();
            messageNotice.put("messageType", 7);
            body.put("searchCriteria", searchCriteria);
            body.put("messageNotice", messageNotice);
            jsonObj.put("body", body);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever was put
            // before it.
            e.printStackTrace();
        }
        // Public parameters are added to the request object, and RSAUtils.getEntryData turns the
        // result into the string that is the only argument of getShowMsgList.
        String encryptBodyData1 = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObj));
        RetrofitManager
                .getInstance()
                .createReq(RequestApi.class)
                .getShowMsgList(encryptBodyData1)
                .enqueue(new Callback<NoticeCommentBean>() {
                    @Override
                    public void onResponse(@NonNull Call<NoticeCommentBean> call, @NonNull Response<NoticeCommentBean> response) {
                        NoticeCommentBean baseBean = response.body();
                        // Retrofit gives a null body for a non-2xx status. That case is treated as
                        // a lost page: the list is left alone, a raised beginIndex steps back, and
                        // both indicators stop.
                        if (baseBean == null) {
                            if (beginIndex > 0) {
                                beginIndex--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            return;
                        }
                        if (baseBean.getCode()==200) {
                            // An empty page closes load-more.
                            if (baseBean.getMessageNoticeList().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            dataDTOList.addAll(baseBean.getMessageNoticeList());

                            // The empty view depends on the whole list, not on this page. An empty
                            // first page shows the message, while an empty later page keeps the
                            // earlier items visible.
                            if (dataDTOList.size() == 0) {
                                tv_desc.setText("你还没有消息哦～");
                                ll_no.setVisibility(View.VISIBLE);
                            } else {
                                ll_no.setVisibility(View.GONE);
                            }
                            homeListAdapter.notifyDataSetChanged();
                            // A non-empty page reopens load-more. Refresh relies on this after an
                            // earlier empty page had closed it.
                            if (baseBean.getMessageNoticeList().size() > 0) {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                        } else if (beginIndex > 0) {
                            beginIndex--;
                        }
                        // Both indicators are finished because the same callback serves refresh
                        // and load-more, and only one of them is running.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(@NonNull Call<NoticeCommentBean> call, @NonNull Throwable t) {
                        // A failed call keeps the list as it was, steps a raised beginIndex back
                        // and stops both indicators.
                        if (beginIndex > 0) {
                            beginIndex--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }
}
