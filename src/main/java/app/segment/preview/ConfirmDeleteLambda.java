/*
 * Turns a (view, position) callback into a delete confirmation. It reads the face image at that
 * position from the activity's view model, shows a DeleteImageDialog with that image's URL, and
 * gives the dialog a DeleteImageCoroutine for the same position to run on confirm.
 */
package app.segment.preview;

import android.view.View;

import com.pelvivel.app.cylador.data.bean.FaceImage;
import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;

import dialog.DeleteImageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDeleteLambda extends Lambda implements Function2 {
    public final SegPreviewActivity $tmp0;

    public ConfirmDeleteLambda(SegPreviewActivity segPreviewActivity) {
        super(2);
        this.$tmp0 = segPreviewActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        SegPreviewActivity segPreviewActivity = this.$tmp0;
        int code = SegPreviewActivity.CODE;
        FaceImage faceImage = segPreviewActivity.getViewModel().faceImages.get(intValue);
        DeleteImageDialog dialog = new DeleteImageDialog(this.$tmp0, faceImage.getImageUrl());
        SegPreviewActivity segPreviewActivity2 = this.$tmp0;
        // Nothing is removed until the dialog fires onConfirm. The position is captured now, so it
        // must still point at the same image then.
        dialog.onConfirm = new DeleteImageCoroutine(segPreviewActivity2, intValue, null);
        dialog.show();
        return Unit.INSTANCE;
    }
}
