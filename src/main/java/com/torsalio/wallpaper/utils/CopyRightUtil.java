package com.torsalio.wallpaper.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torsalio.wallpaper.R;
import com.torsalio.wallpaper.WebViewActivity;

/**
 * 版权说明弹框, the same notice the detail screens show inline.
 */
public class CopyRightUtil {

    public static void showCopy(Context context, String authorName) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_copy, null);
        Dialog bgSetDialog = DialogUtils.showCenterDialog(context, view);
        TextView tv_text = view.findViewById(R.id.tv_text);
        String str = "本图片来自" + authorName + "用户投稿，如侵犯了您的权益，您可以联系用户协商或点击举报进行举报至平台，您也可以根据《版权问题投诉指引》给我们发邮件进行举报。";
        SpannableString span = new SpannableString(str);
        // The marker is part of the literal built just above, so start is never -1 and end is the
        // index right after its closing bracket.
        int start = str.indexOf("《版权问题投诉指引》");
        int end = start + "《版权问题投诉指引》".length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "版权问题举报指引");
                bundle.putString("web_view_url", "https://site.example/complain.html");
                IntentUtil.overlay(context, WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                // The clickable part is marked by colour alone, without an underline.
                ds.setUnderlineText(false);
            }
        };
        // With SPAN_INCLUSIVE_EXCLUSIVE, the span covers exactly start to end - 1.
        span.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#3ADAFB")), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan, and
        // onClick would never run.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_text.setText(span);
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> bgSetDialog.dismiss());
    }
}
