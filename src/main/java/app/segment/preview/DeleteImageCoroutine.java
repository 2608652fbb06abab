/*
 * Deletes one face image once the user confirms. It removes the image's file from disk if present,
 * drops the entry from the view model's shared faceImages list, repairs the selection, refreshes
 * the list adapter and shows a toast. invoke builds a fresh instance bound to the given
 * continuation and runs invokeSuspend straight away, because the body has no suspension point.
 */
package app.segment.preview;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.app.cylador.data.bean.FaceImage;
import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.ext.ContextExtKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity$initView$2$2$1$1", f = "SegPreviewActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteImageCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final SegPreviewActivity activity;
    public final int position;

    public DeleteImageCoroutine(SegPreviewActivity segPreviewActivity, int i, Continuation continuation) {
        super(1, continuation);
        this.activity = segPreviewActivity;
        this.position = i;
    }

    @Override
    public Object invoke(Object obj) {
        DeleteImageCoroutine coroutine = new DeleteImageCoroutine(this.activity, this.position, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SegPreviewActivity segPreviewActivity = this.activity;
        int code = SegPreviewActivity.CODE;
        List<FaceImage> list = segPreviewActivity.getViewModel().faceImages;
        int i = this.position;
        File file = new File(list.get(i).getImageUrl());
        // A missing file is skipped and the result of delete is ignored, so the list entry is
        // removed even if the file stays on disk.
        if (!file.exists()) {
            file = null;
        }
        if (file != null) {
            file.delete();
        }
        // Removal is by index, so position must still be in range; otherwise List.remove throws
        // before the adapter is notified.
        list.remove(i);
        PreviewViewModel viewModel = this.activity.getViewModel();
        Iterator<FaceImage> it = viewModel.faceImages.iterator();
        Object obj2;
        while (true) {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
            if (((FaceImage) obj2).getSelect()) {
                break;
            }
        }
        // keep one image selected after deleting the selected one
        if (!viewModel.faceImages.isEmpty() && obj2 == null) {
            viewModel.faceImages.get(0).setSelect(true);
        }
        RecyclerView.Adapter adapter = this.activity.getBinding().rvHeadList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ContextExtKt.showToast(this.activity, "删除成功");
        return Unit.INSTANCE;
    }
}
