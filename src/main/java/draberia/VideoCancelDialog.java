/*
 * Dialog with cancel, close and confirm controls. onCreateView inflates the layout and binds its
 * five required child views into a DetectDialogBinding; onViewCreated then gives each control a
 * listener debounced at 300 ms. Cancel and close only dismiss, while confirm also runs onCancel,
 * which callers set before the user confirms. onCreateView must fill binding before onViewCreated
 * reads it.
 */
package draberia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvora.funcutout.R;

import app.ui.BaseDialogFragment;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCancelDialog extends BaseDialogFragment {
    public DetectDialogBinding binding;
    /**
     * Read by the confirm listener after dismissal; if it is left null, confirming only dismisses.
     */
    public Function0<Unit> onCancel;

    @Override
    public int getGravity() {
        return 80;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_video_cancel, container, false);
        // i follows the id being looked up, so a failed lookup names that view in the exception.
        // The lookups go bg, cancel, close, confirm, textView and stop at the first one missing;
        // for example, an absent close icon leaves i at R.id.close.
        int i = R.id.bg;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.bg);
        if (findChildViewById != null) {
            i = R.id.cancel;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cancel);
            if (textView != null) {
                i = R.id.close;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.close);
                if (imageView != null) {
                    i = R.id.confirm;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.confirm);
                    if (textView2 != null) {
                        i = R.id.textView;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView);
                        if (textView3 != null) {
                            // The root is cast to ConstraintLayout, so the top element of the
                            // layout must be one.
                            DetectDialogBinding binding = new DetectDialogBinding((ConstraintLayout) inflate, findChildViewById, textView, imageView, textView2, textView3);
                            this.binding = binding;
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding is re-read and null-checked before each control, with the Kotlin
        // uninitialized-property error if onCreateView did not set it; the throw null after it is
        // never reached because that call always throws.
        DetectDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView cancel = binding.cancel;
        // The three listeners share a 300 ms window, but each one is measured against the last
        // click time of its own view.
        cancel.setOnClickListener(new CancelClickListener(cancel, 300L, this));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView close = binding.close;
        close.setOnClickListener(new CloseClickListener(close, 300L, this));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView confirm = binding.confirm;
        confirm.setOnClickListener(new ConfirmClickListener(confirm, 300L, this));
    }
}
