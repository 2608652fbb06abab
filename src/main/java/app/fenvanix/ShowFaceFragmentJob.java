/*
 * Launched by OnFaceDetectedAction with the photo path, the face bounding box and the detected
 * gender. invoke and create build a fresh copy for each run and keep the coroutine scope in L$0;
 * invokeSuspend converts the box to a FaceLocation, then each handled type starts its own
 * coroutine in the activity's lifecycle scope that calls the matching show function with the path
 * and location.
 */
package app.fenvanix;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;


import com.pelvivel.app.cylador.data.bean.baidu.FaceLocation;
import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutine body that switches the screen from the photo preview to the fragment container, then
 * starts the fragment that matches activity.fenvaNixType.
 */
@DebugMetadata(c = "com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity$showFragments$1", f = "FenvaNixActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowFaceFragmentJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Rect $rect;
    public final String $path;
    public final String $from;
    public final FenvaNixActivity activity;
    // Holds the coroutine scope passed to create.
    public Object L$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) L$0;
        int i = activity.fenvaNixType;
        // A null rect throws here, before any view changes.
        Intrinsics.checkNotNullParameter($rect, "<this>");
        // FaceLocation gets the left, top, width and height of the box plus 0.0F; e.g. Rect(10,
        // 20, 110, 170) gives 10, 20, 100, 150.
        final FaceLocation location = new FaceLocation($rect.left, $rect.top, $rect.width(), $rect.height(), 0.0F);
        View photoPreview = activity.getMBinding().photoPreview;
        Intrinsics.checkNotNullExpressionValue(photoPreview, "mBinding.photoPreview");
        // The preview is hidden and the container shown before the type switch, so they change
        // even for a type no case handles.
        photoPreview.setVisibility(View.GONE);
        View fragmentContainer = activity.getMBinding().fragmentContainer;
        Intrinsics.checkNotNullExpressionValue(fragmentContainer, "mBinding.fragmentContainer");
        fragmentContainer.setVisibility(View.VISIBLE);
        // For values other than 1001, 1002 and 1003 no fragment is started and the body just
        // returns.
        switch (activity.fenvaNixType) {
            case 1001:
            // 1001 and 1002 share one path and pass no gender.
            case 1002: {
                final String filepath = $path;
                final FenvaNixActivity fenvaNixActivity = activity;
                // The inner launch is not awaited; this body returns Unit right after starting it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fenvaNixActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ShowModifyAgeContinuationKt.showModifyAgeFragment(fenvaNixActivity, filepath, location, cont));
                break;
            }
            case 1003: {
                final String filepath = $path;
                final FenvaNixActivity fenvaNixActivity = activity;
                final String gender = $from;
                // Only this type passes the gender, taken from $from.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fenvaNixActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ShowModifyGenderContinuationKt.showModifyGenderFragment(fenvaNixActivity, filepath, gender, location, cont));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ShowFaceFragmentJob(final String filePath, final FenvaNixActivity activity, final Rect rect, final String type, final Continuation<? super ShowFaceFragmentJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.$path = filePath;
        this.$rect = rect;
        this.$from = type;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(final Object coroutineScope, final Object continuation) {
        return ((ShowFaceFragmentJob) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // Copies all four captured values, so each run works on its own instance with the new
        // continuation and scope.
        final ShowFaceFragmentJob job = new ShowFaceFragmentJob($path, activity, $rect, $from, (Continuation) continuation);
        job.L$0 = value;
        return (Continuation<Unit>) (Continuation) job;
    }
}
