/*
 * Shows a paged list of the user's bonus log entries, the current species balance with its stone
 * equivalent, and a running total. It also lets the user convert that balance into stones through
 * a dialog. initData wires the refresh layout, adapter and listeners, then fires three independent
 * requests for the first page, the personal balance and the all-time total. The beginIndex field
 * is shared between the refresh and load-more listeners and getData's callbacks, which roll it
 * back when a page fails. showPop fills nStone and nSpecies from the dialog input and changeStone
 * sends them; on success it triggers a refresh and reloads both balances.
 */
package com.torsalio.wallpaper.activity.me;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bcc.library.adapter.base.BaseQuickAdapter;
import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.adapter.GoldRecordAdapter;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.AllCountBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.GoldListBean;
import com.torsalio.wallpaper.bean.PersonInfoBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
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

public class GoldRecordActivity extends BaseActivity {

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
    @BindView(R.id.tv_species)
    TextView tvSpecies;
    @BindView(R.id.tv_stone)
    TextView tvStone;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_addup)
    TextView tvAddup;
    /**
     * Backing list owned by the activity and handed to the adapter; getData appends to it and the
     * refresh listener clears it, each time followed by notifyDataSetChanged.
     */
    private  List<GoldListBean.NleeBonusLogListBean> dataDTOList = new ArrayList<>();
    GoldRecordAdapter homeListAdapter;
    /**
     * Page counter sent as beginIndex. It starts at 0, goes up by one on each load-more (down
     * again if that request fails) and returns to 0 on refresh.
     */
    private int beginIndex = 0;
    /**
     * Last balance read by getMyPersonal; showPop shows it in the dialog, so it stays 0 until that
     * request has succeeded.
     */
    private int species;//奖励数额

    /**
     * Stones to request, set while typing as input/1000, e.g. 2500 gives 2; changeStone sends it.
     */
    private int nStone;
    /**
     * Amount spent in a conversion, set at confirm as the input rounded down to whole thousands,
     * e.g. 2500 becomes 2000.
     */
    private int nSpecies;
    @Override
    protected int initLayout() {
        return R.layout.activity_gold_record;
    }

    @Override
    protected void initView() {
        tvTitle.setText("金币记录");
    }

    @Override
    protected void initData() {
        RefreshInitUtils.initFresh(smartRefreshLayout, classicsHeader, classicsFooter);
        recyclerView.setLayoutManager(new LinearLayoutManager(GoldRecordActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        homeListAdapter = new GoldRecordAdapter(dataDTOList, R.layout.item_gold_list);
        recyclerView.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advance to the next page before requesting; getData undoes this if the request
                // fails, so the same page is asked for again next time.
                beginIndex = beginIndex + 1;
                getData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 0 and empties the list first, so new pages are not
                // appended after stale rows.
                beginIndex = 0;
                dataDTOList.clear();
                homeListAdapter.notifyDataSetChanged();
                getData();
            }
        });
        // The three loads run in parallel and update separate views, so the order in which they
        // complete does not matter.
        getData();
        getMyPersonal();
        getAllCount();
    }
    @OnClick({R.id.iv_back,R.id.tv_change})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change:
                //转换
                showPop();
                break;
        }
    }

    /**
     * Builds a new conversion dialog on each open. The text watcher previews the stone count while
     * typing, and the confirm button checks the input, dismisses the dialog and then calls
     * changeStone.
     */
    private void showPop() {
        View popView = LayoutInflater.from(GoldRecordActivity.this)
                .inflate(R.layout.pop_change_gold, null);
        Dialog bgSetDialog = DialogUtils.showCenterDialog(GoldRecordActivity.this, popView);
        TextView tvCount = popView.findViewById(R.id.tv_conut);
        TextView tvChangeNum = popView.findViewById(R.id.tv_change_num);
        TextView tvConfirm = popView.findViewById(R.id.tv_confirm);
        EditText edtInput = popView.findViewById(R.id.edt_input);
        tvCount.setText(species+"");

        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s)){

                }else{
                    // The preview updates only at 1000 or above; below that tvChangeNum and nStone
                    // keep whatever values they last had.
                    if(Integer.parseInt(s.toString())>=1000){
                        // Integer division drops the remainder, e.g. 3999 gives 3 stones.
                        nStone= Integer.parseInt(s.toString())/1000;
                        tvChangeNum.setText(""+nStone);
                    }else{

                    }
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty or whitespace-only input shows a toast and leaves the dialog open.
                if(TextUtils.isEmpty(edtInput.getText().toString().trim())){
                    ToastUtil.showToast("请输入转换数额");
                    return;
                }
                int input = Integer.parseInt(edtInput.getText().toString());
                if(input<1000){
                    ToastUtil.showToast("转换数额最少1000");
                    return;
                }else{
                    // Subtracting the remainder keeps the spent amount to whole thousands, e.g.
                    // 1750 - 750 = 1000.
                    nSpecies = input-input%1000;
                }
                bgSetDialog.dismiss();
                changeStone();
            }
        });
    }

    /**
     * Fetches the all-time total for the current user's id and writes it into tvAddup; a null body
     * is ignored, and a network failure shows its message.
     */
    private void getAllCount() {
        Call<AllCountBean> req = RetrofitManager.getInstance().createReq(RequestApi.class).getAllCount(UserManager.getUser(this).getOnlyId());
        req.enqueue(new Callback<AllCountBean>() {
            @Override
            public void onResponse(Call<AllCountBean> call, Response<AllCountBean> response) {
                AllCountBean body = response.body();
                if(body==null)return;
                if(body.getCode() == 200){
                     tvAddup.setText("累计获得"+body.getData().getAllSpecies());
                }
            }

            @Override
            public void onFailure(Call<AllCountBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Requests one page of 10 entries with bonusType 0. The body is nested as body.searchCriteria
     * and passed through addPublicParams and RSAUtils.getEntryData before sending.
     */
    private void getData() {
        JSONObject jsonUser = new JSONObject();
        try {
            JSONObject jsonUsers = new JSONObject();
            JSONObject jsonUsers2 = new JSONObject();
            jsonUsers2.put("beginIndex", beginIndex);
            jsonUsers2.put("pageNum", 10);
            jsonUsers2.put("bonusType", 0);
            jsonUsers.put("searchCriteria", jsonUsers2);
            jsonUser.put("body", jsonUsers);
        } catch(JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonUser));
        Call<GoldListBean> req = RetrofitManager.getInstance().createReq(RequestApi.class).getShowbusinessInfo(data);
        req.enqueue(new Callback<GoldListBean>() {
            @Override
            public void onResponse(Call<GoldListBean> call, Response<GoldListBean> response) {
                GoldListBean body = response.body();
                if(body==null){
                    // Undo the load-more increment so the failed page can be requested again; page
                    // 0 is never taken below zero.
                    if (beginIndex > 0) {
                        beginIndex--;
                    }
                    // Both finish calls run whichever gesture started the request, so neither
                    // indicator is left spinning.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                if(body.getCode() == 200){
                    // An empty page marks the end and stops further load-more; any non-empty page
                    // turns it back on, e.g. after a refresh.
                    if(body.getNleeBonusLogList().size()==0){
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        smartRefreshLayout.setNoMoreData(false);
                    }
                    dataDTOList.addAll(body.getNleeBonusLogList());
                    homeListAdapter.notifyDataSetChanged();
                }else if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call<GoldListBean> call, Throwable t) {
                if (beginIndex > 0) {
                    beginIndex--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Sends a conversion built from nStone and nSpecies with exchangeType 0 under body.nleeBonus.
     * On code 200 it refreshes the list and reloads the balance and the total; any other code
     * shows resMsg.
     */
    private void changeStone() {
        UserManager.getUser(this).getPhone();
        JSONObject jsonUser = new JSONObject();
        try {
            JSONObject jsonUserInfo = new JSONObject();
            JSONObject jsonUserInfo2 = new JSONObject();
            jsonUserInfo2.put("exchangeType", 0);
            jsonUserInfo2.put("nStone", nStone);
            jsonUserInfo2.put("species", nSpecies);
            jsonUserInfo.put("nleeBonus", jsonUserInfo2);
            jsonUser.put("body", jsonUserInfo);
        } catch(JSONException e) {
            e.printStackTrace();
        }
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonUser));
        Call<CodeBean> req = RetrofitManager.getInstance().createReq(RequestApi.class).getBonusexchange(data);
        req.enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                CodeBean body = response.body();
                if(body==null)return;
                if(body.getCode() == 200){
                    // autoRefresh runs the refresh listener, which resets beginIndex to 0 and
                    // clears the list before reloading.
                    smartRefreshLayout.autoRefresh();
                    getMyPersonal();
                    getAllCount();
                }else {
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
     * Fetches the profile using only the public params. On code 200 with a non-null bonus, it
     * stores species and shows it alongside species/1000 stones, e.g. 4500 shows 4.
     */
    private void getMyPersonal() {
        JSONObject jsonUser = new JSONObject();
        String data = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonUser));
        Call<PersonInfoBean> req = RetrofitManager.getInstance().createReq(RequestApi.class).getMyPersonal(data);
        req.enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                PersonInfoBean body = response.body();
                if(body==null)return;
                if(body.getCode() == 200){
                    if(body.getNleeBonus()!=null){
                        species =  body.getNleeBonus().getSpecies();
                        tvSpecies.setText(species+"");
                        tvStone.setText(species/1000+"石头");
                    }
                }
            }

            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });

    }
}
