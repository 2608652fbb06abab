/*
 * Supplies the Gson for the lazy holder. It is configured with serializeNulls, so fields that are
 * null are written as JSON null instead of being left out.
 */
package com.pelvivel.app.cylador;

import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * This single shared instance supplies the Gson for CylaDorApp.gsonLazy.
 */
public final class GsonInitializer extends Lambda implements Function0 {
    public static final GsonInitializer INSTANCE = new GsonInitializer();

    @Override
    public Object invoke() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        return builder.create();
    }

    public GsonInitializer() {
        // Arity 0 matches the Function0 contract that invoke fulfils.
        super(0);
    }
}
