package com.torsalio.wallpaper.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torsalio.wallpaper.utils.ConfigureUtils;
import com.torsalio.wallpaper.utils.EventUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat comes back here with its answer. An authorization (SendAuth) that the user allowed posts
 * its code as "wechatCode" for LoginActivity and AccountSafeActivity; share answers just close.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its own API: an answer is handled even where ConfigureUtils.init (after the apk id) has not run.
        api = WXAPIFactory.createWXAPI(this, ConfigureUtils.WX_APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventUtil("wechatCode", ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
