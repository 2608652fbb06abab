/*
 * Shows the progress dialog in the fragment's child fragment manager. The delete setup installs it
 * as the loading block, and ResetDialogAction dismisses the dialog when the delete ends.
 */
package app.resourcemanager;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ui.ProgressDialogFragment;

public final class ShowChildDialogAction extends Lambda implements Function0 {
    public final ResourceManagerFragment fragment;

    public ShowChildDialogAction(ResourceManagerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        ProgressDialogFragment.ProgressDialogManager.show(childFragmentManager);
        return Unit.INSTANCE;
    }
}
