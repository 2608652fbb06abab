/*
 * Inflates activity_face_edit, looks up ten required child views by id and wraps them in a binding
 * whose getRoot returns the ConstraintLayout root. inflate fetches the views in a fixed order,
 * stops at the first one that is absent and throws naming that id. Only when all ten are found
 * does it call the constructor, which stores five of them besides the root. Each stored view is
 * exposed under two field names that point at the same object.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvora.funcutout.R;

public final class FaceEditBinding implements ViewBinding {
    public final ConstraintLayout footer;
    public final FrameLayout frame;
    public final AppCompatImageView image;
    public final ConstraintLayout panelLeft;
    public final ConstraintLayout panelRight;
    public final ConstraintLayout root;
    public final ConstraintLayout btnConfirm;
    public final ConstraintLayout btnReplace;
    public final FrameLayout fragmentContainer;
    public final AppCompatImageView imagePreview;
    public final ConstraintLayout photoPreview;

    /**
     * Field pairs alias one object: panelLeft/btnConfirm, panelRight/btnReplace,
     * frame/fragmentContainer, footer/photoPreview, and image/imagePreview. image and imagePreview
     * both take removeBg rather than the image parameter, so with the arguments inflate passes
     * they hold the iv_photo view, not iv_confirm.
     */
    public FaceEditBinding(ConstraintLayout rootView, ConstraintLayout panelLeft, ConstraintLayout panelRight, FrameLayout frame, AppCompatImageView image, AppCompatImageView removeBg, AppCompatImageView vip, Guideline guideline, ConstraintLayout footer, TextView btnCylador, TextView btnReset) {
        this.root = rootView;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.frame = frame;
        this.image = removeBg;
        this.footer = footer;
        this.btnConfirm = panelLeft;
        this.btnReplace = panelRight;
        this.fragmentContainer = frame;
        this.imagePreview = removeBg;
        this.photoPreview = footer;
    }

    /**
     * Inflates activity_face_edit without a parent and throws at the first required view that is
     * missing.
     */
    public static FaceEditBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root unattached, so its
        // layout_ attributes are not resolved against any parent.
        View view = inflater.inflate(R.layout.activity_face_edit, null, false);
        // id is reassigned before each lookup so that on failure it still names the missing view.
        // Example: if btn_confirm and btn_replace resolve but fragment_container does not, id
        // equals R.id.fragment_container when the throw is reached.
        int id = R.id.btn_confirm;
        ConstraintLayout btnConfirm = ViewBindings.findChildViewById(view, id);
        if (btnConfirm != null) {
            id = R.id.btn_replace;
            ConstraintLayout btnReplace = ViewBindings.findChildViewById(view, id);
            if (btnReplace != null) {
                id = R.id.fragment_container;
                FrameLayout fragmentContainer = ViewBindings.findChildViewById(view, id);
                if (fragmentContainer != null) {
                    id = R.id.iv_confirm;
                    AppCompatImageView ivConfirm = ViewBindings.findChildViewById(view, id);
                    if (ivConfirm != null) {
                        id = R.id.iv_photo;
                        AppCompatImageView ivPhoto = ViewBindings.findChildViewById(view, id);
                        if (ivPhoto != null) {
                            id = R.id.iv_replace;
                            AppCompatImageView ivReplace = ViewBindings.findChildViewById(view, id);
                            if (ivReplace != null) {
                                id = R.id.line;
                                Guideline line = ViewBindings.findChildViewById(view, id);
                                if (line != null) {
                                    id = R.id.photo_preview;
                                    ConstraintLayout photoPreview = ViewBindings.findChildViewById(view, id);
                                    if (photoPreview != null) {
                                        id = R.id.tv_confirm;
                                        TextView tvConfirm = ViewBindings.findChildViewById(view, id);
                                        if (tvConfirm != null) {
                                            id = R.id.tv_replace;
                                            TextView tvReplace = ViewBindings.findChildViewById(view, id);
                                            if (tvReplace != null) {
                                                // The constructor maps by position, not by name, so
                                                // ivPhoto in sixth position is what lands in image
                                                // and imagePreview. The cast requires the layout's
                                                // top view to be a ConstraintLayout, otherwise a
                                                // ClassCastException is thrown.
                                                return new FaceEditBinding((ConstraintLayout) view, btnConfirm, btnReplace, fragmentContainer, ivConfirm, ivPhoto, ivReplace, line, photoPreview, tvConfirm, tvReplace);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the tracked id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
