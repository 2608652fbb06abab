/*
 * Builds one shared OkHttpClient with request-rewriting interceptors and two Retrofit instances on
 * it, each bound to its own base URL, during static initialization. The static block runs once, on
 * first use of the class. It fills client first and then calls createRetrofit on instance, which
 * needs client to be set already. Every Retrofit made through createRetrofit, including any made
 * later, sends requests through this same client and its interceptor chain.
 */
package app.network;

import android.content.Context;

import app.net.params.AliyunSignInterceptor;
import app.net.params.BaiduTokenInterceptor;
import app.net.params.DeviceParamsInterceptor;

import com.pelvivel.app.cylador.CylaDorApp;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiFactory {
    /**
     * Declared before the static block, so it already exists when the block calls createRetrofit
     * on it.
     */
    public static final ApiFactory instance = new ApiFactory();

    public static final OkHttpClient client;
    public static final Retrofit imageRetrofit;
    public static final Retrofit baiduRetrofit;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added: Baidu token, Aliyun signing,
        // device parameters, then logging, so each one sees the request as the earlier ones left
        // it.
        builder.addInterceptor(new BaiduTokenInterceptor());
        builder.addInterceptor(new AliyunSignInterceptor());
        // Reads the application instance during class initialization, so this class must not be
        // touched before that instance exists.
        Context applicationContext = CylaDorApp.getInstance().getApplicationContext();
        builder.addInterceptor(new DeviceParamsInterceptor(applicationContext));
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logger record nothing.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        loggingInterceptor.setLevel(level);
        builder.addInterceptor(loggingInterceptor);
        client = builder.build();
        imageRetrofit = instance.createRetrofit("http://images.example/");
        baiduRetrofit = instance.createRetrofit("https://aip.baidubce.com/");
    }

    // Builds a Retrofit for baseUrl on the shared client with a Gson converter, as Retrofit.Builder would.
    public final Retrofit createRetrofit(String baseUrl) {
        List<CallAdapter.Factory> adapterFactories = new ArrayList<>();
        List<Converter.Factory> converterFactories = new ArrayList<>();
        HttpUrl url = HttpUrl.get(HostSetting.url(baseUrl));
        List<String> pathSegments = url.pathSegments();
        // A base URL ending in a slash has an empty last path segment: a root URL with a trailing
        // slash gives [""] and passes, while host/api gives ["api"] and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        } else {
            Gson gson = new Gson();
            converterFactories.add(GsonConverterFactory.create(gson));
            Objects.requireNonNull(client, "client == null");
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(url).client(client);
            for (Converter.Factory factory : converterFactories) {
                builder.addConverterFactory(factory);
            }
            for (CallAdapter.Factory factory : adapterFactories) {
                builder.addCallAdapterFactory(factory);
            }
            return builder.build();
        }
    }
}
