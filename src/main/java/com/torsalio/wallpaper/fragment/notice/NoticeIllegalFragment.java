/*
 * Shows a paged list of notices requested with messageType 5, with pull-to-refresh and load-more,
 * and opens a contact dialog when an item's root view is tapped. initView sets up the
 * RecyclerView, the adapter and the refresh listeners. onLazyLoad and both listeners call getData,
 * which requests one page for the current beginIndex and appends the reply to dataDTOList.
 * beginIndex is the shared paging cursor: load-more raises it before the request, refresh resets
 * it to 0 and empties the list, and a failed or non-200 reply steps it back.
 * NoticeIllegalFragment_ViewBinding fills the bound view fields.
 */
package com.torsalio.wallpaper.fragment.notice;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.NoticeIllegalAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.NoticeCommentBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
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

public class NoticeIllegalFragment extends BaseLazyLoadFragment {
    /**
     * Bound views are package-private so the same-package NoticeIllegalFragment_ViewBinding can
     * assign them; they are null until it binds and again after its unbind.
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
     * Zero-based page cursor sent as beginIndex; it cannot drop below 0, because every step back
     * first checks beginIndex > 0 and refresh sets it to exactly 0.
     */
    private int beginIndex; //分页
    /**
     * The same list object is passed to the adapter and later changed here, by addAll in getData
     * and clear on refresh, each time followed by notifyDataSetChanged.
     */
    private List<NoticeCommentBean.MessageNoticeListDTO> dataDTOList = new ArrayList<>();
    NoticeIllegalAdapter homeListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_all;
    }

    /**
     * Lazy-load hook of BaseLazyLoadFragment; it requests the page at the current beginIndex,
     * which is 0 on first use.
     */
    @Override
    public void onLazyLoad() {
        getData();
    }

    @Override
    protected void initView() {
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        homeListAdapter = new NoticeIllegalAdapter(dataDTOList, R.layout.item_notice_illgeal_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is not used, so every item's root child opens the same dialog.
                switch (view.getId()) {
                    case R.id.root:
                        showService();
                        break;
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advance the cursor before requesting so getData asks for the next page; if that
                // request fails, the callback steps it back, e.g. 2 to 3 and back to 2, so the
                // next load-more retries the same page.
                beginIndex += 1;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset to the first page and empty the list before requesting, so the new first
                // page is not appended after old rows; notifying right away stops the RecyclerView
                // from showing rows that are gone.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    /**
     * Requests one page for the current beginIndex. The callback appends results and ends the
     * refresh and load-more indicators on failure or on any response.
     */
    private void getData() {
        // Request shape: body holds searchCriteria with beginIndex and a fixed pageNum of 10, and
        // messageNotice with messageType 5. A JSONException is only printed, so the request is
        // still sent with the keys put before it.
        JSONObject parmMap = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("beginIndex", beginIndex);
            jsonObject2.put("pageNum", 10);
            JSONObject jsonObject3 = new JSONObject();
            jsonObject3.put("messageType", 5);
            jsonObject.put("searchCriteria", jsonObject2);
            jsonObject.put("messageNotice", jsonObject3);
            parmMap.put("body", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON passes through RetrofitManager.addPublicParams and then RSAUtils.getEntryData,
        // and the resulting string is the only argument of getShowMsgList.
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(parmMap));

        RetrofitManager.getInstance().createReq(RequestApi.class).getShowMsgList(data).enqueue(new Callback<NoticeCommentBean>() {
            @Override
            public void onResponse(Call<NoticeCommentBean> call, Response<NoticeCommentBean> response) {
                NoticeCommentBean baseModel = response.body();
                // Retrofit gives a null body for non-2xx responses, and in that case beginIndex is
                // stepped back and the indicators are ended.
                if (baseModel == null) {
                    if (beginIndex > 0) {
                        beginIndex -= 1;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                // Only code 200 counts as success; any other code leaves the list untouched and
                // only undoes the cursor step.
                if (baseModel.getCode() == 200) {
                    // An empty page puts the footer into its no-more-data state, e.g. when page 3
                    // returns 0 items, and load-more stays stopped until a later non-empty page
                    // clears that state below.
                    if (baseModel.getMessageNoticeList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    dataDTOList.addAll(baseModel.getMessageNoticeList());
                    // The empty-state view follows the whole accumulated list, not this page: a
                    // refresh that returns 0 items shows it, while an empty later page keeps the
                    // earlier rows and keeps it hidden.
                    if (dataDTOList.size() == 0) {
                        tv_desc.setText("你还没有消息哦～");
                        ll_no.setVisibility(View.VISIBLE);
                    } else {
                        ll_no.setVisibility(View.GONE);
                    }
                    homeListAdapter.notifyDataSetChanged();
                    // A non-empty page resets the no-more-data state, e.g. after a refresh that
                    // follows an exhausted list.
                    if (baseModel.getMessageNoticeList().size() > 0) {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                } else if (beginIndex > 0) {
                    beginIndex -= 1;
                }
                // Both indicators are ended on every non-null reply, whichever gesture started the
                // request, since only one of them will be running.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<NoticeCommentBean> call, Throwable t) {
                // Network or conversion failure; the guard keeps a failed first page at beginIndex
                // 0.
                if (beginIndex > 0) {
                    beginIndex -= 1;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Inflates pop_connect into a centered dialog with three actions, each of which dismisses the
     * dialog first: close, write an email, or copy the support address.
     */
    private void showService() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_connect, null);
        Dialog bgSetDialog = DialogUtils.showCenterDialog(mActivity, contentView);
        TextView tv_copy = contentView.findViewById(R.id.tv_copy);
        TextView tv_email = contentView.findViewById(R.id.tv_email);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });
        tv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                // startActivity runs only if resolveActivity finds a handler for the SENDTO
                // intent, so with no email app the tap just closes the dialog.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@contact.example"});
                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    mActivity.startActivity(intent);
                }
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
                // Copies the same address the email action uses and confirms with a toast.
                CopyUtil.copy(mActivity, "support@contact.example");
                ToastUtil.showToast("已复制到粘贴板");
            }
        });
    }
}
