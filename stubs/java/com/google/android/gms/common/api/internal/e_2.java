// Stands in for the first commit's missing copy of play-services-base's per-API client holder (zabq): its manager and client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

public class e_2<O> {
    public final b_2 m;
    public final Api.Client b;
    public ConnectionResult lastResult;

    public e_2(b_2 manager, Api.Client client) {
        this.m = manager;
        this.b = client;
    }

    /** Connection failed: the client is dropped with the result (and the exception, if any). */
    public void p(ConnectionResult result, Exception exception) {
        lastResult = result;
        b.disconnect();
    }

    /** Connection suspended for the given cause. */
    public void c(int cause) {
        b.disconnect();
    }
}
