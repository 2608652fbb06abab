/*
 * Callback handed to AppExtKt.requireLogin by ShowFaceDialogAction: it first resets the fragment's
 * retryAction to EmptyAction, then, if a face is selected, relaunches the face action at that
 * face's position in faceArray.
 */
package app.fenvanix;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearFaceSelectionAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        // 清除重试任务
        fragment.retryAction = EmptyAction.INSTANCE;
        FaceBean faceBean = fragment.selectedFace;
        if (faceBean != null) {
            FaceBean[] facearray = fragment.faceArray;
            if (facearray == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFaceArray");
                throw null;
            }
            // indexOf compares with equals and yields -1 when the face is missing; that -1 is
            // passed on unchanged.
            int index = ArraysKt.indexOf(facearray, faceBean);
            ModifyAgeFragment.launchFaceAction(fragment, index);
        }
        return Unit.INSTANCE;
    }

    public ClearFaceSelectionAction(ModifyAgeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final ModifyAgeFragment fragment;
}
