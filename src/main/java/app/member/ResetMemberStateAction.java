/*
 * Shared no-argument action that only dismisses the progress dialog; MemberSelectionObserver
 * registers it as the error handler.
 */
package app.member;

import ui.ProgressDialogFragment;

public final class ResetMemberStateAction extends sg.j_2 implements rg.a_2 {
    public static final ResetMemberStateAction INSTANCE = new ResetMemberStateAction();

    public ResetMemberStateAction() {
        super(0);
    }

    @Override
    public Object a() {
        ProgressDialogFragment.ProgressDialogManager.dismiss();
        return hg.k_2.a;
    }
}
