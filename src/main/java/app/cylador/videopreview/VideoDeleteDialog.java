/*
 * Builds a delete confirmation dialog from the dialog_delete_video layout and reports a confirmed
 * choice through an optional callback. onCreateView inflates the layout, resolves six child views
 * in a fixed order and keeps them in a binding, failing if any is absent. onViewCreated then uses
 * that binding to dim the background and attach debounced listeners to the cancel and confirm
 * views. Cancel only dismisses the dialog; confirm dismisses it and then calls onConfirm when one
 * has been set.
 */
package app.cylador.videopreview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.pelvora.funcutout.R;

import app.ext.ViewExtKt;
import app.ui.BaseDialogFragment;
import app.ui2.ConstraintSwitchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoDeleteDialog extends BaseDialogFragment {

    /**
     * Null until onCreateView has bound every view; onViewCreated attaches no listeners while it
     * is still null.
     */
    public ConstraintSwitchBinding binding;

    /**
     * Set by the caller before the user confirms; when it is null, confirming only closes the
     * dialog.
     */
    public Function0<Unit> onConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delete_video, container, false);
        // Id of the view currently looked up, reported if it is missing
        int id = R.id.cancel;
        // Each nested lookup first records the id it checks, so if any view is absent, id holds
        // the first one that is missing.
        TextView cancel = (TextView) ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancel != null) {
            id = R.id.confirm;
            TextView confirm = (TextView) ViewBindings.findChildViewById(view, R.id.confirm);
            if (confirm != null) {
                id = R.id.delete_ic;
                ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.delete_ic);
                if (deleteIcon != null) {
                    id = R.id.delete_tip_text;
                    TextView deleteTipText = (TextView) ViewBindings.findChildViewById(view, R.id.delete_tip_text);
                    if (deleteTipText != null) {
                        id = R.id.line1;
                        View line1 = ViewBindings.findChildViewById(view, R.id.line1);
                        if (line1 != null) {
                            id = R.id.line2;
                            View line2 = ViewBindings.findChildViewById(view, R.id.line2);
                            if (line2 != null) {
                                // Stores the binding for onViewCreated and returns its root as the
                                // dialog's view.
                                return (binding = new ConstraintSwitchBinding((ConstraintLayout) view, cancel, confirm, deleteIcon, deleteTipText, line1, line2))
                                        .getRootLayout();
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; the resource name makes the error name the
        // missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Background dimming of 0.3 for this dialog.
        setDimAmount(0.3f);

        ConstraintSwitchBinding binding = this.binding;
        if (binding != null) {

            View cancelView = binding.textA;
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignore clicks within 300 ms of the last one, except on checkable views
                    long currentTimeMillis = System.currentTimeMillis();
                    // With a last accepted click at 1000 ms, a click at 1200 ms (200 ms later) is
                    // ignored and one at 1400 ms (400 ms later) is handled; only accepted clicks
                    // move the stored time.
                    if (currentTimeMillis - ViewExtKt.getLastClickTime(cancelView) > 300L || cancelView instanceof Checkable) {
                        ViewExtKt.setLastClickTime(cancelView, currentTimeMillis);
                        dismissDialog();
                    }
                }
            });

            View confirmView = binding.textB;
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignore clicks within 300 ms of the last one, except on checkable views
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - ViewExtKt.getLastClickTime(confirmView) > 300L || confirmView instanceof Checkable) {
                        ViewExtKt.setLastClickTime(confirmView, currentTimeMillis);
                        // The dialog closes before the callback runs, so the callback acts after
                        // the dialog is gone.
                        dismissDialog();

                        Function0<Unit> onConfirm = VideoDeleteDialog.this.onConfirm;
                        if (onConfirm != null) {
                            onConfirm.invoke();
                        }
                    }
                }
            });
        }
    }
}
