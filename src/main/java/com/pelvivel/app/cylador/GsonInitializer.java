package com.pelvivel.app.cylador;

import callbacks.ConfirmCallback;

import json.JsonBuilder;

import lambdas.Lambda;

/**
 * This single shared instance supplies the Gson for CylaDorApp.gsonLazy.
 */
public final class GsonInitializer extends Lambda implements ConfirmCallback {
    public static final GsonInitializer INSTANCE = new GsonInitializer();

    @Override
    public Object invoke() {
        JsonBuilder builder = new JsonBuilder();
        // Null fields are written as JSON null instead of being left out.
        builder.serializeNulls = true;
        return builder.create();
    }

    public GsonInitializer() {
        super(0);
    }
}
