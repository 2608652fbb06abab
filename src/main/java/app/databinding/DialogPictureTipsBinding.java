/*
 * Inflates dialog_picture_tips and wraps its LinearLayout root and the btn view. inflate is the
 * normal way in; the constructor takes views that have already been found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvora.funcutout.R;

/**
 * Binding of dialog_picture_tips: the tips and the button that closes them.
 */
public final class DialogPictureTipsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView btn;

    public DialogPictureTipsBinding(LinearLayout root, TextView btn) {
        this.root = root;
        this.btn = btn;
    }

    @Override
    public LinearLayout getRoot() { return this.root; }

    public static DialogPictureTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added explicitly; parent must be non-null when
        // attachToParent is true, or addView throws.
        View view = inflater.inflate(R.layout.dialog_picture_tips, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // This searches the views below the root, not the root itself.
        TextView btn = ViewBindings.findChildViewById(view, R.id.btn);
        if (btn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn)));
        }
        // The layout's root must be a LinearLayout, or this cast throws.
        return new DialogPictureTipsBinding((LinearLayout) view, btn);
    }
}
