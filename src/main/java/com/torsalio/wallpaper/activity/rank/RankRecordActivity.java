/*
 * Lists the daily ranking record for one past day, starting with yesterday. initView formats
 * yesterday's date into tvDate and keeps its timestamp in today. The date picker turns the chosen
 * day into a day count from that timestamp, stores it in dayBefore and reloads. getData sends
 * dayBefore inside body.searchCriteria and refills dataDTOList, the list the adapter was built
 * over. It also shows the first entry's bonus pool in tvCount.
 */
package com.torsalio.wallpaper.activity.rank;

import android.os.Bundle;
import android.util.Log;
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
import com.torsalio.wallpaper.adapter.RankRecordListAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.RankRecordBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.TimePickerCustom;
import com.torsalio.wallpaper.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankRecordActivity extends BaseActivity {

    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_count)
    TextView tvCount;

    RankRecordListAdapter homeListAdapter;
    /**
     * Adapter backing list, cleared and refilled in place on each code-200 response.
     */
    private List<RankRecordBean.DailyActivityClaimInfoListBean> dataDTOList = new ArrayList<>();
    private String birth_day;
    /**
     * Value sent in searchCriteria.dayBefore. The first request from initData sends -1; after a
     * pick it holds the day count from DateUtil.
     */
    private long dayBefore = -1;
    /**
     * Despite its name, holds DateUtil's timestamp for yesterday's yyyy-MM-dd string. It is the
     * base that picked dates are measured against.
     */
    private long today;
    protected long date;

    @Override
    protected int initLayout() {
        return R.layout.activity_rank_record;
    }


    @Override
    protected void initView() {

        // Subtracting one DATE through Calendar rolls back across month and year boundaries, so
        // the first day of a month gives the last day of the previous one.
        Date currentTime = Calendar.getInstance().getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        calendar.add(Calendar.DATE, -1);

        Date oneDayBefore = calendar.getTime();
        // The same string is shown in tvDate and passed to DateUtil, so the label and the base
        // timestamp always match at start.
        String old = new SimpleDateFormat("yyyy-MM-dd").format(oneDayBefore);
        tvDate.setText(old);
        today = DateUtil.convertDateToYsetoday(old);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        homeListAdapter = new RankRecordListAdapter(dataDTOList, R.layout.item_rank_rocord_list);
        recyclerView.setAdapter(homeListAdapter);


        // Row taps are accepted but do nothing; only the avatar child view below reacts.
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.home_image) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", homeListAdapter.getData().get(position).getOnlyId());
                    IntentUtil.overlay(RankRecordActivity.this, PersonHomeActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @OnClick({R.id.iv_back, R.id.ll_date})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_date:
                showTimePickerView();
                break;
        }
    }


    /**
     * 每日排行记录
     */
    private void getData() {
        JSONObject js = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            // Builds {"body":{"searchCriteria":{"dayBefore":n}}} before the public params are
            // added and the whole object is passed through RSAUtils.getEntryData.
            searchCriteria.put("dayBefore", dayBefore);
            body.put("searchCriteria", searchCriteria);
            js.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("XiaoMiao", js.toString());
        String s = RSAUtils.getEntryData(RetrofitManager.addPublicParams(js));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getDailyRankRecordNew(s).enqueue(new Callback<RankRecordBean>() {
            @Override
            public void onResponse(Call<RankRecordBean> call, Response<RankRecordBean> response) {
                RankRecordBean bean = response.body();
                // A null body ends the call silently: no toast, and the list keeps its previous
                // rows.
                if (bean == null) return;
                if (bean.getCode() == 200) {
                    dataDTOList.clear();
                    // A missing list is treated as empty, so the screen clears instead of keeping
                    // the previous day's rows.
                    if (bean.getDailyActivityClaimInfoList() != null) {
                        dataDTOList.addAll(bean.getDailyActivityClaimInfoList());
                    }
                    homeListAdapter.notifyDataSetChanged();

                    // The pool total is read from the first entry, so an empty or missing list
                    // leaves tvCount showing its previous value.
                    if (!(bean.getDailyActivityClaimInfoList() == null) && bean.getDailyActivityClaimInfoList().size() != 0) {
                        tvCount.setText("" + bean.getDailyActivityClaimInfoList().get(0).getBonusPool());
                    }

                }
            }

            @Override
            public void onFailure(Call<RankRecordBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * 打开时间滚轮
     */
    private void showTimePickerView() {
        TimePickerCustom timePickerCustom = new TimePickerCustom(this, "日期", (year, month, day) -> {
            Log.e("timePickerCustom", year + "------" + month + "--------" + day);
            // Built from the picker's raw numbers, so single-digit months and days have no zero
            // padding, unlike the initial yyyy-MM-dd label.
            birth_day = year + "-" + month + "-" + day;
            tvDate.setText(birth_day);
            date = DateUtil.convertDateToTimestamp(year, month, day);
            // Measured from the yesterday timestamp in today, not from the current time. The
            // reload runs right after, so each pick issues exactly one request.
            dayBefore = DateUtil.getDaysBetweenTimestamps(today, date);
            getData();
        });
        timePickerCustom.show();
    }
}
