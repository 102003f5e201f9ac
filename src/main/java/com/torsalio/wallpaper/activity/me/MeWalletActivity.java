/*
 * Shows the user's gold and stone balances and routes taps to the record screens and the two
 * Alipay screens. initView keeps the two balance views in fields. Each onResume calls
 * getMyPersonal, whose asynchronous callback writes the fetched numbers into those fields or shows
 * a toast on a server or network error. The Alipay entry chooses between two screens by whether
 * the stored user has an Alipay account set.
 */
package com.torsalio.wallpaper.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.app.UserManager;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.PersonInfoBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的钱包: the gold and stone balances, their records, the Alipay account and the way stones go
 * out to it.
 */
public class MeWalletActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Written only by the getMyPersonal callback, so until the first response arrives these show
     * whatever the layout holds.
     */
    private TextView meGold;
    private TextView meStone;

    @Override
    protected int initLayout() {
        return R.layout.activity_me_wallet;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("我的钱包");
        meGold = findViewById(R.id.me_gold);
        meStone = findViewById(R.id.me_stone);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.gold_record).setOnClickListener(this);
        findViewById(R.id.stone_record).setOnClickListener(this);
        findViewById(R.id.ll_alipay).setOnClickListener(this);
        findViewById(R.id.ll_getalipay).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * The balances change on the record screens (exchange, withdrawal), so they are read again on
     * every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMyPersonal();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.gold_record:
                IntentUtil.overlay(this, GoldRecordActivity.class);
                break;
            case R.id.stone_record:
            case R.id.ll_getalipay:
                // Stones go out to Alipay from the stone record screen.
                IntentUtil.overlay(this, StoneRecordActivity.class);
                break;
            case R.id.ll_alipay:
                // TextUtils.isEmpty covers both null and "", so a user with no Alipay value goes
                // to MeAlipayActivity and any non-empty value goes to MeHasAlipayActivity.
                if (TextUtils.isEmpty(UserManager.getUser(this).getZhifubao())) {
                    IntentUtil.overlay(this, MeAlipayActivity.class);
                } else {
                    IntentUtil.overlay(this, MeHasAlipayActivity.class);
                }
                break;
        }
    }

    //我的个人信息
    private void getMyPersonal() {
        // The request carries only the public parameters added to an empty JSON object, passed
        // through RSAUtils.getEntryData; no field specific to this screen is added.
        String entryData = RSAUtils.getEntryData(RetrofitManager.addPublicParams(new JSONObject()));
        RetrofitManager.getInstance().createReq(RequestApi.class).getMyPersonal(entryData).enqueue(new Callback<PersonInfoBean>() {
            @Override
            public void onResponse(Call<PersonInfoBean> call, Response<PersonInfoBean> response) {
                // Retrofit gives a null body for an unsuccessful HTTP status, and that case
                // returns quietly with no toast.
                PersonInfoBean bean = response.body();
                if (bean == null) {
                    return;
                }
                // A 200 with no bonus object also takes the else branch and shows resMsg, instead
                // of failing on getNleeBonus().
                if (bean.getCode() == 200 && bean.getNleeBonus() != null) {
                    // If the getter returns an int, appending "" turns it into a String, so
                    // setText does not read the number as a string resource id.
                    meGold.setText(bean.getNleeBonus().getSpecies() + "");
                    meStone.setText(bean.getNleeBonus().getNStone() + "");
                } else {
                    ToastUtil.showToast(bean.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<PersonInfoBean> call, Throwable t) {
                // On a network or parse failure only a toast appears, and the balances keep their
                // previous text.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
