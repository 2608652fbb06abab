/*
 * Holds six views of the cancel dialog in public final fields set by the constructor, with the
 * ConstraintLayout as root.
 */
package draberia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_video_cancel: the background, the cancel and confirm texts, the close icon
 * and the question.
 */
public final class DetectDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View bg;
    public final TextView cancel;
    public final ImageView close;
    public final TextView confirm;
    public final TextView textView;

    public DetectDialogBinding(ConstraintLayout root, View bg, TextView cancel, ImageView close, TextView confirm, TextView textView) {
        this.root = root;
        this.bg = bg;
        this.cancel = cancel;
        this.close = close;
        this.confirm = confirm;
        this.textView = textView;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
     * layout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() { return this.root; }
}
