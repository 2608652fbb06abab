package app.selector;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.app.cylador.CylaDorApp;
import com.pelvora.funcutout.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.ext.ContextExtKt;
import app.ui.BaseDialogFragment;

/**
 * The login prompt shown wherever a job needs a signed-in user. Its button sends the same WeChat
 * sign-in request as the user centre's login button; WeChat answers through WXEntryActivity.
 */
public final class DialogHelper extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login, container, false);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissDialog());
        view.findViewById(R.id.tv_wechat_login).setOnClickListener(v -> {
            if (CylaDorApp.getWxApi().isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                CylaDorApp.getWxApi().sendReq(req);
                dismissDialog();
            } else {
                ContextExtKt.showToast(requireContext(), "您暂未安装微信!");
            }
        });
        return view;
    }
}
