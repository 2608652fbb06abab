/*
 * Success callback for face detection on the photo at path. It launches CopyFaceFileJob in the
 * activity's lifecycle scope, removes the activity's detectFragment, then launches
 * ShowFaceFragmentJob with the face's bounding box and gender. The two jobs are launched
 * independently; nothing waits for the copy before the next fragment is shown.
 */
package app.fenvanix;

import android.graphics.Rect;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import app.detect.DetectFragment;

import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity;

import face.Face;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OnFaceDetectedAction extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) {
        Face faceDetection = (Face) p1;
        // A null face throws here, before any job is launched.
        Intrinsics.checkNotNullParameter(faceDetection, "it");
        String filePath = path;
        FenvaNixActivity this$0 = activity;
        // Launched before the detectFragment check, so the copy still starts even if that check
        // throws below.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CopyFaceFileJob(filePath, faceDetection, null));
        // 移除上一个Fragment
        FragmentManager fragmentManager = this$0.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        DetectFragment detectFragment = this$0.detectFragment;
        if (detectFragment != null) {
            fragmentTransaction.remove(detectFragment);
            fragmentTransaction.commit();
            Rect rect = faceDetection.boundingBox;
            FenvaNixActivity activity = this$0;
            String filepath = filePath;
            String gender = faceDetection.gender;
            // The detected gender must be non-null; a null gender throws here after the detect
            // fragment removal has already been committed.
            Intrinsics.checkNotNull(gender);
            Objects.requireNonNull(activity);
            // The gender becomes ShowFaceFragmentJob's type argument, which it uses only for
            // fenvaNixType 1003.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowFaceFragmentJob(filepath, activity, rect, gender, null));
            return Unit.INSTANCE;

        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("detectFragment");
            throw null;
        }

    }

    public OnFaceDetectedAction(FenvaNixActivity activity, String filePath) {
        super(1);
        this.activity = activity;
        this.path = filePath;
    }

    public final FenvaNixActivity activity;
    public final String path;

}
