/*
 * Coroutine body that replaces the camera with a photo preview. It removes the activity's camera
 * fragment, loads imagePath into imagePreview with Glide, stores tag on btnReplace and the path on
 * btnConfirm as view tags, and makes the preview and both buttons visible. invoke and create build
 * a fresh instance with the same activity, path and tag for each run.
 */
package app.fenvanix;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.cylador.camera.CameraFragment;

import com.bumptech.glide.Glide;
import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity$showPreviewPhoto$1", f = "FenvaNixActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowPreviewJob extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // mCameraFragment must be initialized; otherwise UninitializedPropertyAccessException is
        // thrown before any view changes.
        CameraFragment cameraFragment = activity.mCameraFragment;
        if (cameraFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraFragment");
            throw null;
        }
        fragmentTransaction.remove(cameraFragment);
        // commit schedules the removal asynchronously, so the fragment may still be attached while
        // the preview below is set up.
        fragmentTransaction.commit();
        Objects.requireNonNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Glide.with(activity) ties the load to the activity's lifecycle; the image arrives
        // asynchronously, possibly after the buttons are already visible.
        Glide.with(activity).load(imagePath).into(activity.getMBinding().imagePreview);
        // The tag is boxed as an Integer, so a reader of btnReplace's tag gets the int back;
        // btnConfirm's tag holds the path string.
        activity.getMBinding().btnReplace.setTag(new Integer(tag));
        activity.getMBinding().btnConfirm.setTag(imagePath);
        View photoPreview = activity.getMBinding().photoPreview;
        Intrinsics.checkNotNullExpressionValue(photoPreview, "mBinding.photoPreview");
        // The three views are made visible only after the tags are set, so a tap on a visible
        // button already finds its tag.
        photoPreview.setVisibility(View.VISIBLE);
        View btnConfirm = activity.getMBinding().btnConfirm;
        Intrinsics.checkNotNullExpressionValue(btnConfirm, "mBinding.btnConfirm");
        btnConfirm.setVisibility(View.VISIBLE);
        View btnReplace = activity.getMBinding().btnReplace;
        Intrinsics.checkNotNullExpressionValue(btnReplace, "mBinding.btnReplace");
        btnReplace.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public ShowPreviewJob(final FenvaNixActivity activity, final String path, final int tag, final Continuation<? super ShowPreviewJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.imagePath = path;
        this.tag = tag;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(final Object coroutineScope, final Object continuation) {
        return ((ShowPreviewJob) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowPreviewJob(activity, imagePath, tag, (Continuation) continuation);
    }

    public final FenvaNixActivity activity;
    public final String imagePath;
    public final int tag;
}
