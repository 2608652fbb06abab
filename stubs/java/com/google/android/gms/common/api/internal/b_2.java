// Stands in for the first commit's missing copy of play-services-base's GoogleApiManager: its clients keyed by app.gms.api.ApiKey, and its handler.
package com.google.android.gms.common.api.internal;

import android.os.Handler;

import app.gms.api.ApiKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 {
    public final Map<ApiKey<?>, e_2<?>> o = new ConcurrentHashMap<>();
    public final Handler r;

    public b_2(Handler handler) {
        this.r = handler;
    }
}
