/*
 * Shows the resources for one position, lets the user select items and deletes the selected ones.
 * The position is read from the arguments in onCreate and drives both the lazy adapter and every
 * LoadResourceJob. onFirstLoad starts the first load and wires two view-model states, the resource
 * list and the delete result, each to its own callback holder and main scope. onFirstShow then
 * attaches the adapter and the debounced title click. After a successful delete,
 * DeleteSuccessAction clears the adapter and reloads the same position.
 */
package app.resourcemanager;

import com.pelvivel.app.cylador.ui.videopreview.LiveDataObserver;

import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import adapter.ResourceItemDelegate;

import kotlinx.coroutines.CoroutineScope;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LazyFragment;
import app.ui2.LinearBinding;
import app.viewmodel.CallbackHolder;
import app.viewmodel.EmptyStateObserver;
import app.viewmodel.ErrorStateObserver;
import app.viewmodel.LoadingStateObserver;
import app.viewmodel.RefreshStateObserver;
import app.viewmodel.ResourceUiState;

import com.pelvora.funcutout.R;

import kotlin.Lazy;

import ui.EdgeSpacingDecoration;

public final class ResourceManagerFragment extends LazyFragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set only from the "params:position" argument, and stays 0 when the fragment has no
     * arguments.
     */
    public int position;
    public final Lazy viewModel;
    public final Lazy adapter;

    /**
     * Assigned in onCreateView. The callbacks read title, list and subtitle from it, so none of
     * them can run before the view exists.
     */
    public LinearBinding binding;

    public ResourceManagerFragment() {
        // Creates the adapter on first use, after the position has been read in onCreate
        final class AdapterProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ResourceManagerFragment fragment = ResourceManagerFragment.this;
                return new ResourceItemDelegate(fragment.position, new SelectionEnabledAction(fragment));
            }

            public AdapterProducer() {
                super(0);
            }
        }
        this.adapter = LazyKt.lazy(new AdapterProducer());
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // FragmentProducer hands this fragment to ViewModelStoreProducer, so the view model lives
        // in this fragment's own store. Creation extras come from the fragment's defaults, and the
        // null factory producer keeps the default factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ResourceManagerViewModel.class), new ViewModelStoreProducer(fragmentProducer), this::getDefaultViewModelCreationExtras, null);
    }

    @Override
    public void onFirstLoad() {
        ((LiveData) getViewModel().imageData.getValue()).observe(getViewLifecycleOwner(), new ImageDataObserver(this));
        ResourceManagerViewModel model = getViewModel();
        // Requests the resources for this position into the resource-list state that the first
        // block below observes.
        model.launch((ResourceUiState) model.resourceList.getValue(), new LoadResourceJob(position, null));
        {
            ResourceUiState liveData = (ResourceUiState) getViewModel().resourceList.getValue();
            LifecycleOwner owner = getViewLifecycleOwner();
            // Each block has its own holder and scope, so the list's success callback and the
            // delete's dialog callbacks never mix. The launched job fills the holder, and the five
            // observers registered after it read it.
            CallbackHolder callbackHolder = new CallbackHolder<>(0);
            CoroutineScope scope = CoroutineScopeKt.MainScope();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitDataCollectJob(callbackHolder, null, this));
            liveData.observe(owner, new LiveDataObserver<>(scope, callbackHolder));
            liveData.loadingState.observe(owner, new LoadingStateObserver<>(scope, callbackHolder));
            liveData.emptyState.observe(owner, new EmptyStateObserver<>(scope, callbackHolder));
            liveData.errorState.observe(owner, new ErrorStateObserver<>(scope, callbackHolder));
            liveData.refreshState.observe(owner, new RefreshStateObserver<>(scope, callbackHolder));
        }

        {
            ResourceUiState liveData = (ResourceUiState) getViewModel().deleteResult.getValue();
            LifecycleOwner owner = getViewLifecycleOwner();
            CallbackHolder callbackHolder = new CallbackHolder<>(0);
            CoroutineScope scope = CoroutineScopeKt.MainScope();
            // Same wiring for the delete result, with DeleteResultCollectJob installing the dialog
            // and success callbacks.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteResultCollectJob(callbackHolder, null, this));
            liveData.observe(owner, new LiveDataObserver<>(scope, callbackHolder));
            liveData.loadingState.observe(owner, new LoadingStateObserver<>(scope, callbackHolder));
            liveData.emptyState.observe(owner, new EmptyStateObserver<>(scope, callbackHolder));
            liveData.errorState.observe(owner, new ErrorStateObserver<>(scope, callbackHolder));
            liveData.refreshState.observe(owner, new RefreshStateObserver<>(scope, callbackHolder));
        }
    }

    @Override
    public void onFirstShow() {
        ((RecyclerView) binding.list).addItemDecoration(new EdgeSpacingDecoration(R.dimen.dp_5, 1));
        ((RecyclerView) binding.list).setAdapter(getAdapter());
        // The title view triggers the delete. SelectionEnabledAction enables it only while an item
        // is selected, and the 300 ms window drops quick repeat clicks.
        View title = binding.title;
        title.setOnClickListener(new DebouncedClickListener(title, 300L, this));
    }

    public final ResourceManagerViewModel getViewModel() {
        // The first call creates the view model, and later calls return the same instance.
        return (ResourceManagerViewModel) viewModel.getValue();
    }

    public final ResourceItemDelegate getAdapter() {
        // The click, list-update, selection and delete-success callbacks all work on this one
        // adapter.
        return (ResourceItemDelegate) adapter.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key also gives 0, the same as having no arguments.
            this.position = arguments.getInt("params:position", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_resource_manager, container, false);
        // i holds the id being checked, so the exception below names the first missing view. If
        // recyclerView is absent, i is R.id.recyclerView when the lookup fails.
        int i = R.id.delete;
        TextView delete = (TextView) ViewBindings.findChildViewById(root, R.id.delete);
        if (delete != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerView);
            if (recyclerView != null) {
                i = R.id.user_worker_empty;
                TextView userWorkerEmpty = (TextView) ViewBindings.findChildViewById(root, R.id.user_worker_empty);
                if (userWorkerEmpty != null) {
                    binding = new LinearBinding((ConstraintLayout) root, delete, recyclerView, userWorkerEmpty);
                    return root;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(i);
        // A missing view fails here with its resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
