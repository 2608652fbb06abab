package app.member;

import ui.ProgressDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetMemberStateAction extends Lambda implements Function0 {
    public static final ResetMemberStateAction INSTANCE = new ResetMemberStateAction();

    public ResetMemberStateAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The error path only hides the progress dialog, and the member dialog stays open.
        ProgressDialogFragment.ProgressDialogManager.dismiss();
        return Unit.INSTANCE;
    }
}
