package app.network;

import com.google.gson.Gson;

import mb.c_2;

public final class ApiServices {

    public static final Gson gson = new c_2().a();

    public static final CylaDorService cylaDorService = ApiFactory.instance.imageRetrofit
            .create(CylaDorService.class);
    public static final BaiduService baiduService = ApiFactory.instance.baiduRetrofit
            .create(BaiduService.class);

}
