/*
 * Shows the user's stone records as a paged list with pull-to-refresh and load-more, along with
 * the current stone balance and a running total, and lets the user convert a typed number of
 * stones. getData appends one page of records at beginIndex to dataDTOList, which the adapter
 * displays. getMyPersonal and getAllCount fill the balance and total labels. initData starts all
 * three requests together. A successful changeStone starts them again, with the list reloaded from
 * page 0 through the refresh listener. Every network call is enqueued and handled in its callback,
 * so the fields they set keep their defaults until a response arrives.
 */
package com.torsalio.wallpaper.activity.me;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.StoneRecordAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.AllCountBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.GoldListBean;
import com.torsalio.wallpaper.bean.PersonInfoBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.DialogUtils;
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

/**
 * 石头记录
 */
public class StoneRecordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recharge_details_smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.header)
    MaterialHeader classicsHeader;
    @BindView(R.id.footer)
    BallPulseFooter classicsFooter;
    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter in initData; rows change by editing this list and then
     * calling notifyDataSetChanged.
     */
    private List<GoldListBean.NleeBonusLogListBean> dataDTOList = new ArrayList<>();
    StoneRecordAdapter homeListAdapter;
    @BindView(R.id.tv_stone)
    TextView tvStone;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_addup)
    TextView tvAddup;
    /**
     * Stone balance from the last successful getMyPersonal response. It stays 0 until then, and
     * the convert dialog shows this value when it opens.
     */
    private int nStone;
    /**
     * Amount parsed from the convert dialog's input just before changeStone runs, which sends it
     * as nStone.
     */
    private int number;
    /**
     * Page counter sent as "beginIndex". It is reset to 0 on refresh and raised by 1 per
     * load-more (lowered again if that request fails), so the third page sends 2.
     */
    private int beginIndex;


    @Override
    protected int initLayout() {
        return R.layout.activity_stone_record;
    }

    @Override
    protected void initView() {
        tvTitle.setText("石头记录");

    }

    @Override
    protected void initData() {
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given dataDTOList itself, and this activity updates rows by editing that
        // list and notifying the adapter.
        homeListAdapter = new StoneRecordAdapter(dataDTOList, R.layout.item_gold_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });
        // Only taps on an item's iv_status child react. If that record's remark is neither null
        // nor empty, a centred dialog shows the remark and its agree button closes the dialog;
        // otherwise nothing happens.
        homeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int i) {
                if (view.getId() == R.id.iv_status) {
                    if (!TextUtils.isEmpty(homeListAdapter.getData().get(i).getRemark())) {

                        View popView = LayoutInflater.from(StoneRecordActivity.this).inflate(R.layout.pop_fail, null);
                        Dialog bgSetDialog = DialogUtils.showCenterDialog(StoneRecordActivity.this, popView);
                        TextView tvText = popView.findViewById(R.id.tv_text);
                        TextView tvAgree = popView.findViewById(R.id.tv_agree);
                        tvText.setText(homeListAdapter.getData().get(i).getRemark());
                        tvAgree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bgSetDialog.dismiss();

                            }
                        });
                    }
                }
            }
        });
        //上拉加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载下一页
                beginIndex++;
                // beginIndex was raised just above, so this request asks for the next page and its
                // rows are appended after the current ones.
                getData();


            }
        });
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新数据
                beginIndex = 0;
                // The list is emptied and the adapter notified before the request is sent. The
                // first page therefore replaces the old rows instead of being appended to them,
                // and the list stays empty if the request fails.
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();

            }
        });
        // The three requests are independent and run concurrently, so their responses may arrive
        // in any order.
        getData();
        getMyPersonal();
        getAllCount();

    }

    @OnClick({R.id.iv_back, R.id.tv_change})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Opens the convert dialog; the back case only finishes the activity.
            case R.id.tv_change: {
                showPop();
            }
            break;
            case R.id.iv_back: {
                finish();
            }
            default:
                break;
        }

    }


    /**
     * Builds a new convert dialog on each call. The balance label is filled from nStone at that
     * moment and is not updated while the dialog is open.
     */
    private void showPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_change_stone, null);
        Dialog bgSetDialog = DialogUtils.showCenterDialog(this, popView);
        TextView tvCount = popView.findViewById(R.id.tv_conut);
        TextView tvConfirm = popView.findViewById(R.id.tv_confirm);
        TextView tvTo = popView.findViewById(R.id.tv_to);
        tvCount.setText(nStone + "");
        EditText edtInput = popView.findViewById(R.id.edt_input);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or all-space input only shows a prompt and leaves the dialog open.
                // Otherwise the trimmed text becomes number, the dialog closes and the exchange
                // request is sent.
                if (TextUtils.isEmpty(edtInput.getText().toString().trim())) {
                    ToastUtil.showToast("请输入转换数额");
                } else {
                    number = Integer.parseInt(edtInput.getText().toString().trim());
                    bgSetDialog.dismiss();
                    changeStone();
                }

            }
        });

        tvTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen opened depends on the stored user's getZhifubao() value: null or
                // empty opens MeAlipayActivity, and anything else opens MeHasAlipayActivity. The
                // dialog is not dismissed here.
                if (TextUtils.isEmpty(UserManager.getUser(StoneRecordActivity.this).getZhifubao())) {
                    IntentUtil.overlay(StoneRecordActivity.this, MeAlipayActivity.class);
                } else {
                    IntentUtil.overlay(StoneRecordActivity.this, MeHasAlipayActivity.class);
                }
            }
        });

    }

    /**
     * Fetches the accumulated total for the user's getOnlyId(), passed as a plain argument instead
     * of through RSAUtils.getEntryData like the other requests. A null body or a code other than
     * 200 leaves the label unchanged; a network failure shows the error message.
     */
    private void getAllCount() {
        RetrofitManager.getInstance().createReq(RequestApi.class).getAllCount(UserManager.getUser(this).getOnlyId()).enqueue(new Callback<AllCountBean>() {
            @Override
            public void onResponse(Call<AllCountBean> call, Response<AllCountBean> response) {
                AllCountBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    // getMyPersonal also writes tvAddup, with a different prefix and the balance.
                    // The label therefore shows whichever of the two responses was handled last.
                    tvAddup.setText("累计获得" + bean.getData().getAllNStone());
                }

            }

            @Override
            public void onFailure(Call<AllCountBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());

            }
        });

    }

    /**
     * Requests one page of stone records and appends it. The criteria carry beginIndex as the page
     * counter, a fixed page size of 10 and bonusType 2. The whole object is merged with the common
     * parameters by addPublicParams and passed through RSAUtils.getEntryData, and the resulting
     * string is the request's only argument.
     */
    private void getData() {
        JSONObject params = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject searchCriteria = new JSONObject();
            searchCriteria.put("beginIndex", beginIndex);
            searchCriteria.put("pageNum", 10);
            searchCriteria.put("bonusType", 2);
            body.put("searchCriteria", searchCriteria);
            params.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(params));
        RetrofitManager.getInstance().createReq(RequestApi.class).getShowbusinessInfo(entryData).enqueue(new Callback<GoldListBean>() {
            @Override
            public void onResponse(Call<GoldListBean> call, Response<GoldListBean> response) {
                GoldListBean bean = response.body();
                if (bean == null) {
                    // With no body, the page is given back just as on a network failure, so the
                    // next load-more retries the same beginIndex. The counter is never lowered
                    // below 0.
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if (bean.getCode() == 200) {
                    // An empty page marks the footer as having no more data, which stops further
                    // load-more gestures. A non-empty page clears that mark, which a later refresh
                    // needs after the end of the list was reached.
                    if (bean.getNleeBonusLogList().size() == 0) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    // Rows are appended in response order. A non-200 code adds nothing and gives a
                    // load-more page back.
                    dataDTOList.addAll(bean.getNleeBonusLogList());
                    homeListAdapter.notifyDataSetChanged();
                } else if (beginIndex > 0) {
                    beginIndex--;
                }
                // Both indicators are stopped whatever gesture started the request, for 200 and
                // non-200 codes alike. A null body stops them before returning.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<GoldListBean> call, Throwable t) {
                // On a network failure both indicators stop and the list is left as it was. A
                // failed load-more gives its page back, so the next one asks for it again.
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });

    }

    //我的个人信息
    private void getMyPersonal() {
        // Sends only the common parameters, with no body of its own, to fetch the profile.
        JSONObject params = new JSONObject();
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(params));
        RetrofitManager.getInstance().createReq(RequestApi.class).getMyPersonal(entryData).enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean bean = response.body();
                if (bean == null) {
                    return;
                }
                // A 200 response with a bonus object updates nStone, the balance label and
                // tvAddup. A 200 without one shows the server's message. Any other code or a null
                // body changes nothing, and a network failure shows the error message.
                if (bean.getCode() == 200) {
                    if (bean.getNleeBonus() != null) {
                        nStone = bean.getNleeBonus().getNStone();
                        tvStone.setText(nStone + "");
                        tvAddup.setText("累计获得石头:" + nStone);
                    } else {
                        ToastUtil.showToast(bean.getResMsg());
                    }
                }

            }

            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Sends the exchange with number as nStone, exchangeType 2 and species 0, encoded the same way
     * as in getData.
     */
    private void changeStone() {
        JSONObject params = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject nleeBonus = new JSONObject();
            nleeBonus.put("exchangeType", 2);
            nleeBonus.put("nStone", number);
            nleeBonus.put("species", 0);
            body.put("nleeBonus", nleeBonus);
            params.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(params));
        RetrofitManager.getInstance().createReq(RequestApi.class).getBonusexchange(entryData).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (bean.getCode() == 200) {
                    // On success, autoRefresh runs the refresh listener, which resets beginIndex,
                    // empties the list and reloads page 0. The balance and total are fetched
                    // again, so all three reflect the exchange. A null body does nothing at all.
                    smartRefreshLayout.autoRefresh();
                    getMyPersonal();
                    getAllCount();

                } else {
                    ToastUtil.showToast(bean.getResMsg());
                }

            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });

    }

}
