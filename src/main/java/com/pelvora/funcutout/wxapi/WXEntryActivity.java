/*
 * Receives WeChat SDK intents. onCreate and onNewIntent both hand the intent to CylaDorApp.wxApi,
 * which calls back onResp. A successful login posts its code in a WxLoginEvent on the default
 * EventBus; a successful message send just closes. Cancel and denial show the same toast and
 * close. CylaDorApp.onCreate must have set wxApi first.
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.event.WxLoginEvent;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the static field directly, so a null wxApi gives a NullPointerException instead of
        // getWxApi's exception.
        CylaDorApp.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback intent.
        setIntent(intent);
        CylaDorApp.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // ERR_OK with any other type, and any error code not listed, do not call finish, so the
        // activity stays open.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                int type = baseResp.getType();
                switch (type) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        // The cast holds because the type was just checked to be COMMAND_SENDAUTH.
                        String code = ((SendAuth.Resp) baseResp).code;
                        EventBus.getDefault().post(new WxLoginEvent(code));
                        finish();
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //取消登陆
                Toast.makeText(this, "取消登陆", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //拒绝登陆
                Toast.makeText(this, "取消登陆", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }
}
