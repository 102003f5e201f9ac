/*
 * Drives a referral task screen with a paged, searchable list of invited users' task rows, a table
 * of agent bonus tiers, totals of claimed rewards, and a shareable invite card with a QR code.
 * initData fires the first page load plus the QR, totals and agent-table requests. Each request
 * builds a nested JSON body, adds shared params through RetrofitManager, encrypts it with RSAUtils
 * and enqueues a Retrofit call whose callback updates views directly. Refresh, load-more, typing
 * in the search box and successful task claims all reset or advance beginIndex and call getData,
 * which appends into dataDTOList, while dataRequestId discards responses from superseded calls.
 * Claim calls re-request the data they changed after a 200 code.
 */
package com.torsalio.wallpaper.activity.me;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.WriterException;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.activity.home.PersonHomeActivity;
import com.torsalio.wallpaper.adapter.TaskAgentListAdapter;
import com.torsalio.wallpaper.adapter.TaskListAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.AgentContentBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.InviteTaskBean;
import com.torsalio.wallpaper.bean.OriginalBean;
import com.torsalio.wallpaper.bean.QrCodeBean;
import com.torsalio.wallpaper.bean.TaskAgentBean;
import com.torsalio.wallpaper.bean.TaskErrorBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.CodeUtils;
import com.torsalio.wallpaper.utils.ConfigureUtils;
import com.torsalio.wallpaper.utils.CopyUtil;
import com.torsalio.wallpaper.utils.DateUtil;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.GlideUtil;
import com.torsalio.wallpaper.utils.ImageSaver;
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteTaskActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.ll_no)
    LinearLayout ll_no;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_agent)
    TextView tvAgent;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    /**
     * Page counter sent as beginIndex. It goes up by one on each load-more (down again if that
     * request fails) and returns to 0 whenever dataDTOList is cleared.
     */
    private int beginIndex;
    /**
     * Sequence number of the latest getData request. Responses carrying an older number are
     * ignored.
     */
    private int dataRequestId;
    /**
     * Task rows adapter. getData appends into dataDTOList and then notifies it, and the row click
     * handler reads rows back through its getData.
     */
    TaskListAdapter homeListAdapter;
    /**
     * Agent tier adapter over tastAgentData, which getAgentContent rebuilds on each successful
     * response.
     */
    TaskAgentListAdapter agentListAdapter;
    private List<InviteTaskBean.ThreeNStoneTaskInfoListDTO> dataDTOList = new ArrayList<>();
    private List<TaskAgentBean> tastAgentData = new ArrayList<>();
    /**
     * Per-tier counts parsed from topSecondAgent in the last agent response, summed into tvToday.
     */
    private List<Integer> sum = new ArrayList<>();
    /**
     * Search text from edtInput, sent as searchCriteria.onlyId; null until the first edit.
     */
    private String onlyId;
    private String content;
    /**
     * Countdown remaining in milliseconds, shared between startTimeDelay and its runnable.
     */
    long tickTime = 0;
    /**
     * Created with the activity on the main thread, so runnables posted to it run there and may
     * touch views.
     */
    Handler handler = new Handler();
    /**
     * Latest snapshot of the invite card, written by showPhoto's layout listener and read by its
     * share button.
     */
    Bitmap bitmap;
    /**
     * QR bitmap built by getQrCode and shown by showPhoto.
     */
    Bitmap myBm;

    @Override
    protected int initLayout() {
        return R.layout.activity_invite_task;
    }

    @OnClick({R.id.iv_back, R.id.ll_invite, R.id.tv_invite, R.id.ll_copy, R.id.tv_getall, R.id.tv_agent, R.id.ll_open})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_invite:
                getClaimAward();
                break;
            case R.id.tv_invite:
                showPhoto();
                break;
            case R.id.ll_copy:
                // Copies whatever tvCopy shows, which initData sets to the stored user's
                // invitation code.
                CopyUtil.copy(this, tvCopy.getText().toString());
                ToastUtil.showToast("已复制到粘贴板");
                break;
            case R.id.tv_getall:
                getClaimOriginal();
                break;
            case R.id.tv_agent:
                getAllBonusReward();
                break;
            case R.id.ll_open:
                // Toggles the details block, and the label text swaps between the expand and
                // collapse prompts to match the new state.
                if (llList.getVisibility() == View.GONE) {
                    llList.setVisibility(View.VISIBLE);
                    tvOpen.setText("点击收起数据");
                } else {
                    llList.setVisibility(View.GONE);
                    tvOpen.setText("点击展开数据");
                }
                break;
        }
    }


    @Override
    protected void initView() {
        tvTitle.setText("拉新任务");
        // Header and footer go to the shared refresh setup; the refresh and load-more listeners
        // are attached below.
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new TaskListAdapter(dataDTOList, R.layout.item_task_list);
        recyclerView.setAdapter(homeListAdapter);

        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setItemAnimator(new DefaultItemAnimator());
        agentListAdapter = new TaskAgentListAdapter(tastAgentData, R.layout.item_task_agent_list);
        recycler.setAdapter(agentListAdapter);
        // Tier buttons send a 1-based tier number, so the first row (position 0) claims upType 1
        // and the third row claims upType 3.
        agentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_get) {
                    getBonusReward(position + 1);
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances to the next page. getData rolls this back if the request fails or
                // returns no body or a non-200 code.
                beginIndex++;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging. The counter and list are reset and the view
                // notified before the request, so the reloaded first page is appended to an empty
                // list.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });

        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_error:
                        getErrorContent();
                        break;
                    case R.id.iv_get:
                        // Row data is read back from the adapter by position. The id becomes the
                        // claim target only after the user confirms in showPop's dialog.
                        showPop(homeListAdapter.getData().get(position).getId());
                        break;
                    case R.id.head_image:
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", homeListAdapter.getData().get(position).getOnlyId());
                        IntentUtil.overlay(InviteTaskActivity.this, PersonHomeActivity.class, bundle);
                        break;
                }
            }
        });


        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deletions, reissues a first-page search with the full
                // current text. Overlapping requests from quick typing are sorted out by
                // dataRequestId in getData.
                onlyId = edtInput.getText().toString();
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }


    @Override
    protected void initData() {
        // The invite code shown here is read from the locally stored user, not from a network
        // call.
        tvCopy.setText(UserManager.getUser(this).getInvitationCode());
        // These are four independent requests, and their callbacks may arrive in any order because
        // each one touches only its own state: getData its list, getQrCode myBm, getOriginal the
        // totals, and getAgentContent the tier table.
        getData();
        getQrCode();
        getOriginal();
        getAgentContent();
    }

    /**
     * Loads the agent tier table and its totals, sending only the shared params. On code 200 it
     * rebuilds tastAgentData and sum from scratch, so repeated calls after claims never duplicate
     * rows. Non-200 codes and null bodies leave the previous table as it was.
     */
    private void getAgentContent() {
        JSONObject o = new JSONObject();
        RetrofitManager.addPublicParams(o);
        String entryData = RSAUtils.getEntryData(o);
        RetrofitManager.getInstance().
                createReq(RequestApi.class).getAgentContent(entryData).enqueue(new Callback<AgentContentBean>() {
                    @Override
                    public void onResponse(Call<AgentContentBean> call, Response<AgentContentBean> response) {
                        AgentContentBean body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.getCode() == 200) {
                            tvHelp.setText(body.getAllSum() + "");
                            tastAgentData.clear();
                            sum.clear();
                            // Rows pair allUp and cashbackBonus by index, so cashbackBonus needs
                            // at least as many entries as allUp. Each topSecondAgent must also be
                            // a decimal integer string, or parseInt throws inside the callback.
                            for (int i = 0; i < body.getAllUp().size(); i++) {
                                TaskAgentBean taskAgentBean = new TaskAgentBean();
                                taskAgentBean.setTopSecondAgent(body.getAllUp().get(i).getTopSecondAgent());
                                taskAgentBean.setBonusNum(body.getCashbackBonus().get(i).getBonusNum());
                                tastAgentData.add(taskAgentBean);
                                sum.add(Integer.parseInt(body.getAllUp().get(i).getTopSecondAgent()));
                            }
                            int totalNum = 0;
                            // The stream sum runs only from API 24 upward; on older devices
                            // totalNum stays 0. Example: topSecondAgent values "2", "0" and "5"
                            // give sum [2, 0, 5], and tvToday shows 7.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                totalNum = sum.stream().mapToInt(Integer::intValue).sum();
                            }
                            tvToday.setText(totalNum + "");

                            // The one-tap claim button is disabled whenever allSum is 0 and
                            // re-enabled otherwise, so it always reflects the latest response
                            // rather than its earlier state.
                            if (body.getAllSum() == 0) {
                                tvAgent.setSelected(true);
                                tvAgent.setEnabled(false);
                                tvAgent.setText("不可领取");
                            } else {
                                tvAgent.setSelected(false);
                                tvAgent.setEnabled(true);
                                tvAgent.setText("一键领取");
                            }
                            agentListAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFailure(Call<AgentContentBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }


    /**
     * Claims one agent tier. upTime comes from a row position plus one and is sent as
     * nleeBonusLog.upType. A 200 code reloads the tier table so amounts and the button state
     * refresh; other codes show nothing.
     */
    private void getBonusReward(int upTime) {
        JSONObject o = new JSONObject();
        JSONObject s1 = new JSONObject();
        JSONObject s2 = new JSONObject();
        try {
            s2.put("upType", upTime);
            s1.put("nleeBonusLog", s2);
            o.put("body", s1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager.addPublicParams(o);
        String entryData = RSAUtils.getEntryData(o);
        RetrofitManager.getInstance().
                createReq(RequestApi.class).getBonusReward(entryData).enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.getCode() == 200) {
                            ToastUtil.showToast("领取成功");
                            getAgentContent();
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Requests one page of task rows for beginIndex and the current onlyId and appends them to
     * dataDTOList. Callers must reset beginIndex and clear the list themselves when they want a
     * fresh first page. The body is body.searchCriteria {beginIndex, pageNum 10, onlyId} plus
     * body.nleeTask {id}.
     */
    private void getData() {
        JSONObject o = new JSONObject();
        JSONObject s1 = new JSONObject();
        JSONObject s2 = new JSONObject();
        JSONObject p = new JSONObject();
        try {
            s2.put("beginIndex", beginIndex);
            s2.put("pageNum", 10);
            // While onlyId is still null (no edit yet), org.json's put removes the key, so the
            // first load sends no onlyId filter.
            s2.put("onlyId", onlyId);
            p.put("id", 4);
            s1.put("searchCriteria", s2);
            s1.put("nleeTask", p);
            o.put("body", s1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager.addPublicParams(o);
        String entryData = RSAUtils.getEntryData(o);
        // Pre-increment gives each call a new id. The callbacks compare their captured id with the
        // field to learn whether a newer getData has started since.
        final int requestId = ++dataRequestId;
        RetrofitManager.getInstance().
                createReq(RequestApi.class).getTaskInfo(entryData).enqueue(new Callback<InviteTaskBean>() {
                    @Override
                    public void onResponse(Call<InviteTaskBean> call, Response<InviteTaskBean> response) {
                        // Stale responses return before touching the list or the indicators; the
                        // newer call still in flight will finish the refresh and load-more states.
                        // Without this check, an older page could be appended after a reset,
                        // mixing results for different search text.
                        if (requestId != dataRequestId) {
                            return;
                        }
                        InviteTaskBean body = response.body();
                        if (body == null) {
                            // A missing body is handled like a failed call: the load-more page
                            // number is handed back so the next pull requests the same page.
                            if (beginIndex > 0) {
                                beginIndex--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            return;
                        }
                        if (body.getCode() == 200) {
                            // An empty page marks the end and stops further load-more. Any
                            // non-empty page re-enables it, which matters when a refresh or new
                            // search follows a list that had reached its end.
                            if (body.getThreeNStoneTaskInfoList().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setNoMoreData(false);
                            }
                            dataDTOList.addAll(body.getThreeNStoneTaskInfoList());
                            // The empty placeholder depends on the whole accumulated list, not on
                            // this page. An empty last page after earlier rows therefore keeps the
                            // list visible.
                            if (dataDTOList.size() == 0) {
                                ll_no.setVisibility(View.VISIBLE);
                            } else {
                                ll_no.setVisibility(View.GONE);
                            }
                            homeListAdapter.notifyDataSetChanged();
                        } else if (beginIndex > 0) {
                            beginIndex--;
                        }
                        // Both indicators are finished whether or not the code is 200. A null body
                        // finishes them before returning.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call<InviteTaskBean> call, Throwable t) {
                        // A failed load-more of the latest request gives its page back, so the
                        // next load-more asks for it again.
                        if (requestId == dataRequestId && beginIndex > 0) {
                            beginIndex--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Fetches claim totals, putting the count into tvNum1 and the bonus into tvNum2, with the
     * bonus abbreviated from 1000 upward.
     */
    private void getOriginal() {
        JSONObject o = new JSONObject();
        RetrofitManager.addPublicParams(o);
        String entryData = RSAUtils.getEntryData(o);
        RetrofitManager.getInstance().
                createReq(RequestApi.class).getOriginal(entryData).enqueue(new Callback<OriginalBean>() {
                    @Override
                    public void onResponse(Call<OriginalBean> call, Response<OriginalBean> response) {
                        OriginalBean body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.getCode() == 200) {
                            tvNum1.setText(body.getAllTimes() + "");
                            tvNum2.setText(body.getAllBonusNum() + "");
                            // Values of 1000 and above show in thousands with two decimals,
                            // rounded half-up. Example: 12345 becomes 12.345, rounded to 12.35 and
                            // shown as "12.35K"; 1000 shows "1.00K"; 999 stays "999".
                            if (body.getAllBonusNum() >= 1000) {
                                // Building from Double.toString rather than the double itself
                                // keeps the decimal digits as printed, so the division and
                                // rounding work on the printed decimal value.
                                BigDecimal b1 = new BigDecimal(Double.toString(body.getAllBonusNum()));
                                BigDecimal b2 = new BigDecimal(1000);
                                BigDecimal divide = b1.divide(b2, 2, RoundingMode.HALF_UP);
                                tvNum2.setText(divide + "K");
                            } else {
                                tvNum2.setText(body.getAllBonusNum() + "");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OriginalBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Claims the original rewards in one call. On 200 it re-runs getOriginal so the totals update;
     * otherwise it shows the server's resMsg.
     */
    private void getClaimOriginal() {
        JSONObject o = new JSONObject();
        RetrofitManager.addPublicParams(o);
        String entryData = RSAUtils.getEntryData(o);
        RetrofitManager.getInstance().
                createReq(RequestApi.class).getClaimOriginal(entryData).enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.getCode() == 200) {
                            getOriginal();
                            ToastUtil.showToast("领取成功");
                        } else {
                            ToastUtil.showToast(body.getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * One-tap claim for every agent tier. Success reloads the tier table through getAgentContent,
     * which sets the button state from the new allSum; other codes show resMsg.
     */
    private void getAllBonusReward() {
        JSONObject o = new JSONObject();
        RetrofitManager.addPublicParams(o);
        String entryData = RSAUtils.getEntryData(o);
        RetrofitManager.getInstance().
                createReq(RequestApi.class).getAllBonusReward(entryData).enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.getCode() == 200) {
                            getAgentContent();
                            ToastUtil.showToast("领取成功");
                        } else {
                            ToastUtil.showToast(body.getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Claims the invite award. On 200 it restarts paging from the first page so the task rows
     * reflect the claim; other codes show resMsg.
     */
    private void getClaimAward() {
        JSONObject o = new JSONObject();
        RetrofitManager.addPublicParams(o);
        String entryData = RSAUtils.getEntryData(o);
        RetrofitManager.getInstance().
                createReq(RequestApi.class).getClaimAward(entryData).enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.getCode() == 200) {
                            beginIndex = 0;
                            dataDTOList.clear();
                            getData();
                            ToastUtil.showToast("领取成功");
                        } else {
                            ToastUtil.showToast(body.getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }


    /**
     * Claims a single task row by its id, sent as threeNStoneTaskInfo.id, and is reached only
     * through showPop's confirm button. Success reloads the first page in the same way as
     * getClaimAward.
     */
    private void getClaim(int id) {
        JSONObject o = new JSONObject();
        JSONObject s1 = new JSONObject();
        JSONObject s2 = new JSONObject();
        try {
            s2.put("id", id);
            s1.put("threeNStoneTaskInfo", s2);
            o.put("body", s1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitManager.addPublicParams(o);
        String entryData = RSAUtils.getEntryData(o);
        RetrofitManager.getInstance().
                createReq(RequestApi.class).getClaim(entryData).enqueue(new Callback<CodeBean>() {
                    @Override
                    public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                        CodeBean body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.getCode() == 200) {
                            beginIndex = 0;
                            dataDTOList.clear();
                            getData();
                            ToastUtil.showToast("领取成功");
                        } else {
                            ToastUtil.showToast(body.getResMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<CodeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }


    /**
     * Counts down to a fixed calendar moment set below, showing hours, minutes and seconds in
     * tvTime1, tvTime2 and tvTime3. If that moment has already passed it returns without touching
     * the labels. Otherwise it renders once immediately, then a self-reposting runnable subtracts
     * 1000 ms and re-renders every second through handler.
     */
    private void startTimeDelay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2024);
        calendar.set(Calendar.MONTH, 10);
        calendar.set(Calendar.DAY_OF_MONTH, 29);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Calendar startCalendar = Calendar.getInstance();
        // Remaining time in milliseconds from now. Calendar.getInstance starts at the current
        // time, so the millisecond field, which is not set above, carries over from the present
        // moment.
        tickTime = calendar.getTimeInMillis() - startCalendar.getTimeInMillis();
        if (tickTime <= 0) {
            return;
        }
        Runnable tickRunnable = new Runnable() {
            @Override
            public void run() {
                tickTime -= 1000;
                // convertTimeToHMS must return text with at least two colons, since parts 0, 1 and
                // 2 feed the three labels.
                tvTime1.setText(DateUtil.convertTimeToHMS(tickTime).split(":")[0]);
                tvTime2.setText(DateUtil.convertTimeToHMS(tickTime).split(":")[1]);
                tvTime3.setText(DateUtil.convertTimeToHMS(tickTime).split(":")[2]);
                // The runnable reposts itself, so the countdown keeps ticking every second for as
                // long as the handler holds it.
                handler.postDelayed(this, 1000);
            }
        };
        tvTime1.setText(DateUtil.convertTimeToHMS(tickTime).split(":")[0]);
        tvTime2.setText(DateUtil.convertTimeToHMS(tickTime).split(":")[1]);
        tvTime3.setText(DateUtil.convertTimeToHMS(tickTime).split(":")[2]);
        handler.postDelayed(tickRunnable, 1000);
    }

    /**
     * Shows the invite card dialog with the user's name, code, avatar and the QR bitmap from
     * getQrCode, and lets the user share a snapshot of the card.
     */
    private void showPhoto() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_to_photo, null);
        DialogUtils.showCenterDialog(this, view);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvCode = view.findViewById(R.id.tv_code);
        ImageView ivQrcode = view.findViewById(R.id.iv_qrcode);
        ImageView head = view.findViewById(R.id.head_image);
        LinearLayout share = view.findViewById(R.id.ll_pop_share);
        LinearLayout llRoot = view.findViewById(R.id.ll_root);
        // The card is captured after layout, when llRoot has a size. The listener stays
        // registered, so each later layout pass replaces bitmap with a fresh snapshot.
        llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bitmap = ImageSaver.getBitmapFromView(llRoot);
            }
        });
        tvName.setText(UserManager.getUser(this).getUserName());
        tvCode.setText("邀请码:" + UserManager.getUser(this).getInvitationCode());
        GlideUtil.GlideUrlChatImg(UserManager.getUser(this).getHeadImg(), head);
        // myBm is set only after getQrCode's response arrives with code 200; until then this image
        // receives null and shows nothing.
        ivQrcode.setImageBitmap(myBm);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares bitmap, the latest snapshot taken by the layout listener, as an image
                // message with the app icon as its thumbnail.
                WXImageObject wxImageObject = new WXImageObject(bitmap);
                //创建WXMediaMessage，利用其调用WXImageObject
                WXMediaMessage wxMediaMessage = new WXMediaMessage();
                //设置WXMediaMessage的图片数据与略缩图数据
                wxMediaMessage.mediaObject = wxImageObject;
                wxMediaMessage.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo));
                //创建SendMessageToWX对象，设置发送类型及微信端请求标识
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds tags each request, so separate shares carry
                // different tags unless sent within the same millisecond.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = wxMediaMessage;
                req.scene = SendMessageToWX.Req.WXSceneSession;//分享到微信好友

                // Sending uses the API object held by ConfigureUtils.
                ConfigureUtils.getApi().sendReq(req);
            }
        });
    }

    /**
     * Requests the invite URL for the stored user's phone and turns it into a QR bitmap kept in
     * myBm for showPhoto; nothing is displayed here.
     */
    private void getQrCode() {
        String phone = UserManager.getUser(this).getPhone();
        JSONObject params = new JSONObject();
        JSONObject body = new JSONObject();
        JSONObject user = new JSONObject();
        try {
            user.put("phone", phone);
            body.put("nleeUser", user);
            params.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Here the String returned by addPublicParams is what gets encrypted, unlike the other
        // requests in this class, which pass the JSONObject itself to getEntryData.
        String p = RetrofitManager.addPublicParams(params);
        String entryData = RSAUtils.getEntryData(p);
        RetrofitManager.getInstance()
                .createReq(RequestApi.class).getQrCode(entryData).enqueue(new Callback<QrCodeBean>() {
                    @Override
                    public void onResponse(Call<QrCodeBean> call, Response<QrCodeBean> response) {
                        QrCodeBean body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.getCode() == 200) {
                            try {
                                // An encoding failure leaves myBm at its previous value, null on
                                // the first load, and only prints the stack trace.
                                myBm = CodeUtils.createCode(InviteTaskActivity.this, body.getUrl());
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QrCodeBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Confirmation dialog for one task row. setCancelable(false) blocks back presses and outside
     * taps, so tv_confirm is the only way shown here to close it.
     */
    private void showPop(int id) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_rank, null);
        Dialog bgSetDialog = DialogUtils.showCenterDialog(this, view);
        bgSetDialog.setCancelable(false);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The claim is enqueued before the dialog closes, and its result arrives later as
                // a toast and a list reload.
                getClaim(id);
                bgSetDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the explanatory text behind a row's error marker and shows it in a dialog on code
     * 200; other codes show nothing.
     */
    private void getErrorContent() {
        JSONObject o = new JSONObject();
        RetrofitManager.addPublicParams(o);
        String entryData = RSAUtils.getEntryData(o);
        RetrofitManager.getInstance().
                createReq(RequestApi.class).getErrorContent(entryData).enqueue(new Callback<TaskErrorBean>() {
                    @Override
                    public void onResponse(Call<TaskErrorBean> call, Response<TaskErrorBean> response) {
                        TaskErrorBean body = response.body();
                        if (body == null) {
                            return;
                        }
                        if (body.getCode() == 200) {
                            showError(body.getErrorContent());
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskErrorBean> call, Throwable t) {
                        ToastUtil.showToast(t.getMessage());
                    }
                });
    }

    /**
     * Plain message dialog whose tv_agree button only dismisses it.
     */
    private void showError(String error) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_error, null);
        Dialog bgSetDialog = DialogUtils.showCenterDialog(this, view);
        TextView tvError = view.findViewById(R.id.tv_error);
        TextView tvAgree = view.findViewById(R.id.tv_agree);
        tvError.setText(error);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgSetDialog.dismiss();
            }
        });
    }
}
