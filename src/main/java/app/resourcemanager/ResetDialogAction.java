/*
 * A shared callback that dismisses the progress dialog. The delete setup registers it with
 * onFinally, so the dialog opened by ShowChildDialogAction closes once a delete ends, whatever its
 * outcome.
 */
package app.resourcemanager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ui.ProgressDialogFragment;

public final class ResetDialogAction extends Lambda implements Function0 {
    public static final ResetDialogAction INSTANCE = new ResetDialogAction();

    public ResetDialogAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        ProgressDialogFragment.ProgressDialogManager.dismiss();
        return Unit.INSTANCE;
    }
}
