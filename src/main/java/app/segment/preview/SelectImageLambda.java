/*
 * Handles a (view, position) click on the face list by making the clicked image the only selected
 * one, then redrawing the whole list. The view argument is only null-checked.
 */
package app.segment.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.app.cylador.data.bean.FaceImage;
import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectImageLambda extends Lambda implements Function2 {
    public final SegPreviewActivity $tmp0;

    public SelectImageLambda(SegPreviewActivity segPreviewActivity) {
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
        // select only the clicked position
        Iterator<FaceImage> it = segPreviewActivity.getViewModel().faceImages.iterator();
        // Example: three images and position 1 gives false, true, false. A position outside 0..2
        // leaves every image unselected.
        int i = 0;
        while (it.hasNext()) {
            it.next().setSelect(intValue == i);
            i++;
        }
        // A full notifyDataSetChanged redraws every row, since any row's select flag may have
        // changed. Without an adapter nothing is redrawn.
        RecyclerView.Adapter adapter = this.$tmp0.getBinding().rvHeadList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
