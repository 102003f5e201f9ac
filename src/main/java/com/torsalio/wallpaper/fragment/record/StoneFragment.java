/*
 * Shows a paged list of bonus log records for one bonusType, and pops up a record's remark when
 * its status icon is tapped. bonusType is passed to the constructor, restored from the arguments
 * in initView and sent with every request. initView connects the adapter to dataDTOList and
 * installs the child-click, refresh and load-more listeners, and onLazyLoad starts the first
 * fetch. getData builds and sends each request and appends the returned page. beginIndex is the
 * shared paging state: load-more raises it, refresh resets it to zero after clearing the list, and
 * a lost page lowers it.
 */
package com.torsalio.wallpaper.fragment.record;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.StoneRecordAdapter;
import com.torsalio.wallpaper.base.BaseLazyLoadFragment;
import com.torsalio.wallpaper.bean.GoldListBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.DialogUtils;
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

public class StoneFragment extends BaseLazyLoadFragment {

    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;

    /**
     * Created in initView. Its getData() supplies the record for a clicked position, and
     * notifyDataSetChanged follows every change to dataDTOList.
     */
    StoneRecordAdapter homeListAdapter;

    /**
     * Page counter sent as beginIndex. It is 0 for the first page and rises by one per load-more,
     * so two load-mores send 1 and then 2. A lost load-more page lowers it by one, never below 0.
     */
    private int beginIndex;
    /**
     * Sent unchanged with every request. It stays 0 when the fragment was built without arguments.
     */
    private int bonusType;

    /**
     * All records shown so far. Refresh clears it, and responses with code 200 append to it.
     */
    private List<GoldListBean.NleeBonusLogListBean> dataDTOList = new ArrayList<>();

    public StoneFragment() {
    }

    /**
     * Recreation by the framework goes through the no-arg constructor, so bonusType is also kept in
     * the arguments, where initView reads it back.
     */
    @SuppressLint("ValidFragment")
    public StoneFragment(int type) {
        // Assigned directly as well as into the arguments, so the field is set before initView
        // reads the arguments back.
        this.bonusType = type;
        Bundle args = new Bundle();
        args.putInt("bonusType", type);
        setArguments(args);
    }

    @Override
    public void onLazyLoad() {
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent.
            bonusType = getArguments().getInt("bonusType");
        }
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //创建并设置Adapter
        homeListAdapter = new StoneRecordAdapter(dataDTOList, R.layout.item_gold_list);
        recyclerView.setAdapter(homeListAdapter);

        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on child views other than iv_status are ignored.
                if (view.getId() == R.id.iv_status) {
                    // A null or empty remark shows nothing. Otherwise the remark text fills the
                    // dialog.
                    if (!TextUtils.isEmpty(homeListAdapter.getData().get(position).getRemark())) {
                        // The view is inflated with no parent and handed to
                        // DialogUtils.showCenterDialog. The text and button are then looked up in
                        // popView.
                        View popView = LayoutInflater.from(mActivity).inflate(R.layout.pop_fail, null);
                        Dialog bgSetDialog = DialogUtils.showCenterDialog(mActivity, popView);
                        TextView textView = popView.findViewById(R.id.tv_text);
                        TextView agreeView = popView.findViewById(R.id.tv_agree);
                        textView.setText(homeListAdapter.getData().get(position).getRemark());
                        // The agree button only dismisses this dialog. A new dialog is built on
                        // each click.
                        agreeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bgSetDialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before getData so the next page is requested. The callbacks step it back
                // if that page is lost.
                beginIndex++;
                getData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                beginIndex = 0;
                // The list is cleared and the adapter notified first, so page 0 is appended to an
                // empty list.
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
            // Each request carries the page counter, a fixed pageNum of 10 and this fragment's
            // bonusType.
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            searchCriteria.put("bonusType", bonusType);

            body.put("searchCriteria", searchCriteria);
            jsonObj.put("body", body);
        } catch (JSONException e) {
            // On a JSONException the error is only printed, and the request is still sent.
            e.printStackTrace();
        }
        // The request object, with public parameters added by RetrofitManager, is turned by
        // RSAUtils.getEntryData into the string passed to getShowbusinessInfo.
        String encryptBodyData1 = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObj));
        RetrofitManager
                .getInstance()
                .createReq(RequestApi.class)
                .getShowbusinessInfo(encryptBodyData1)
                .enqueue(new Callback<GoldListBean>() {
                    @Override
                    public void onResponse(@NonNull Call<GoldListBean> call, @NonNull Response<GoldListBean> response) {
                        GoldListBean baseBean = response.body();
                        // A null body, which Retrofit gives for a non-2xx status, leaves the list
                        // unchanged, steps back a raised beginIndex and stops both indicators.
                        if (baseBean == null) {
                            if (beginIndex > 0) {
                                beginIndex--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            return;
                        }
                        // Only a 200 code changes the list. Other codes and failures step a
                        // load-more's page back and stop both indicators.
                        if (baseBean.getCode() == 200) {
                            // An empty page closes load-more, and a non-empty one reopens it, so
                            // paging can continue after a refresh.
                            if (baseBean.getNleeBonusLogList().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                            dataDTOList.addAll(baseBean.getNleeBonusLogList());

                            // Also runs for an empty page, because a refresh may have just cleared
                            // the list.
                            homeListAdapter.notifyDataSetChanged();
                        } else if (beginIndex > 0) {
                            beginIndex--;
                        }
                        // Both indicators are finished on each path because this callback serves
                        // refresh and load-more alike.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(@NonNull Call<GoldListBean> call, @NonNull Throwable t) {
                        // A network failure keeps the list as it was.
                        if (beginIndex > 0) {
                            beginIndex--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }
                });
    }
}
