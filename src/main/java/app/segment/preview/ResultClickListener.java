/*
 * Debounced click handler for the result action that picks the next step from the selected face
 * image. With no images, or no selected image, it offers camera or picture through
 * showConfirmDialog. Otherwise it needs the view model's dealBean and looks the image URL up
 * through the user DAO. It then goes to detection, launches SegPreviewNextStep, or opens
 * ResultChangeActivity with the stored matting path.
 */
package app.segment.preview;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.pelvivel.app.cylador.data.bean.FaceImage;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;
import com.pelvivel.app.cylador.data.bean.ResourceBean;
import com.pelvivel.app.cylador.data.db.DB;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;
import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;

import java.util.Iterator;

import app.ext.ContextExtKt;
import app.ext.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResultClickListener implements View.OnClickListener {
    public final View view;
    public final long interval;
    public final SegPreviewActivity activity;

    public ResultClickListener(View view, long interval, SegPreviewActivity activity) {
        this.view = view;
        this.interval = interval;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within the interval unless the view is checkable
        if (currentTimeMillis - ViewExtKt.getLastClickTime(this.view) > this.interval || this.view instanceof Checkable) {
            ViewExtKt.setLastClickTime(this.view, currentTimeMillis);
            TextView textView = (TextView) this.view;
            SegPreviewActivity segPreviewActivity = this.activity;
            int code = SegPreviewActivity.CODE;
            // An empty list skips straight to the dialog at the end of the method, which uses the
            // Launch* callbacks.
            if (!segPreviewActivity.getViewModel().faceImages.isEmpty()) {
                Iterator<FaceImage> it = segPreviewActivity.getViewModel().faceImages.iterator();
                Object obj2;
                while (true) {
                    if (!it.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    Object next = it.next();
                    if (((FaceImage) next).getSelect()) {
                        obj2 = next;
                        break;
                    }
                }
                FaceImage faceImage = (FaceImage) obj2;
                // Images exist but none is selected: the same dialog is shown, built with the
                // Open* callbacks, which run the same launchModeZero and launchModeOne.
                if (faceImage == null) {
                    segPreviewActivity.showConfirmDialog(new OpenCameraRef(segPreviewActivity), new OpenPictureRef(segPreviewActivity));
                    return;
                }
                if (segPreviewActivity.getViewModel().dealBean == null) {
                    // Checked before the lookup so the ResultChangeActivity path below can rely on
                    // it; the user only gets a fixed toast.
                    ContextExtKt.showToast(segPreviewActivity, "数据异常！");
                    return;
                }
                DB db = DB.instance;
                // An unset DB.instance throws UninitializedPropertyAccessException instead of
                // returning.
                if (db == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                ResourceBean resourceBean = db.getUserDao().getSource(faceImage.getImageUrl());
                // With no record for this image URL, the URL is handed to navigateToDetect and the
                // method stops.
                if (resourceBean == null) {
                    segPreviewActivity.navigateToDetect(faceImage.getImageUrl());
                    return;
                }
                // A record with an empty face-matting path starts SegPreviewNextStep in the
                // activity's lifecycle scope, so that work is cancelled if the activity is
                // destroyed.
                if (resourceBean.getFaceMatting().length() == 0) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(segPreviewActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SegPreviewNextStep(faceImage, segPreviewActivity));
                    return;
                }
                String faceMatting = resourceBean.getFaceMatting();
                ImageDealBean imageDealBean = segPreviewActivity.getViewModel().dealBean;
                // dealBean was already null-checked above on the same click, so this check only
                // guards against a change in between.
                Intrinsics.checkNotNull(imageDealBean);
                ImageBean imageBean = segPreviewActivity.getImageBean();
                Intrinsics.checkNotNullExpressionValue(imageBean, "data");
                Intrinsics.checkNotNullParameter(faceMatting, "path");
                Intent intent = new Intent(segPreviewActivity, ResultChangeActivity.class);
                // Extras are keyed by string literals, so renaming a key here changes what any
                // reader of this intent must ask for.
                intent.putExtra("image_background_file_url", faceMatting);
                intent.putExtra("image_bean_parcelable", imageDealBean);
                intent.putExtra("data_bean_parcelable", imageBean);
                segPreviewActivity.startActivity(intent);
                return;
            }
            segPreviewActivity.showConfirmDialog(new LaunchCameraRef(segPreviewActivity), new LaunchPictureRef(segPreviewActivity));
        }
    }
}
