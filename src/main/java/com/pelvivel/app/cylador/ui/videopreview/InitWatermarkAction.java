/*
 * Clears the activity's login callback and starts SaveToAlbum in the activity's lifecycleScope.
 * Because of that scope, the job is cancelled if the activity is destroyed before it finishes.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// 将登录回调置为空，然后在生命周期协程中执行 SaveToAlbum
public final class InitWatermarkAction extends Lambda implements Function0 {
    public final VideoManagerActivity activity;

    public InitWatermarkAction(VideoManagerActivity videoManagerActivity) {
        super(0);
        this.activity = videoManagerActivity;
    }

    @Override
    public Object invoke() {

        // Replaced before the launch, so once this action runs, loginCallback no longer holds
        // whatever was stored there.
        activity.loginCallback = EmptyUnitCallback.INSTANCE;

        // The launch returns at once; invoke reports Unit without waiting for SaveToAlbum to
        // complete.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveToAlbum(this.activity, null));
        return Unit.INSTANCE;
    }
}
