/*
 * Lets the user file a complaint about a community item whose id arrives in the launching Intent's
 * extras under communityId. On opening, a centred dialog shows the report rules, with the
 * 《版权问题投诉指引》 phrase turned into a link that opens WebViewActivity. The user picks one of two
 * reasons, whose text becomes theme, and types a description, which enables the confirm button.
 * Submitting sends both as encrypted JSON through RequestApi.getReport. A 200 code shows a success
 * toast and closes the screen; any other code toasts the server message.
 */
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

/**
 * 投诉/举报界面
 */
public class ComReportActivity extends BaseActivity {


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
     * communityId is read once in initView; theme stays null until a reason is tapped, then holds
     * that reason's trimmed text.
     */
    private String communityId;
    private String theme;

    @Override
    protected int initLayout() {
        return R.layout.activity_home_report;
    }

    @Override
    protected void initView() {
        tvTitle.setText("投诉/举报");
        tvTitle.setTypeface(null, Typeface.BOLD);
        communityId = getIntent().getExtras().getString("communityId");
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only while the box has text, and clearing it disables and
                // greys the button again; a spaces-only entry still enables it, though getReport
                // sends the text trimmed.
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
        // The rules dialog is shown every time the screen is set up, before the user can enter
        // anything.
        showReport();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_reason1, R.id.tv_reason2, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reason1:
                theme = tvReason1.getText().toString().trim();
                // Selecting one reason deselects the other, so at most one is highlighted and
                // theme always matches the highlighted one.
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
            default:
                break;
        }
    }

    private void showReport() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_report, null);
        Dialog bgSetDialog = DialogUtils.showCenterDialog(this, popupView);
        TextView textView = popupView.findViewById(R.id.tv_text);
        String string = getString(R.string.report_desc2);

        SpannableString ss = new SpannableString(string);

        // start and end bound the guide title inside the report_desc2 text, which must contain
        // this exact phrase; the title is 10 characters long, so if it begins at index 20, end is
        // 30.
        int start = string.indexOf("《版权问题投诉指引》");

        int end = start + "《版权问题投诉指引》".length();

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3ADAFB"));
        // Tapping the linked range opens WebViewActivity through IntentUtil.overlay, passing the
        // page title and address in a Bundle.
        ss.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "版权问题举报指引");
                bundle.putString("web_view_url", "https://app.example/complain.html");
                IntentUtil.overlay(ComReportActivity.this, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in Color.BLUE without the default underline.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it the link
        // would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ss);

        // This is the dialog's own confirm view, separate from the activity's tVconfirm field; it
        // only closes the dialog.
        TextView tVconfirm = popupView.findViewById(R.id.tv_confirm);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tVconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgSetDialog.dismiss();
            }
        });

    }

    /**
     * Builds {body:{communityComplaint:{communityId, theme, content, communityType:0}}}, adds the
     * shared parameters, encrypts the result with RSAUtils.getEntryData and enqueues the request;
     * the loading dialog shown first is dismissed on both the response and the failure path.
     */
    private void getReport() {
        mMiniLoadingDialog.show();
        JSONObject json = new JSONObject();
        try {
            JSONObject bodyJson = new JSONObject();
            JSONObject jsobJsonObject = new JSONObject();
            jsobJsonObject.put("communityId", communityId);
            jsobJsonObject.put("theme", theme);
            jsobJsonObject.put("content", edtInput.getText().toString().trim());
            jsobJsonObject.put("communityType", 0);
            bodyJson.put("communityComplaint", jsobJsonObject);
            json.put("body", bodyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Bizhi", json.toString());
        String entry = RSAUtils.getEntryData((RetrofitManager.addPublicParams(json)));
        RetrofitManager.getInstance().createReq(RequestApi.class)
                .getReport(entry).enqueue(new Callback<CodeBean>() {
            @Override
            public void onResponse(Call<CodeBean> call, Response<CodeBean> response) {
                mMiniLoadingDialog.dismiss();
                CodeBean body = response.body();
                // A response with no body ends the call quietly and leaves the screen open.
                if (body == null) {
                    return;
                }
                // Only code 200 counts as success and closes the screen; the user can edit and
                // resubmit after any other code.
                if (body.getCode() == 200) {
                    ToastUtil.showToast("提交成功");
                    finish();
                } else {
                    ToastUtil.showToast(body.getResMsg());
                }
            }

            @Override
            public void onFailure(Call<CodeBean> call, Throwable t) {
                mMiniLoadingDialog.dismiss();
                ToastUtil.showToast(t.getMessage());
            }
        });
    }
}
