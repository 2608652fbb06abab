package app.resourcemanager;

import hg.k_2;

import rg.a_2;

import sg.j_2;

import ui.ProgressDialogFragment;

/**
 * Dismisses the progress dialog. It is registered through onFinally for the delete request.
 */
public final class ResetDialogAction extends j_2 implements a_2 {
    public static final ResetDialogAction INSTANCE = new ResetDialogAction();

    public ResetDialogAction() {
        super(0);
    }

    @Override
    public Object a() {
        ProgressDialogFragment.ProgressDialogManager.dismiss();
        return k_2.a;
    }
}
