/*
 * Opens DialogHelper from a debounced click in MemberActivity and does nothing else. It uses the
 * same last-click bookkeeping as the other listeners in this package. Unlike PayClickListener, it
 * shows the dialog without looking at the user token.
 */
package app.action;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ext.ViewExtKt;
import app.selector.DialogHelper;

import com.pelvivel.app.cylador.ui.member.MemberActivity;

public final class PayDialogClickListener implements View.OnClickListener {

    public final long debounceMillis;
    public final MemberActivity activity;
    public final View view;

    public PayDialogClickListener(View view, long intervalMillis, MemberActivity activity) {
        this.view = view;
        this.debounceMillis = intervalMillis;
        this.activity = activity;
    }

    @Override
    public final void onClick(View notNullParameter) {
        long timeNow = System.currentTimeMillis();
        // Checkable views always react; other views ignore clicks inside the debounce interval.
        if ((timeNow - ViewExtKt.getLastClickTime(view)) > debounceMillis || view instanceof Checkable) {
            ViewExtKt.setLastClickTime(view, timeNow);
            ConstraintLayout view2 = (ConstraintLayout) view;
            DialogHelper dialogHelper =  new DialogHelper();
            // The tag is the current time in millis, so dialogs shown in different milliseconds
            // get distinct tags. The activity's own fragment manager hosts the dialog.
            dialogHelper.show(activity.getSupportFragmentManager(),String.valueOf(System.currentTimeMillis()));
        }
    }
}
