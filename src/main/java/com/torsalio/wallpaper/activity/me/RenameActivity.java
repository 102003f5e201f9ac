/*
 * A TextWatcher keeps a character counter beside the input. Confirming a blank name shows a toast
 * and keeps the screen open, while a non-blank one is returned as the result.
 */
package com.torsalio.wallpaper.activity.me;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.base.BaseActivity;
import com.torsalio.wallpaper.utils.ToastUtil;

/**
 * 修改昵称: edits the name passed as extra "userName" (at most 10 characters) and hands it back
 * under the same key.
 */
public class RenameActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected int initLayout() {
        return R.layout.activity_rename;
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改昵称");
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters before trimming: "  Tom" shows "5/10". A setText on the
                // field after the watcher is attached also updates it.
                tvNum.setText(s.length() + "/10");
            }
        });
    }

    @Override
    protected void initData() {
        String userName = getIntent().getStringExtra("userName");
        // A null or empty extra leaves the field blank. Otherwise setSelection puts the cursor
        // after the prefilled name.
        if (!TextUtils.isEmpty(userName)) {
            edtInput.setText(userName);
            edtInput.setSelection(edtInput.getText().length());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Because of trim(), "   " counts as empty and gets the toast, while " Tom " is
                // returned as "Tom".
                String userName = edtInput.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.showToast("请输入昵称");
                } else {
                    // The result Intent holds only the key "userName". Leaving through iv_back
                    // sets no result, so the caller gets RESULT_CANCELED.
                    Intent intent = new Intent();
                    intent.putExtra("userName", userName);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
