/*
 * Shows a web page from the intent's web_view_url extra under the title from its title extra,
 * keeping navigation inside the view and letting back step through page history before closing.
 */
package com.torsalio.wallpaper;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.torsalio.wallpaper.base.BaseActivity;

/**
 * 网页: shows the page of extra "web_view_url" under the title of extra "title" (用户协议, 隐私政策,
 * help pages ...).
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int initLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.web_view);
        // Pages that rely on scripts or on DOM storage need both settings on to work inside this
        // view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open in this view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // Relies on webView having been assigned in initView.
        webView.loadUrl(getIntent().getStringExtra("web_view_url"));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the activity only when no earlier page is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
