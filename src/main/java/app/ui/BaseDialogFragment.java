/*
 * Base dialog fragment that registers with the default EventBus for its lifetime when annotated
 * with @BindEventBus. Each time it starts, the dialog gets a transparent background, full-width
 * wrap-content layout and the gravity from getGravity. Once the view exists, the
 * UncancelableDialog marker decides whether back-press or an outside touch can cancel the dialog.
 * setDimAmount changes how much the backdrop is dimmed while the dialog exists.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;

import app.annotation.BindEventBus;
import app.detect.UncancelableDialog;

public class BaseDialogFragment extends DialogFragment {
    //弹窗背景透明度
    public void setDimAmount(float dimAmount) {
        // Each step is null-guarded, so calling this before the dialog or its window exists does
        // nothing.
        Dialog dialog = getDialog();
        final Window window;
        if (dialog == null) {
            window = null;
        } else {
            window = dialog.getWindow();
        }
        final WindowManager.LayoutParams attributes;
        if (window == null) {
            attributes = null;
        } else {
            attributes = window.getAttributes();
        }

        if (attributes != null) {
            // dimAmount runs from 0, no dimming, to 1, a fully dark backdrop.
            attributes.dimAmount = dimAmount;
        }
        if (window != null) {
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // getGravity is read on every start, so a subclass override takes effect the next
                // time the dialog starts.
                window.setGravity(getGravity());
                // Width matches the parent and height wraps the content.
                window.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                );
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //该弹窗不可以取消
        boolean cancelable = !(this instanceof UncancelableDialog);
        setCancelable(cancelable);

        if (getDialog() != null) {
            getDialog().setCancelable(cancelable);
        }

        if (getDialog() != null) {
            getDialog().setCancelable(cancelable);
        }

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelable);
        }
    }

    public void dismissDialog() {
        // Allowing state loss lets dismissal run after onSaveInstanceState without throwing.
        dismissAllowingStateLoss();
    }

    /**
     * Default is centred; subclasses override this to place the dialog elsewhere.
     */
    public int getGravity() {
        return Gravity.CENTER;
    }
}
