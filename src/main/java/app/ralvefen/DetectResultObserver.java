/*
 * One observer class serves two LiveData streams, and kind chooses which. Kind 0 takes an Integer
 * progress and passes it to the activity's detection dialog. Any other kind takes a wrapped
 * detection result. On failure it dismisses loading and either shows the no-face dialog, which
 * retries through DetectDialogCallback, or toasts the error text. On success a single face
 * continues straight to detectPath. Several faces reveal a horizontal picker over the view model's
 * face list, where a click selects and highlights one face.
 */
package app.ralvefen;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.FaceSelectAdapter;

import app.ext.ContextExtKt;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.ui.video.detect.RalveFenActivity;

import app.dialog.FaceNotDetectedDialog;
import app.dialog.SegDetectDialog;

import media.exception.NoFaceException;

import app.util.Results;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import ui.EdgeSpacingDecoration;

public final class DetectResultObserver implements Observer {
    public final int kind;

    public final RalveFenActivity activity;

    public DetectResultObserver(RalveFenActivity vt, int kind) {
        this.kind = kind;
        activity = vt;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                Integer progress = (Integer) value;
                // Progress is only passed on while the loading fragment with this tag is attached.
                // Updates that arrive before it is shown or after it is dismissed are dropped.
                if (activity.getSupportFragmentManager().findFragmentByTag("tag_detect_loading") != null) {
                    SegDetectDialog detectDialog = activity.detectDialog;
                    detectDialog.updateProgress(progress);
                }

                return;
            }

            default: {
                Object result = value;
                // The value is unwrapped once up front. It is used only in the success branch,
                // where the exception is null.
                Object outcome = Results.getOrNull(result);
                if (Results.exceptionOrNull(result) != null) {
                    Throwable error = Results.exceptionOrNull(result);
                    activity.dismissLoading();
                    if (error instanceof NoFaceException) {
                        FaceNotDetectedDialog noFaceDialog = new FaceNotDetectedDialog();
                        // The dialog passes itself to the callback, so retry can dismiss the same
                        // instance it was shown from.
                        noFaceDialog.onRetry = new DetectDialogCallback(noFaceDialog, activity);
                        noFaceDialog.show(activity.getSupportFragmentManager(), "no_face");
                    } else {
                        String message;
                        // This falls back to a fixed message when the error carries no text, so
                        // the toast never shows null.
                        if (error == null || (message = error.getMessage()) == null) {
                            message = "错误";
                        }

                        ContextExtKt.showToast(activity, message);
                    }
                } else {
                    // The first face is highlighted before branching, so even a multi-face result
                    // starts with face 0 marked.
                    activity.highlightFace(0);
                    activity.dismissLoading();
                    Object data = outcome;
                    // the pair holds the detected faces first and the image path second
                    if (((List) ((Pair) data).getFirst()).size() == 1) {
                        Object pathData = outcome;
                        activity.detectPath((String) ((Pair) pathData).getSecond());
                    } else {
                        Group groupDetect = activity.getBinding().groupDetect;
                        // 0 is View.VISIBLE. This reveals the face-picker group only when more
                        // than one face was found.
                        groupDetect.setVisibility(0);
                        // Orientation 0 is horizontal and not reversed, so faces scroll side by
                        // side.
                        activity.getBinding().rvFaces.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                        activity.getBinding().rvFaces.addItemDecoration(new EdgeSpacingDecoration(R.dimen.dp_10, 0));
                        RecyclerView rvFaces = activity.getBinding().rvFaces;
                        // The adapter gets the view model's own list, so the flags
                        // FaceClickHandler changes show up after notifyDataSetChanged.
                        FaceSelectAdapter faceAdapter = new FaceSelectAdapter(activity.getViewModel().faces);
                        faceAdapter.onItemClick = new FaceClickHandler(activity, faceAdapter);
                        rvFaces.setAdapter(faceAdapter);
                    }
                }

                return;
            }
        }
    }

    /** Marks the clicked face as the only selected one. */
    public static final class FaceClickHandler extends Lambda implements Function2 {
        public final RalveFenActivity activity;
        public final FaceSelectAdapter faceAdapter;

        public FaceClickHandler(RalveFenActivity activity, FaceSelectAdapter faceAdapter) {
            super(2);
            this.activity = activity;
            this.faceAdapter = faceAdapter;
        }

        @Override
        public Object invoke(Object view, Object position) {
            View clicked = (View) view;
            int index = ((Number) position).intValue();
            // The list is walked with a running counter so exactly the clicked position ends up
            // selected. For example, index 2 in four faces gives false, false, true, false.
            Iterator<FaceSelectBean> iterator = activity.getViewModel().faces.iterator();
            int current = 0;
            while (iterator.hasNext()) {
                int next = current + 1;
                iterator.next().selected = current == index;
                current = next;
            }
            // A full refresh is used because any row's flag may have changed, not just the clicked
            // one.
            faceAdapter.notifyDataSetChanged();
            activity.highlightFace(index);
            return Unit.INSTANCE;
        }
    }
}
