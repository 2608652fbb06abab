/*
 * Shows a grid of image items for one tag and opens a preview screen when an item is tapped.
 * onCreate reads the tag id and from-type from the arguments, and onCreateView builds the binding.
 * onFirstLoad starts the request through ImageViewModel and wires every ResourceUiState stream to
 * one CallbackHolder; ImageInitContinuation puts an ImageListCallback into that holder, and it
 * fills the adapter. onFirstShow attaches the adapter, decoration, scroll and click handling. An
 * ImageShareViewModel scoped to the activity is shared with other fragments: scrolling is reported
 * to it, and its state flows back through ImageDataObserver.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ImageItemDelegate;
import app.ext.ContextExtKt;
import app.main.ImageShareViewModel;
import app.observer.ImageDataObserver;
import app.ui.ItemClickListener;
import app.ui.LazyFragment;
import app.ui2.PlayerBinding;
import app.viewmodel.CallbackHolder;
import app.viewmodel.EmptyStateObserver;
import app.viewmodel.ErrorStateObserver;
import app.viewmodel.LoadingStateObserver;
import app.viewmodel.RefreshStateObserver;
import app.viewmodel.ResourceUiState;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.data.bean.TagBean;
import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;
import com.pelvivel.app.cylador.ui.video.preview.VideoPreviewActivity;
import com.pelvivel.app.cylador.view.RecyclerViewEx;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import ui.AlternatingGridDecoration;

public final class ImageFragment extends LazyFragment {

    public static final int INITIAL_INDEX = 0;
    /**
     * Scoped to this fragment's own store, because OwnerProducer returns the fragment itself. A
     * null factory producer makes androidx fall back to the fragment's default factory, so each
     * ImageFragment gets its own ImageViewModel.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ImageViewModel.class), new OwnerViewModelStore(new OwnerProducer(this)), this::getDefaultViewModelCreationExtras, null);
    /**
     * Scoped to the hosting activity's store and factory, so every fragment in the same activity
     * reading this lazy gets the same ImageShareViewModel instance.
     */
    public final Lazy loadMoreViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ImageShareViewModel.class), new ActivityViewModelStore(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ActivityViewModelFactory(this));
    public final Lazy adapter;
    public PlayerBinding binding;
    /**
     * Both fields stay 0 when the fragment has no arguments. A fromType of -1 selects the home
     * listing, with the screen chosen per item by its category type; other values choose the
     * screen directly.
     */
    public long tagId;
    public int fromType;

    public ImageFragment() {
        super();
        // Lazy so that fromType is read on the first getAdapter call, after onCreate has filled it
        // from the arguments; a delegate built earlier would capture the default 0.
        adapter = LazyKt.lazy(() -> new ImageItemDelegate(fromType));
    }

    @Override
    public void onFirstLoad() {
        // requireArguments throws if the fragment has no arguments. The tag read here is attached
        // to every loaded item by ImageListCallback, and it is null if the key is absent.
        TagBean tag = (TagBean) requireArguments().getParcelable("tag");
        ImageViewModel viewModel = (ImageViewModel) this.viewModel.getValue();
        int fromType = this.fromType;
        long tagId = this.tagId;
        // -1 starts the home-list request; any other from-type is passed on to the other-list
        // request. Both calls pass the same fixed values 1 and 100 along with the tag id.
        if (fromType == -1) {
            viewModel.launch(viewModel.getImageData(), new HomeImageListContinuation(viewModel, tagId, 1, 100, null));
        } else {
            viewModel.launch(viewModel.getImageData(), new OtherImageListContinuation(viewModel, tagId, fromType, 1, 100, null));
        }
        ResourceUiState imageData = ((ImageViewModel) this.viewModel.getValue()).getImageData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // One holder is shared by the init coroutine and by all five observers below; its success
        // callback stays null until ImageInitContinuation has run.
        CallbackHolder holder = new CallbackHolder<>(0);
        CoroutineScope coroutineScope = CoroutineScopeKt.MainScope();
        // Launched before the observers are registered. On the main dispatcher's queue the
        // callback is therefore normally in place before the first emission is relayed; an
        // emission relayed earlier finds no callback and is dropped.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageInitContinuation(holder, null, tag, this));
        imageData.observe(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object data) {
                // Each emission becomes its own coroutine; ImageResponseContinuation hands the
                // value, or an empty list for null, to the holder's current success callback.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageResponseContinuation(holder, data, null));
            }
        });
        // The loading, empty, error and refresh streams go through the same scope and holder, so
        // all UI state for this request is routed through one place.
        imageData.loadingState.observe(viewLifecycleOwner, new LoadingStateObserver<>(coroutineScope, holder));
        imageData.emptyState.observe(viewLifecycleOwner, new EmptyStateObserver<>(coroutineScope, holder));
        imageData.errorState.observe(viewLifecycleOwner, new ErrorStateObserver<>(coroutineScope, holder));
        imageData.refreshState.observe(viewLifecycleOwner, new RefreshStateObserver<>(coroutineScope, holder));
    }

    @Override
    public void onFirstShow() {
        // binding is set in onCreateView; reaching this point without a view throws instead of
        // failing later.
        PlayerBinding base2 = this.binding;
        if (base2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerViewEx recyclerViewEx = (RecyclerViewEx) base2.content;
        // Threshold for the scroll offset: any offset above 0, meaning the list has left its top,
        // counts as scrolled.
        final int i2 = 0;
        recyclerViewEx.addItemDecoration(new AlternatingGridDecoration());
        recyclerViewEx.setAdapter(getAdapter());
        recyclerViewEx.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Runs on every scroll event while the offset is positive, not just the first.
                // Each time it sets the shared flag and notifies, so listeners may receive
                // repeated notifications.
                if (recyclerView.computeVerticalScrollOffset() > i2) {
                    ImageShareViewModel shareViewModel = (ImageShareViewModel) ImageFragment.this.loadMoreViewModel.getValue();
                    shareViewModel.scrolled = true;
                    shareViewModel.notifyScrolled();
                }
            }
        });
        getAdapter().listener = new ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter<?> adapter, View view, int i) {
                // The click position indexes straight into the adapter's current item list, so it
                // must match the list last set by ImageListCallback.
                ImageBean imageBean = (ImageBean) ImageFragment.this.getAdapter().getItems().get(i);
                int mFromType = fromType;
                // Home listing: category type 0 opens the segment preview, 2 opens the video
                // preview with the tag id, and null or any other value only shows a toast.
                if (mFromType == -1) {
                    Integer categoryType = imageBean.getCategoryType();
                    if (categoryType != null && categoryType.intValue() == 0) {
                        SegPreviewActivity.start(imageBean, requireActivity());
                    } else {
                        if (categoryType != null && categoryType.intValue() == 2) {
                            VideoPreviewActivity.start(imageBean, tagId, requireActivity());
                        } else {
                            Context requireContext = requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            ContextExtKt.showToast(requireContext, "没有对应的页面可以跳转！");
                        }
                    }
                } else {
                    // Other listings choose by from-type alone: 0 opens the segment preview, 1
                    // shows the toast, 2 opens the video preview, and any other value does
                    // nothing.
                    if (mFromType != 0) {
                        if (mFromType != 1) {
                            if (mFromType == 2) {
                                VideoPreviewActivity.start(imageBean, tagId, requireActivity());
                            }
                        } else {
                            Context requireContext = requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            ContextExtKt.showToast(requireContext, "没有对应的页面可以跳转！");
                        }
                    } else {
                        SegPreviewActivity.start(imageBean, requireActivity());
                    }
                }
            }
        };
    }

    /**
     * The first call creates the delegate with the current fromType; later calls return that same
     * instance.
     */
    public final ImageItemDelegate getAdapter() {
        return (ImageItemDelegate) this.adapter.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Bundle.getLong and getInt return 0 for absent keys, so a bundle without these keys
        // yields tag id 0 and from-type 0.
        final Bundle arguments = getArguments();
        if (arguments != null) {
            tagId = arguments.getLong("tag_id");
            this.fromType = arguments.getInt("from_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout's root must itself be a RecyclerViewEx, or the cast fails. The binding holds
        // that one view both as root and as content.
        View view = layoutInflater.inflate(R.layout.fragment_image, viewGroup, false);
        Objects.requireNonNull(view, "rootView");
        final RecyclerViewEx inflate = (RecyclerViewEx) view;
        this.binding = new PlayerBinding(inflate, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((ImageShareViewModel) this.loadMoreViewModel.getValue()).state.observe(getViewLifecycleOwner(), new ImageDataObserver(this));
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
            // Runs only when the view-model lazy is first read, so the store is looked up at that
            // moment, not at construction.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    /** Reads the view-model store of the hosting activity. */
    private static final class ActivityViewModelStore extends Lambda implements Function0 {
        private final Fragment fragment;

        ActivityViewModelStore(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // requireActivity throws while the fragment is detached, so the shared view model and
            // its factory can only be resolved after attachment.
            ComponentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
    }

    /** Reads the default view-model factory of the hosting activity. */
    private static final class ActivityViewModelFactory extends Lambda implements Function0 {
        private final Fragment fragment;

        ActivityViewModelFactory(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            ComponentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            return activity.getDefaultViewModelProviderFactory();
        }
    }
}
