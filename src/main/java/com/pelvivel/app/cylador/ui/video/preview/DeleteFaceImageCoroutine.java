/*
 * Deletes one face image as a coroutine body: it removes the image file from disk, drops the entry
 * from the view model's face list, repairs the selection and refreshes the face list on screen.
 * The list, index and activity are captured at construction. invoke builds a fresh instance for
 * each run and drives invokeSuspend directly. invokeSuspend has no suspension points, so all the
 * work finishes before invoke returns.
 */
package com.pelvivel.app.cylador.ui.video.preview;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.app.cylador.data.bean.FaceImage;

import app.ext.ContextExtKt;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import app.video.preview.VideoPreviewViewModel;

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.video.preview.VideoPreviewActivity$setupFaceListView$1$2$1$1", f = "VideoPreviewActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteFaceImageCoroutine extends SuspendLambda implements Function1<Object, Object> {
    // The captured list supplies the file path, while the removal works on the view model's list
    // at the same index, so both lists must hold the same face at that position.
    public final List<FaceImage> faceImages;
    public final int index;
    public final VideoPreviewActivity activity;

    @Override
    public Object invoke(Object continuation) {
        // Each call gets a new instance bound to the caller's continuation, carrying over the
        // three captured values.
        DeleteFaceImageCoroutine coroutine = new DeleteFaceImageCoroutine(this.faceImages, this.index, this.activity, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean noneSelected = true;
        // Rethrows if the resumed value carries a failure, before any file or list is touched.
        ResultKt.throwOnFailure(obj);
        // Throws IndexOutOfBoundsException if index falls outside the captured list.
        FaceImage item = (FaceImage)this.faceImages.get(this.index);
        File file = new File(item.getImageUrl());
        // A missing file is skipped rather than deleted, but the list entry is still removed
        // below; the result of delete is ignored.
        if (!file.exists()) {
            file = null;
        }
        if (file != null) {
            file.delete();
        }
        this.activity.getViewModel().faceImages.remove(this.index);
        VideoPreviewViewModel viewModel = this.activity.getViewModel();
        List faces = viewModel.faceImages;
        // Example: three faces with only the first selected, index 0 deleted, leaves two
        // unselected faces, so noneSelected stays true and the new first face becomes selected.
        if (!((Collection)faces).isEmpty()) {
            Iterator iterator = faces.iterator();
            while (iterator.hasNext()) {
                if (((FaceImage)iterator.next()).getSelect()) {
                    noneSelected = false;
                    break;
                }
            }
        }
        // Keep one face selected after the removal
        if (!viewModel.faceImages.isEmpty() && noneSelected) {
            ((FaceImage)viewModel.faceImages.get(0)).setSelect(true);
        }
        // notifyDataSetChanged redraws every row, since both the removed position and possibly the
        // selection have changed.
        RecyclerView.Adapter adapter = this.activity.getBinding().rvFaceList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ContextExtKt.showToast(this.activity, "删除成功");
        return Unit.INSTANCE;
    }

    public DeleteFaceImageCoroutine(List<FaceImage> list, int n, VideoPreviewActivity videoPreviewActivity, Continuation<? super DeleteFaceImageCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.faceImages = list;
        this.index = n;
        this.activity = videoPreviewActivity;
    }
}
