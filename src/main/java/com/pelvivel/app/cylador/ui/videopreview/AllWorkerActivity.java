/*
 * Shows the signed-in user's works in a three-column grid and reloads them each time the activity
 * resumes. loadWorkers launches GetUserWorkerCoroutine on the view model's scope on every call. On
 * its first call it also wires the UI once: a single CallbackHolder is shared between
 * WorkerObserveJob, which stores ListUpdateAction as the holder's success callback, and the
 * LiveData observers, which push each new value through DeliverResultJob to that callback. The
 * binding and the adapter are both created lazily on first access, which happens in onCreate.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import com.pelvivel.app.cylador.ui.video.make.FactoryProvider;
import com.pelvivel.app.cylador.ui.video.make.StoreProvider;

import androidx.lifecycle.ViewModelKt;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScopeKt;
import util.PathUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import app.action.ClickDispatcher;
import app.home.GetUserWorkerCoroutine;
import app.home.UserCenterViewModel;
import app.ui.BaseActivity;
import app.ui2.RecyclerBinding;
import app.viewmodel.CallbackHolder;
import app.viewmodel.EmptyStateObserver;
import app.viewmodel.ErrorStateObserver;
import app.viewmodel.LoadingStateObserver;
import app.viewmodel.RefreshStateObserver;
import app.viewmodel.ResourceUiState;

import adapter.WorkerItemDelegate;

import app.annotation.UseImmersionBar;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.ThreeColumnDecoration;

/**
 * 换脸作品活动
 * 该类主要用于展示用户的所有换脸作品
 */
@UseImmersionBar
public final class AllWorkerActivity extends BaseActivity {

    // 作品列表的视图模型，由活动的ViewModel存储区和默认工厂提供
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserCenterViewModel.class), new StoreProvider(this), new FactoryProvider(this));
    // 用于存储换脸作品列表的适配器，初始化时设置适配器项点击监听器
    public final Lazy adapter = LazyKt.lazy(new AdapterFactory());

    // 创建适配器并设置列表项点击监听器
    private final class AdapterFactory extends Lambda implements Function0 {
        AdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The delegate is handed to its own click listener so that a clicked position can be
            // looked up in this same instance's items.
            WorkerItemDelegate page = new WorkerItemDelegate();

            page.listener = new WorkerItemClickListener(page, AllWorkerActivity.this);
            return page;
        }
    }

    // 获取布局绑定实例
    public final RecyclerBinding getBinding() {
        // The first call triggers BindingFactory, which inflates the layout; every later call
        // returns the same RecyclerBinding.
        return (RecyclerBinding) binding.getValue();
    }

    // 用于存储活动的布局绑定实例
    public final Lazy binding = LazyKt.lazy(new BindingFactory(this));

    /**
     * 活动创建时调用的方法
     * @param savedInstanceState 保存实例状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSecureFlag();
        setContentView(getBinding().rootView);
        PathUtils.setStatusBar(this, true, false, 2);

        // The adapter is set a few lines below, but this order is harmless because
        // ListUpdateAction attaches the same adapter again whenever it shows data.
        loadWorkers();

        ThreeColumnDecoration itemDecoration = new ThreeColumnDecoration();

        getBinding().recyclerView.addItemDecoration(itemDecoration);
        getBinding().recyclerView.setAdapter((WorkerItemDelegate) adapter.getValue());

        getBinding().back.setOnClickListener(new ClickDispatcher(this));
    }

    /**
     * 活动恢复时调用的方法
     */
    @Override
    public void onResume() {
        super.onResume();
        // Because onResume also runs right after onCreate, a fresh start launches the fetch from
        // both methods, and every later return to the screen refreshes the list.
        loadWorkers();
    }

    /**
     * 加载所有换脸作品
     */
    public final void loadWorkers() {
        UserCenterViewModel workerViewModel = (UserCenterViewModel) viewModel.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(workerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetUserWorkerCoroutine(workerViewModel, null));
        // Observers are tied to this activity's lifecycle, so they are registered only once per
        // instance; otherwise each resume would add another set and every update would be
        // delivered several times.
        if (observersRegistered) {
            return;
        }
        observersRegistered = true;

        ResourceUiState liveData = ((UserCenterViewModel) viewModel.getValue()).getUiState();
        CallbackHolder holder = new CallbackHolder<>(0);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        // Launched before the observers are attached, so on the main dispatcher it is queued ahead
        // of any DeliverResultJob; DeliverResultJob drops a value when the success callback is
        // still null.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WorkerObserveJob(holder, null, this));

        liveData.observe(this, new LiveDataObserver<>(scope, holder));

        // 为错误、刷新、空和加载状态注册观察者
        liveData.errorState.observe(this, new ErrorStateObserver<>(scope, holder));
        liveData.refreshState.observe(this, new RefreshStateObserver<>(scope, holder));
        liveData.emptyState.observe(this, new EmptyStateObserver<>(scope, holder));
        liveData.loadingState.observe(this, new LoadingStateObserver<>(scope, holder));
    }

    /**
     * Starts false and is set only in loadWorkers, so the registration block runs exactly once.
     */
    private boolean observersRegistered;

    public static final int DEFAULT_FLAG = 0;
}
