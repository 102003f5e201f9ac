package com.torsalio.wallpaper.activity.home;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.WebViewActivity;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.net.RequestApi;
import com.torsalio.wallpaper.net.RetrofitManager;
import com.torsalio.wallpaper.utils.DialogUtils;
import com.torsalio.wallpaper.utils.IntentUtil;
import com.torsalio.wallpaper.utils.RSAUtils;
import com.torsalio.wallpaper.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PicReportActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reason1)
    TextView tvReason1;

    @BindView(R.id.tv_reason2)
    TextView tvReason2;

    @BindView(R.id.edt_input)
    EditText edtInput;

    @BindView(R.id.tv_confirm)
    TextView tVconfirm;

    /**
     * Identifiers of the reported image; both come from the intent extras in initView and are sent
     * unchanged in the request.
     */
    private String imgId;
    private int storeType;
    /**
     * Text of the last tapped reason label; it stays null until tvReason1 or tvReason2 is tapped.
     */
    private String theme;

    @Override
    protected int initLayout() {
        return R.layout.activity_home_report;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("投诉/举报");
        tvTitle.setTypeface(null, Typeface.BOLD);
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws. A missing storeType reads as 0, the Bundle default.
        imgId = getIntent().getExtras().getString("imgId");
        storeType = getIntent().getExtras().getInt("storeType");
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    tVconfirm.setEnabled(true);
                    tVconfirm.setBackground(getDrawable(R.drawable.bg_common_25));
                    tVconfirm.setTextColor(Color.parseColor("#333333"));
                } else {
                    tVconfirm.setEnabled(false);
                    tVconfirm.setBackground(getDrawable(R.drawable.bg_cannel));
                    tVconfirm.setTextColor(Color.parseColor("#ffa2a2a2"));
                }
            }
        });
        // The notice dialog is shown each time the view is initialised, before the user can fill
        // in the form.
        showReport();
    }

    @OnClick({R.id.iv_back, R.id.tv_reason1, R.id.tv_reason2, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reason1:
                theme = tvReason1.getText().toString().trim();
                // The two reason labels act as a single choice: selecting one clears the other's
                // selected state, and theme follows the last tap.
                tvReason1.setSelected(true);
                tvReason2.setSelected(false);
                break;
            case R.id.tv_reason2:
                theme = tvReason2.getText().toString().trim();
                tvReason1.setSelected(false);
                tvReason2.setSelected(true);
                break;
            case R.id.tv_confirm:
                getReport();
                break;
        }
    }

    private void showReport() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_report, null);
        final Dialog reportDialog = DialogUtils.showCenterDialog(this, view);
        TextView tvText = view.findViewById(R.id.tv_text);
        String txt = this.getString(R.string.report_desc2);

        SpannableString spannable = new SpannableString(txt);

        // report_desc2 must contain this phrase, otherwise indexOf returns -1 and the span start
        // is negative. The phrase is ten characters including both brackets, so end = start + 10
        // covers exactly it; for example, start 5 gives the range 5 to 15.
        int start = txt.indexOf("《版权问题投诉指引》");
        int end = start + 10;

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "版权问题举报指引");
                bundle.putString("web_view_url", "https://support.example/complain.html");
                IntentUtil.overlay(PicReportActivity.this, WebViewActivity.class, bundle);
            }
        };
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3ADAFB"));

        spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //必须添加可以点击
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        tvText.setText(spannable);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Only the dialog's own confirm button dismisses it.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.dismiss();
            }
        });
    }

    /**
     * Builds body.communityComplaint from the stored ids, the selected theme and the trimmed
     * input, with communityType fixed at 0. It then sends the request and waits for a CodeBean.
     */
    private void getReport() {
        // The loading dialog is dismissed in both callbacks, including the null-body path.
        mMiniLoadingDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject body = new JSONObject();
            JSONObject communityComplaint = new JSONObject();
            communityComplaint.put("imgId", imgId);
            communityComplaint.put("storeType", storeType);
            communityComplaint.put("theme", theme);
            communityComplaint.put("content", edtInput.getText().toString().trim());
            communityComplaint.put("communityType", 0);

            body.put("communityComplaint", communityComplaint);
            jsonObject.put("body", body);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Bizhi", jsonObject.toString());
        // The wrapped JSON goes through RetrofitManager.addPublicParams and then
        // RSAUtils.getEntryData; the resulting string is the only argument of getReport.
        String publicParams = RSAUtils.getEntryData(RetrofitManager.addPublicParams(jsonObject));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getReport(publicParams).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                mMiniLoadingDialog.dismiss();
                CodeBean codeBean = response.body();
                // A response without a body ends silently: there is no toast, and the screen stays
                // open.
                if (codeBean == null) {
                    return;
                }
                // Code 200 confirms the submission and closes the screen. Any other code shows the
                // server's resMsg and keeps the form open for another try.
                if (codeBean.getCode() == 200) {
                    ToastUtil.showToast("提交成功");
                    finish();

                } else {
                    ToastUtil.showToast(codeBean.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                mMiniLoadingDialog.dismiss();
                // Network or conversion failures show the throwable's message as a toast.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
