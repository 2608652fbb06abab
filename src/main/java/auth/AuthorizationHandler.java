/*
 * Decodes an incoming Bundle for the SDK's authorization flow. Type 1 becomes an
 * Authorization.Request and type 2 an Authorization.Response, and each is passed to the callback
 * only when its checkArgs passes. The method returns true when it dispatched and false otherwise,
 * which includes every other type value.
 */
package auth;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.handler.IDataHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class AuthorizationHandler implements IDataHandler {
    @Override
    public boolean handle(int type, Bundle args, IApiEventHandler cb) {
        if (type == 1) {
            Authorization.Request req = new Authorization.Request(args);
            if (req.checkArgs()) {
                // Spaces are stripped from each scope string, so "a, b" becomes "a,b"; a null
                // scope stays null.
                if (req.scope != null) {
                    req.scope = req.scope.replace(" ", "");
                }
                if (req.optionalScope1 != null) {
                    req.optionalScope1 = req.optionalScope1.replace(" ", "");
                }
                if (req.optionalScope0 != null) {
                    req.optionalScope0 = req.optionalScope0.replace(" ", "");
                }
                cb.onReq(req);
                return true;
            }
        } else if (type == 2) {
            BaseResp resp = new Authorization.Response(args);
            if (resp.checkArgs()) {
                cb.onResp(resp);
                return true;
            }
        }
        return false;
    }
}
