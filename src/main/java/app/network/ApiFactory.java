package app.network;

import android.content.Context;

import app.net.params.AliyunSignInterceptor;
import app.net.params.BaiduTokenInterceptor;
import app.net.params.DeviceParamsInterceptor;

import com.pelvivel.app.cylador.CylaDorApp;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.Converter;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiFactory {
    public static final ApiFactory instance = new ApiFactory();

    public static final OkHttpClient client;
    public static final Retrofit imageRetrofit;
    public static final Retrofit baiduRetrofit;

    static {
        OkHttpClient.Builder builder = new OkHttpClient(new OkHttpClient.Builder()).newBuilder();
        builder.interceptors.add(new BaiduTokenInterceptor());
        builder.interceptors.add(new AliyunSignInterceptor());
        Context applicationContext = CylaDorApp.getInstance().getApplicationContext();
        builder.interceptors.add(new DeviceParamsInterceptor(applicationContext));
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(null, 1);
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        loggingInterceptor.level = level;
        builder.interceptors.add(loggingInterceptor);
        client = new OkHttpClient(builder);
        imageRetrofit = instance.createRetrofit("http://images.example/");
        baiduRetrofit = instance.createRetrofit("https://aip.baidubce.com/");
    }

    // Builds a Retrofit for baseUrl on the shared client with a Gson converter, as Retrofit.Builder would.
    public final Retrofit createRetrofit(String baseUrl) {
        Platform platform = Platform.PLATFORM;
        List<CallAdapter.Factory> adapterFactories = new ArrayList<>();
        List<Converter.Factory> converterFactories = new ArrayList<>();
        HttpUrl.Builder baseHttpUrl = new HttpUrl.Builder();
        baseHttpUrl.parse(null, baseUrl);
        HttpUrl url = baseHttpUrl.build();
        List<String> pathSegments = url.pathSegments;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        } else {
            Gson gson = new Gson();
            converterFactories.add(new GsonConverterFactory(gson));
            Objects.requireNonNull(client, "client == null");
            Executor callbackExecutor = platform.defaultCallbackExecutor();
            List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>(adapterFactories);
            DefaultCallAdapterFactory executorFactory = new DefaultCallAdapterFactory(callbackExecutor);
            callAdapterFactories.addAll(platform.hasJava8Types ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, executorFactory}) : Collections.singletonList(executorFactory));
            int size = converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0);
            List<Converter.Factory> converterFactories2 = new ArrayList<>(size);
            converterFactories2.add(new BuiltInConverters());
            converterFactories2.addAll(converterFactories);
            converterFactories2.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
            return new Retrofit(client, url, Collections.unmodifiableList(converterFactories2), Collections.unmodifiableList(callAdapterFactories), callbackExecutor, false);
        }
    }
}
