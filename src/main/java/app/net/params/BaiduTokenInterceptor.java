/*
 * Adds access_token to every request under the Baidu rest/ path; other requests pass unchanged.
 * When the stored token is empty, a new one is fetched through the chain and saved to AppSettings
 * before it is used. A failed fetch aborts the request with an IOException.
 */
package app.net.params;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvivel.app.cylador.data.bean.exception.BaiduTokenException;

import java.io.IOException;

import app.common.AppSettings;
import app.network.HostSetting;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Adds the stored Baidu AI access token to the face API requests sent to aip.baidubce.com. When
 * none is stored, one is fetched with the API key pair first and stored.
 */
public final class BaiduTokenInterceptor implements Interceptor {
    /**
     * 需从百度智能云控制台申请后填入
     */
    public static final String API_KEY = "YOUR_BAIDU_API_KEY";
    public static final String SECRET_KEY = "YOUR_BAIDU_SECRET_KEY";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The prefix is mapped through HostSetting, so a redirected server still matches.
        if (!request.url().toString().startsWith(HostSetting.url("https://aip.baidubce.com/rest/"))) {
            return chain.proceed(request);
        }
        String token = AppSettings.getBaiduToken();
        // Only an empty value triggers a fetch. A non-empty stored token is sent without any
        // check.
        if (TextUtils.isEmpty(token)) {
            token = fetchToken(chain);
            // The token is stored before use, so later requests skip the fetch.
            AppSettings.baiduTokenPref.setValue(AppSettings.properties[0], token);
        }
        // setQueryParameter replaces any existing access_token instead of adding a second one.
        HttpUrl url = request.url().newBuilder().setQueryParameter("access_token", token).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    // A failed fetch ends the request with BaiduTokenException as the cause.
    private static String fetchToken(Interceptor.Chain chain) throws IOException {
        HttpUrl url = HttpUrl.get(HostSetting.url("https://aip.baidubce.com/oauth/2.0/token")).newBuilder()
                .addQueryParameter("grant_type", "client_credentials")
                .addQueryParameter("client_id", API_KEY)
                .addQueryParameter("client_secret", SECRET_KEY)
                .build();
        // The body is empty with no media type; the credentials travel in the query.
        Request request = new Request.Builder().url(url).post(RequestBody.create(new byte[0], null)).build();
        // proceed sends this request only through the interceptors after this one.
        // try-with-resources closes the response on every path.
        try (Response response = chain.proceed(request)) {
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
                JsonElement token = json.get("access_token");
                // A missing or empty access_token falls through to the throw below, the same as a
                // non-2xx reply.
                if (token != null && !TextUtils.isEmpty(token.getAsString())) {
                    return token.getAsString();
                }
            }
        } catch (RuntimeException e) {
            // Runtime errors from parsing a malformed or non-object reply become the same
            // IOException.
            throw new IOException(new BaiduTokenException());
        }
        throw new IOException(new BaiduTokenException());
    }
}
