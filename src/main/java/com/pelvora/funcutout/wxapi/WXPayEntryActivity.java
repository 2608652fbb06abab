/*
 * Receives WeChat pay callbacks through CylaDorApp.wxApi, the same way as the login entry. For pay
 * responses it posts a PaySuccessEvent on success, shows a toast on cancel or error, and then
 * finishes.
 */
package com.pelvora.funcutout.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.pelvivel.app.cylador.CylaDorApp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.event.PaySuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CylaDorApp.wxApi.handleIntent(getIntent(), this);
    }

    /**
     * 重新调起微信支付界面处理
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent that is being handled.
        setIntent(intent);
        CylaDorApp.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        String orderId = ((PayResp) baseResp).extData;

        // Only pay-type responses are acted on; any other type leaves the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Error codes other than these three show nothing but still reach finish.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 支付成功
                    EventBus.getDefault().post(new PaySuccessEvent());
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消支付
                    Toast.makeText(this, "用户取消支付", Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    // 支付错误
                    Toast.makeText(this, "支付错误", Toast.LENGTH_SHORT).show();
                    break;
            }
            finish();
        }
    }
}
