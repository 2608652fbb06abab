package app.cylador.imagedeal;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import functions.ConfirmCallback;

import internal.Lambda;

import intrinsics.Intrinsics;

/**
 * Activity-side half of the shared view model lookup; its value comes from the host activity.
 */
public final class ActivityViewModelProvider extends Lambda implements ConfirmCallback {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        // Throws when the fragment is not attached.
        ComponentActivity activity = this.$this_activityViewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity.p();
    }
}
