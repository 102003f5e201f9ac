/*
 * Shows a daily invitation ranking. The first three entries fill fixed podium views and the rest
 * fill a RecyclerView list. getYranknnew sends the request from initData and again on each
 * pull-to-refresh. Its callback refills dataDTOList, which is the list the adapter was built over,
 * and records the podium user ids in userId1 to userId3. Taps on a podium avatar or a list avatar
 * open PersonHomeActivity with that entry's onlyId; the record and today buttons open their own
 * screens.
 */
package com.torsalio.wallpaper.activity.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.RankListAdapter;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.RankBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.RefreshInitUtils;
import com.torsalio.wallpaper.utils.ToastUtil;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankActivity extends BaseActivity {
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.rank_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.iv_head_cover_1)
    ImageView ivHeadCover1;
    @BindView(R.id.iv_head_cover_2)
    ImageView ivHeadCover2;
    @BindView(R.id.iv_head_cover_3)
    ImageView ivHeadCover3;

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;

    @BindView(R.id.tv_one_reward)
    TextView tvOneReward;
    @BindView(R.id.tv_two_reward)
    TextView tvTwoReward;
    @BindView(R.id.tv_three_reward)
    TextView tvThreeReward;

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_id1)
    TextView tvId1;
    @BindView(R.id.tv_id2)
    TextView tvId2;
    @BindView(R.id.tv_id3)
    TextView tvId3;

    RankListAdapter rankListAdapter;
    /**
     * Backing list passed to rankListAdapter and refilled in place, so notifyDataSetChanged is
     * enough for the adapter to see new rows; it only ever holds response entries from index 3
     * onward.
     */
    private List<RankBean.DailyActivityInfoListBean> dataDTOList = new ArrayList<>();
    /**
     * Reused for each podium tap; it is replaced with a fresh Bundle before every launch.
     */
    Bundle bundle;
    /**
     * onlyId of the first, second and third response entries. They are reset to null on each
     * code-200 response and set only for positions present, and a null value makes that podium
     * avatar ignore taps.
     */
    private String userId1, userId2, userId3;

    @Override
    protected int initLayout() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initView() {

        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets the same list instance as dataDTOList, so it must not be reassigned,
        // only cleared and refilled.
        rankListAdapter = new RankListAdapter(dataDTOList, R.layout.item_rank_list);
        recyclerView.setAdapter(rankListAdapter);


        rankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rankListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the avatar child view opens a profile. position indexes the adapter data,
                // which starts at response index 3, so position 0 is the fourth-ranked entry.
                if (view.getId() == R.id.home_image) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", rankListAdapter.getData().get(position).getOnlyId());
                    IntentUtil.overlay(RankActivity.this, PersonHomeActivity.class, bundle);
                }
            }
        });

        // Pull-to-refresh reloads the whole ranking. Every callback path calls finishRefresh, so
        // the spinner stops whether the call succeeds, fails or returns no body.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getYranknnew();
            }
        });

    }

    @Override
    protected void initData() {
        getYranknnew();
    }


    @OnClick({R.id.iv_back, R.id.iv_head_cover_1, R.id.iv_head_cover_2, R.id.iv_head_cover_3, R.id.iv_record, R.id.iv_today})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head_cover_1:
                // Guards taps when the response had fewer entries than this podium slot; with only
                // one entry, taps on covers 2 and 3 do nothing.
                if (userId1 != null) {
                    bundle = new Bundle();
                    bundle.putString("userId", userId1);
                    IntentUtil.overlay(this, PersonHomeActivity.class, bundle);
                }

                break;
            case R.id.iv_head_cover_2:
                if (userId2 != null) {
                    bundle = new Bundle();
                    bundle.putString("userId", userId2);
                    IntentUtil.overlay(this, PersonHomeActivity.class, bundle);
                }
                break;
            case R.id.iv_head_cover_3:
                if (userId3 != null) {
                    bundle = new Bundle();
                    bundle.putString("userId", userId3);
                    IntentUtil.overlay(this, PersonHomeActivity.class, bundle);
                }
                break;
            case R.id.iv_record:
                IntentUtil.overlay(this, RankRecordActivity.class);
                break;
            case R.id.iv_today:
                IntentUtil.overlay(this, TodayRecordActivity.class);
                break;
        }
    }


    /**
     * 邀请排行榜
     */
    private void getYranknnew() {
        // The request carries no fields of its own: only what RetrofitManager.addPublicParams
        // adds, passed through RSAUtils.getEntryData, whose string is the single argument of
        // getDialyranknnew.
        JSONObject js = new JSONObject();
        String s = RSAUtils.getEntryData(RetrofitManager.addPublicParams(js));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getDialyranknnew(s).enqueue(new Callback<RankBean>() {
            @Override
            public void onResponse(Call<RankBean> call, Response<RankBean> response) {
                RankBean bean = response.body();
                // Retrofit returns a null body for unsuccessful HTTP responses, so this ends both
                // refresh states and shows the HTTP status message instead of touching the views.
                if (bean == null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.showToast(response.message());
                    return;
                }
                // Only code 200 updates the screen; any other code falls through to the
                // finishRefresh calls below with no message.
                if (bean.getCode() == 200) {
                    dataDTOList.clear();
                    // Cleared before filling so that a shorter ranking than the previous one
                    // leaves no stale tap targets.
                    userId1 = null;
                    userId2 = null;
                    userId3 = null;
                    // Starts at 3 because indexes 0 to 2 go to the podium. With 5 entries the list
                    // gets indexes 3 and 4; with 3 or fewer it stays empty.
                    for (int i = 3; i < bean.getDailyActivityInfoList().size(); i++) {
                        dataDTOList.add(bean.getDailyActivityInfoList().get(i));
                    }
                    // Size picks how many podium slots are filled: 1 fills slot one, 2 fills slots
                    // one and two, and 3 or more fill all three. Each slot shows "邀请" plus userNum
                    // (12 gives "邀请12"), "奖励" plus bonus, "ID:" plus the invitation code, the
                    // name, and a circular avatar loaded by GlideUtil.
                    if (bean.getDailyActivityInfoList().size() == 1) {
                        userId1 = bean.getDailyActivityInfoList().get(0).getOnlyId();
                        tvOne.setText("邀请" + bean.getDailyActivityInfoList().get(0).getUserNum());
                        tvOneReward.setText("奖励" + bean.getDailyActivityInfoList().get(0).getBonus());
                        tvId1.setText("ID:" + bean.getDailyActivityInfoList().get(0).getInvitationCode());
                        tvName1.setText(bean.getDailyActivityInfoList().get(0).getUserName());
                        GlideUtil.GlideCircularImg(bean.getDailyActivityInfoList().get(0).getHeadImg(), ivHeadCover1);
                    } else if (bean.getDailyActivityInfoList().size() == 2) {
                        userId1 = bean.getDailyActivityInfoList().get(0).getOnlyId();
                        userId2 = bean.getDailyActivityInfoList().get(1).getOnlyId();
                        tvName1.setText(bean.getDailyActivityInfoList().get(0).getUserName());
                        tvName2.setText(bean.getDailyActivityInfoList().get(1).getUserName());
                        tvId1.setText("ID:" + bean.getDailyActivityInfoList().get(0).getInvitationCode());
                        tvId2.setText("ID:" + bean.getDailyActivityInfoList().get(1).getInvitationCode());

                        tvOne.setText("邀请" + bean.getDailyActivityInfoList().get(0).getUserNum());
                        tvOneReward.setText("奖励" + bean.getDailyActivityInfoList().get(0).getBonus());
                        GlideUtil.GlideCircularImg(bean.getDailyActivityInfoList().get(0).getHeadImg(), ivHeadCover1);

                        tvTwo.setText("邀请" + bean.getDailyActivityInfoList().get(1).getUserNum());
                        tvTwoReward.setText("奖励" + bean.getDailyActivityInfoList().get(1).getBonus());
                        GlideUtil.GlideCircularImg(bean.getDailyActivityInfoList().get(1).getHeadImg(), ivHeadCover2);

                    } else if (bean.getDailyActivityInfoList().size() >= 3) {
                        userId1 = bean.getDailyActivityInfoList().get(0).getOnlyId();
                        userId2 = bean.getDailyActivityInfoList().get(1).getOnlyId();
                        userId3 = bean.getDailyActivityInfoList().get(2).getOnlyId();
                        tvOne.setText("邀请" + bean.getDailyActivityInfoList().get(0).getUserNum());
                        tvOneReward.setText("奖励" + bean.getDailyActivityInfoList().get(0).getBonus());
                        GlideUtil.GlideCircularImg(bean.getDailyActivityInfoList().get(0).getHeadImg(), ivHeadCover1);

                        tvTwo.setText("邀请" + bean.getDailyActivityInfoList().get(1).getUserNum());
                        tvTwoReward.setText(" 奖励" + bean.getDailyActivityInfoList().get(1).getBonus());
                        GlideUtil.GlideCircularImg(bean.getDailyActivityInfoList().get(1).getHeadImg(), ivHeadCover2);

                        tvThree.setText("邀请" + bean.getDailyActivityInfoList().get(2).getUserNum());
                        tvThreeReward.setText("奖励" + bean.getDailyActivityInfoList().get(2).getBonus());
                        GlideUtil.GlideCircularImg(bean.getDailyActivityInfoList().get(2).getHeadImg(), ivHeadCover3);

                        tvName1.setText(bean.getDailyActivityInfoList().get(0).getUserName());
                        tvName2.setText(bean.getDailyActivityInfoList().get(1).getUserName());
                        tvName3.setText(bean.getDailyActivityInfoList().get(2).getUserName());

                        tvId1.setText("ID:" + bean.getDailyActivityInfoList().get(0).getInvitationCode());
                        tvId2.setText("ID:" + bean.getDailyActivityInfoList().get(1).getInvitationCode());
                        tvId3.setText("ID:" + bean.getDailyActivityInfoList().get(2).getInvitationCode());

                    }
                    // The empty-string concatenation turns the bonus pool value into text,
                    // whatever its numeric type.
                    tvCount.setText("" + bean.getBonusPool());
                    // Runs after both the list and the podium are set, so the list redraws once
                    // per response.
                    rankListAdapter.notifyDataSetChanged();
                }

                // Reached for every non-null body, whether or not the code was 200.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<RankBean> call, Throwable t) {
                // Network or conversion failure: stop both refresh states and show the throwable's
                // message.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

}
