/*
 * Shows a vertical list of daily activity entries fetched from the server, and opens a person's
 * home page when the name in a row is tapped. initView builds the adapter over dataDTOList, and
 * initData starts getData. getData sends an encrypted request and, on a 200 response, refills that
 * same list in place before telling the adapter to redraw. The adapter and the activity share one
 * list instance, so every update clears and refills it instead of assigning a new list.
 */
package com.torsalio.wallpaper.activity.rank;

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
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.RankTodayListAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.RankTodayBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TodayRecordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    RankTodayListAdapter homeListAdapter;
    /**
     * This is the list object handed to the adapter in initView, and getData changes it in place;
     * assigning a new list to this field would cut it off from what the adapter shows.
     */
    private List<RankTodayBean.DailyActivityInfoListBean> dataDTOList = new ArrayList<>();

    @Override
    protected void initView() {
        tvTitle.setText("今日数据");

        // The list is vertical and not reversed, so the first server entry appears at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        homeListAdapter = new RankTodayListAdapter(dataDTOList, R.layout.item_rank_today_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_name child view leads anywhere; other child clicks routed here are
                // ignored.
                if (view.getId() == R.id.tv_name) {
                    Bundle bundle = new Bundle();
                    // Takes the only id of the entry at the clicked position from the adapter's
                    // data and passes it to PersonHomeActivity under the key "userId".
                    bundle.putString("userId", homeListAdapter.getData().get(position).getOnlyId());
                    IntentUtil.overlay(TodayRecordActivity.this, PersonHomeActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_today_record;
    }

    @OnClick({R.id.iv_back,})
    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }


    private void getData() {
        // The loading dialog is shown before the request, and both onResponse and onFailure
        // dismiss it, so either outcome closes it.
        mMiniLoadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        // The request body starts as an empty JSON object, passes through
        // RetrofitManager.addPublicParams and then RSAUtils.getEntryData, and the resulting string
        // is the only argument of the call.
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance()
                .createReq(RequestApi.class)
                .getShowdailyuser(data)
                .enqueue(new Callback<RankTodayBean>() {
                    @Override
                    public void onResponse(Call<RankTodayBean> call, Response<RankTodayBean> response) {
                        mMiniLoadingDialog.dismiss();
                        RankTodayBean myBean = response.body();
                        // A missing body leaves the current rows and the screen unchanged, with no
                        // message; Retrofit gives a null body for non-2xx HTTP statuses.
                        if (myBean == null) {
                            return;
                        }
                        // Any code other than 200 also leaves the rows as they are.
                        if (myBean.getCode() == 200) {
                            // The list is cleared before the null check, so a 200 reply with no
                            // info list leaves an empty screen instead of stale rows.
                            dataDTOList.clear();
                            if (myBean.getDailyActivityInfoList() != null) {
                                dataDTOList.addAll(myBean.getDailyActivityInfoList());
                            }
                            homeListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<RankTodayBean> call, Throwable t) {
                        mMiniLoadingDialog.dismiss();
                        // Network or parsing failures reach the user only as a toast of the
                        // throwable's message.
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

}
