/*
 * Bottom-sheet dialog that shows a progress bar with two text views. The layout is inflated lazily
 * through a Kotlin Lazy. onCreate's first read of binding inflates it and sets its root as the
 * dialog's content, and later reads reuse the same binding.
 */
package app.selector;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui2.ProgressTextBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class ProgressBottomSheetDialog extends BottomSheetDialog {

    /**
     * Reading this before onCreate also inflates the layout, and onCreate then uses that same
     * instance.
     */
    public final Lazy binding;

    public ProgressBottomSheetDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates the progress layout lazily on first access.
        final class BindingInitializer extends Lambda implements Function0 {
            BindingInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Inflated with no parent because setContentView supplies the container later.
                View inflate = ProgressBottomSheetDialog.this.getLayoutInflater().inflate(com.pelvora.funcutout.R.layout.dialog_bottom_progress, null, false);
                // i10 tracks the ID being looked up, so the NullPointerException names whichever
                // of progress, tv_export or tv_wait is missing.
                int i10 = com.pelvora.funcutout.R.id.progress;
                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(inflate, com.pelvora.funcutout.R.id.progress);
                if (progress != null) {
                    i10 = com.pelvora.funcutout.R.id.tv_export;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.pelvora.funcutout.R.id.tv_export);
                    if (textView != null) {
                        i10 = com.pelvora.funcutout.R.id.tv_wait;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.pelvora.funcutout.R.id.tv_wait);
                        if (textView2 != null) {
                            return new ProgressTextBinding((ConstraintLayout) inflate, progress, textView, textView2);
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(i10);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        this.binding = LazyKt.lazy(new BindingInitializer());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((ProgressTextBinding) this.binding.getValue()).root);
    }
}
