/*
 * Unlocks the current result of a GenderModifyFragment when the ad unlock row is tapped: it shows
 * a toast, marks the fragment's FaceBean unlocked and starts the gender change again.
 */
package app.fenvanix;

import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import app.ext.ContextExtKt;
import app.ext.ViewExtKt;

public final class UnlockClickListener implements View.OnClickListener {
    public final long delayMillis;
    public final GenderModifyFragment fragment;
    public final View view;

    public UnlockClickListener(View view, long j11, GenderModifyFragment genderModifyFragment) {
        this.view = view;
        this.delayMillis = j11;
        this.fragment = genderModifyFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis - ViewExtKt.getLastClickTime(this.view) > this.delayMillis) || (this.view instanceof Checkable)) {
            ViewExtKt.setLastClickTime(this.view, currentTimeMillis);
            LinearLayout linearLayout = (LinearLayout) this.view;
            ContextExtKt.showToast(this.fragment.requireContext(), "解锁成功");
            // The flag is set before startSaving, so the relaunched work and loadImage's unlock
            // check read it as true; getFaceBean returns the same lazy instance, so the change
            // persists.
            this.fragment.getFaceBean().isUnlocked = true;
            GenderModifyFragment.startSaving(this.fragment);
        }
    }
}
