/*
 * Returns the hosting activity's default view model factory; ImageDealFragment pairs it with
 * ActivityStoreProvider to create its activity-scoped SizeViewModel.
 */
package app.cylador.imagedeal;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityViewModelProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        ComponentActivity activity = this.$this_activityViewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Called lazily, so the fragment must be attached when the view model is first read, or
        // requireActivity throws.
        return activity.getDefaultViewModelProviderFactory();
    }
}
