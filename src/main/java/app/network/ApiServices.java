/*
 * Creates the two Retrofit service proxies once, on first use, which also forces ApiFactory's
 * static setup to run first.
 */
package app.network;

import com.google.gson.Gson;

import com.google.gson.GsonBuilder;

public final class ApiServices {

    public static final Gson gson = new GsonBuilder().create();

    public static final CylaDorService cylaDorService = ApiFactory.instance.imageRetrofit
            .create(CylaDorService.class);
    public static final BaiduService baiduService = ApiFactory.instance.baiduRetrofit
            .create(BaiduService.class);

}
