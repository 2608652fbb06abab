/*
 * Full-screen, transparent, non-dimming loading dialog tracked as a single static instance.
 * Callers use the static show or showLoading and hide or dismissLoading, all routed through
 * ProgressDialogManager. show dismisses any tracked instance, creates a new fragment and adds it
 * with a state-loss-tolerant commit; dismiss closes it and clears both static fields. The
 * isShowing flag keeps one instance from being added twice.
 */
package ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelvora.funcutout.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import app.ext.ContextExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialogFragment extends DialogFragment {
    /**
     * The fragment currently tracked, or null; replaced on every show and cleared on dismiss.
     */
    public static ProgressDialogFragment instance;
    /**
     * Weak so the static field does not keep the manager alive; cleared on dismiss.
     */
    public static WeakReference<FragmentManager> managerRef;
    /**
     * Set after the add is committed and cleared in dismissDialog.
     */
    public boolean isShowing;

    /**
     * The flag is cleared first and any exception from dismissing is swallowed, so dismissing a
     * fragment that was never added does not reach the caller.
     */
    public void dismissDialog() {
        this.isShowing = false;
        try {
            dismissAllowingStateLoss();
        } catch (Exception unused) {
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public void show(FragmentManager fragmentManager, String str) {
        // A repeated call on the same instance returns without adding it again.
        if (this.isShowing) {
            return;
        }
        // Sets DialogFragment's private fields mDismissed to false and mShownByMe to true by name; if a field is
        // missing, the trace is printed and showing continues.
        try {
            Field declaredField = DialogFragment.class.getDeclaredField("mDismissed");
            declaredField.setAccessible(true);
            declaredField.set(this, Boolean.FALSE);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        }
        try {
            Field declaredField2 = DialogFragment.class.getDeclaredField("mShownByMe");
            declaredField2.setAccessible(true);
            declaredField2.set(this, Boolean.TRUE);
        } catch (NoSuchFieldException e3) {
            e3.printStackTrace();
        } catch (IllegalAccessException e4) {
            e4.printStackTrace();
        }
        // commitAllowingStateLoss lets the add run after the host's state is saved, where a plain
        // commit would throw IllegalStateException.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, str);
        transaction.commitAllowingStateLoss();
        this.isShowing = true;
    }

    @Override // androidx.fragment.app.DialogFragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.progress, viewGroup);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touches outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // No dimming behind; the window takes the full screen size and a transparent
                // background, so only the inflated layout is visible.
                attributes.dimAmount = 0.0f;
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                attributes.width = ContextExtKt.getScreenWidth(context);
                Context context2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                attributes.height = ContextExtKt.getScreenHeight(context2);
                window.setAttributes(attributes);
                window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            }
        }
        return inflate;
    }

    /** The manager's show and dismiss under the names the save and share flows call. */
    public static void showLoading(FragmentManager fragmentManager) {
        ProgressDialogManager.show(fragmentManager);
    }

    public static void dismissLoading() {
        ProgressDialogManager.dismiss();
    }

    /**
     * Overloads the inherited two-argument instance show, and does the same as showLoading.
     */
    public static void show(FragmentManager fragmentManager) {
        ProgressDialogManager.show(fragmentManager);
    }

    /**
     * Same effect as dismissLoading.
     */
    public static void hide() {
        ProgressDialogManager.dismiss();
    }

    /**
     * Holds no state of its own and works only on the outer static fields.
     */
    public static final class ProgressDialogManager {
        public static final void dismiss() {
            ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.instance;
            if (progressDialogFragment != null) {
                progressDialogFragment.dismissDialog();
            }
            // Both fields are cleared even when nothing was tracked.
            ProgressDialogFragment.managerRef = null;
            ProgressDialogFragment.instance = null;
        }

        public static final void show(FragmentManager fragmentManager) {
            // The previous instance is dismissed first, so at most one loading fragment is
            // tracked.
            if (ProgressDialogFragment.instance != null) {
                ProgressDialogFragment.instance.dismissDialog();
            }
            ProgressDialogFragment.instance = new ProgressDialogFragment();
            ProgressDialogFragment.managerRef = new WeakReference<>(fragmentManager);
            FragmentManager fragmentManager2 = ProgressDialogFragment.managerRef.get();
            if (fragmentManager2 == null) {
                return;
            }
            ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.instance;
            if (progressDialogFragment == null) {
                return;
            }
            // The current time in milliseconds, as text, serves as the tag, so each add uses a
            // fresh tag.
            progressDialogFragment.show(fragmentManager2, String.valueOf(System.currentTimeMillis()));
        }
    }
}
