/*
 * Each Glide hook here is a plain forward to the single module built in the constructor, so
 * changing Glide setup means changing that module. The context passed to the constructor is not
 * used.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.pelvivel.app.cylador.core.CylaDorGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide looks up by this name when it starts. It hands Glide the app's module and the
 * factory that makes every request manager a GlideRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final CylaDorGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new CylaDorGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // The empty set means no other module is left out on account of this class.
        return Collections.emptySet();
    }

    /**
     * This package-private method overrides a package-private one, which is only possible from the
     * same package; that is why the class sits in com.bumptech.glide. Each call makes a new
     * factory.
     */
    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
