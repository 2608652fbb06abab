/*
 * Shows one tab per tag above a ViewPager of pages. onCreate reads the from-type, and onCreateView
 * binds the tab layout and pager. onFirstLoad requests the tag list through HomeViewModel and
 * routes results through a CallbackHolder to a TabListCallback, which fills TabPagerAdapter and
 * rebuilds the tabs. The adapter uses the child fragment manager and this fragment's lifecycle, so
 * the pages are child fragments tied to this fragment.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.ui.LazyFragment;
import app.ui2.PagerSwitchBinding;
import app.viewmodel.CallbackHolder;
import app.viewmodel.EmptyStateObserver;
import app.viewmodel.ErrorStateObserver;
import app.viewmodel.LoadingStateObserver;
import app.viewmodel.RefreshStateObserver;
import app.viewmodel.ResourceUiState;

import com.pelvora.funcutout.R;
import com.google.android.material.tabs.TabLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import app.pager.TabPagerAdapter;

public final class MattTabFragment extends LazyFragment {

    public static final int INITIAL_INDEX = 0;
    /**
     * Scoped to this fragment's own store with the default factory, so each instance has its own
     * HomeViewModel.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new OwnerViewModelStore(new OwnerProducer(this)), this::getDefaultViewModelCreationExtras, null);
    public final Lazy adapter;
    public PagerSwitchBinding binding;
    public int fromType;

    public MattTabFragment() {
        super();
        // Lazy so that the from-type read in onCreate is captured, and the child manager is only
        // requested once the fragment exists.
        adapter = LazyKt.lazy(() -> {
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            Lifecycle lifecycle2 = getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle2, "lifecycle");
            return new TabPagerAdapter(fromType, childFragmentManager, lifecycle2);
        });
    }

    @Override
    public void onFirstLoad() {
        HomeViewModel tabViewModel = (HomeViewModel) this.viewModel.getValue();
        int type = this.fromType;
        // The from-type is forwarded to the tag request, so the tab set depends on it.
        tabViewModel.launch(tabViewModel.getTagList(), new TagDataContinuation(type, tabViewModel, null));
        ResourceUiState tagList = ((HomeViewModel) this.viewModel.getValue()).getTagList();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Same relay as in ImageFragment: the init coroutine installs the success callback, and
        // each emission is launched as its own coroutine that reads it.
        CallbackHolder holder = new CallbackHolder<>(0);
        CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MattTabInitContinuation(holder, null, this));
        tagList.observe(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object data) {
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MattTabResponseContinuation(holder, data, null));
            }
        });
        tagList.loadingState.observe(viewLifecycleOwner, new LoadingStateObserver<>(coroutineScope, holder));
        tagList.emptyState.observe(viewLifecycleOwner, new EmptyStateObserver<>(coroutineScope, holder));
        tagList.errorState.observe(viewLifecycleOwner, new ErrorStateObserver<>(coroutineScope, holder));
        tagList.refreshState.observe(viewLifecycleOwner, new RefreshStateObserver<>(coroutineScope, holder));
    }

    public final TabPagerAdapter getAdapter() {
        return (TabPagerAdapter) this.adapter.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments the from-type stays 0.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.fromType = arguments.getInt("from_type");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_matt_tab, container, false);
        // missingId tracks the lookup in progress, so the exception names the view that was
        // absent. For example, with the tab layout present but no pager, it names image_viewpager.
        int missingId = R.id.home_tab;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.home_tab);
        if (tabLayout != null) {
            missingId = R.id.image_viewpager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.image_viewpager);
            if (viewPager != null) {
                // The layout's root must be a ConstraintLayout, or this cast fails.
                this.binding = new PagerSwitchBinding((ConstraintLayout) view, tabLayout, viewPager);
                return this.binding.getRootLayout();
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** Supplies the fragment itself as the owner of its view-model store. */
    private static final class OwnerProducer extends Lambda implements Function0 {
        private final Fragment fragment;

        OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return fragment;
        }
    }

    /** Reads the view-model store of the owner given by the producer. */
    private static final class OwnerViewModelStore extends Lambda implements Function0 {
        private final Function0 ownerProducer;

        OwnerViewModelStore(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }
}
