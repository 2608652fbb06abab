package app.resourcemanager;

import androidx.fragment.app.FragmentManager;

import hg.k_2;

import rg.a_2;

import sg.j_2;

import ui.ProgressDialogFragment;

/**
 * Shows the progress dialog through this fragment's child fragment manager while a delete is
 * loading.
 */
public final class ShowChildDialogAction extends j_2 implements a_2 {
    public final ResourceManagerFragment fragment;

    public ShowChildDialogAction(ResourceManagerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        ProgressDialogFragment.ProgressDialogManager.show(childFragmentManager);
        return k_2.a;
    }
}
