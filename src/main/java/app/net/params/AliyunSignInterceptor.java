/*
 * Signs only requests that carry an Action query parameter and start with one of the RPC
 * endpoints; all others go on as they are. The query is rebuilt from the sorted parameters plus
 * the common ones, signed with HMAC-SHA1, and sent with the Signature appended. Endpoints are
 * compared after HostSetting mapping, so a redirected server still matches.
 */
package app.net.params;

import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.network.HostSetting;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs the Aliyun OpenAPI RPC calls (imageseg and videoenhan, an Action in the query) with the
 * common parameters and an HMAC-SHA1 signature. OSS and pre-signed URLs pass untouched.
 */
public final class AliyunSignInterceptor implements Interceptor {
    /**
     * 需从阿里云控制台申请后填入
     */
    public static final String ACCESS_KEY_ID = "YOUR_ALIYUN_ACCESS_KEY_ID";
    public static final String ACCESS_KEY_SECRET = "YOUR_ALIYUN_ACCESS_KEY_SECRET";
    private static final String[] ENDPOINTS = {
            "https://imageseg.cn-shanghai.aliyuncs.com/", "https://videoenhan.cn-shanghai.aliyuncs.com/"};

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // Both tests must pass: an Action sent to another host, or an RPC host without an Action,
        // stays unsigned.
        if (url.queryParameter("Action") == null || !isRpcEndpoint(url)) {
            return chain.proceed(request);
        }
        // Sorted by name, as the string to sign wants them.
        Map<String, String> params = new TreeMap<>();
        // One value per name survives, because queryParameter returns the first value and the
        // TreeMap holds one key.
        for (String name : url.queryParameterNames()) {
            String value = url.queryParameter(name);
            if (value != null) {
                params.put(name, value);
            }
        }
        // The timestamp is in UTC with a literal Z. A new formatter is made per call, since
        // SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // These common parameters overwrite any parameters of the same name from the original
        // query.
        params.put("Format", "JSON");
        params.put("AccessKeyId", ACCESS_KEY_ID);
        params.put("SignatureMethod", "HMAC-SHA1");
        params.put("SignatureVersion", "1.0");
        // The nonce is random for each request, so a retried call gets a new signature.
        params.put("SignatureNonce", UUID.randomUUID().toString());
        params.put("Timestamp", format.format(new Date()));
        StringBuilder query = new StringBuilder();
        // Entries come out in TreeMap order, for example AccessKeyId, then Action, then Format,
        // with each name and value encoded first.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(percentEncode(entry.getKey())).append('=').append(percentEncode(entry.getValue()));
        }
        // The string to sign is METHOD&%2F&encode(query), so the joined query is encoded a second
        // time.
        String stringToSign = request.method() + "&" + percentEncode("/") + "&" + percentEncode(query.toString());
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The HMAC key is the secret followed by '&'.
            mac.init(new SecretKeySpec((ACCESS_KEY_SECRET + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            signature = Base64.encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        // The signature goes last, outside the sorted set it covers.
        query.append("&Signature=").append(percentEncode(signature));
        // encodedQuery keeps the percent-encoded text as is instead of encoding it again.
        HttpUrl signed = url.newBuilder().encodedQuery(query.toString()).build();
        return chain.proceed(request.newBuilder().url(signed).build());
    }

    private static boolean isRpcEndpoint(HttpUrl url) {
        for (String endpoint : ENDPOINTS) {
            if (url.toString().startsWith(HostSetting.url(endpoint))) {
                return true;
            }
        }
        return false;
    }

    // RFC 3986 encoding: URLEncoder's form encoding with space, '*' and '~' put right.
    private static String percentEncode(String value) throws UnsupportedEncodingException {
        // For example, "a b*~" becomes "a%20b%2A~".
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
