/*
 * Shows the user-center screen: login state, membership details, a count of the user's works with
 * up to six of them in a grid, and entries for about, renewal, resource manager, all works,
 * version update and feedback. onCreateView must run first, because it builds the binding that the
 * click handlers, WorkerListUpdater and refreshUserInfo all read. onFirstLoad connects the view
 * model's ui state to one CallbackHolder, and WorkerListUpdater, installed as that holder's
 * success callback, renders each list. onVisible starts a works fetch in the view model.
 * refreshUserInfo redraws the header from AppSettings on first show and on each LoginEvent
 * delivered through EventBus.
 */
package app.home;

import kotlinx.coroutines.CoroutineScope;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.CylaDorApp;
import com.pelvivel.app.cylador.data.bean.UserBean;
import com.pelvivel.app.cylador.ui.about.AboutUsActivity;
import com.pelvivel.app.cylador.ui.member.MemberActivity;
import com.pelvivel.app.cylador.ui.resourcemanager.ResourceManagerActivity;
import com.pelvivel.app.cylador.ui.videopreview.AllWorkerActivity;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import adapter.WorkerItemDelegate;
import app.annotation.UseImmersionBar;
import app.annotation.BindEventBus;
import app.common.AppSettings;
import app.event.LoginEvent;
import app.ext.AppExtKt;
import app.ext.ContextExtKt;
import app.ext.GlideExtKt;
import app.ext.ViewExtKt;
import app.selector.DialogHelper;
import app.ui.LazyFragment;
import app.ui2.FragmentUserCenterBinding;
import app.viewmodel.CallbackHolder;
import app.viewmodel.EmptyStateObserver;
import app.viewmodel.ErrorStateObserver;
import app.viewmodel.LoadingStateObserver;
import app.viewmodel.RefreshStateObserver;
import app.viewmodel.ResourceUiState;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import app.stats.StatsTracker;
import util.PathUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ui.ThreeColumnDecoration;

@BindEventBus
@UseImmersionBar
public final class UserCenterFragment extends LazyFragment {

	public static final int DEFAULT_INT;

	static {
		DEFAULT_INT = 0;
	}

	/**
	 * Assigned only in onCreateView and null before that, so every method that touches views
	 * depends on the view having been created.
	 */
	public FragmentUserCenterBinding binding;
	/**
	 * Resolved on the first getValue call from this fragment's own ViewModelStore, so later calls
	 * return the same instance for as long as that store keeps it.
	 */
	public final Lazy<UserCenterViewModel> viewModel;
	/**
	 * Built on the first getValue call, which happens in WorkerListUpdater's first non-empty
	 * render. Its item listener is given both the adapter and this fragment.
	 */
	public final Lazy<WorkerItemDelegate> workerAdapter;

	public UserCenterFragment() {
		// Supplies this fragment as the owner whose ViewModelStore holds the view model.
		final class FragmentProvider extends Lambda implements Function0 {

			public final Fragment fragment;

			public FragmentProvider(final Fragment fragment) {
				super(0);
				this.fragment = fragment;
			}

			@Override
			public Object invoke() {
				return this.fragment;
			}
		}

		// Calls the owner provider only when the view model is first requested, not when the
		// fragment is constructed.
		final class ViewModelStoreProvider extends Lambda implements Function0 {

			public final Function0 provider;

			public ViewModelStoreProvider(final Function0 provider) {
				super(0);
				this.provider = provider;
			}

			@Override
			public Object invoke() {
				ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
				return viewModelStore;
			}
		}

		// A null factory producer leaves the default view-model factory in place, with creation
		// extras taken from getDefaultViewModelCreationExtras.
		viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserCenterViewModel.class),
				new ViewModelStoreProvider(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);

		// Creates the grid adapter and attaches a WorkerItemListener that holds references to both
		// the adapter and this fragment.
		final class WorkerAdapterFactory extends Lambda implements Function0 {

			public final UserCenterFragment fragment;

			public WorkerAdapterFactory(final UserCenterFragment fragment) {
				super(0);
				this.fragment = fragment;
			}

			@Override
			public Object invoke() {
				final WorkerItemDelegate workerItemDelegate = new WorkerItemDelegate();
				final UserCenterFragment fragment = this.fragment;
				workerItemDelegate.listener = new WorkerItemListener(workerItemDelegate, fragment);
				return workerItemDelegate;
			}
		}

		// LazyKt.lazy defaults to synchronized initialization, so the factory runs at most once
		// per fragment instance.
		workerAdapter = LazyKt.lazy(new WorkerAdapterFactory(this));
	}

	/**
	 * Forwards each LiveData value to the holder's success callback by launching a coroutine on
	 * the given scope instead of calling the callback inline. onFirstLoad passes a MainScope, so
	 * the callback runs on the main thread.
	 */
	public static final class LiveDataObserver<T> implements Observer<T> {
		public final CoroutineScope scope;
		public final CallbackHolder callbackHolder;

		public LiveDataObserver(CoroutineScope scope, CallbackHolder callbackHolder) {
			this.scope = scope;
			this.callbackHolder = callbackHolder;
		}

		@Override
		public void onChanged(T value) {
			// With the default start mode the coroutine is dispatched through the scope's
			// dispatcher rather than run inside onChanged.
			BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveResultInvoker(this.callbackHolder, value, null));
		}

		/**
		 * Carries one observed value into the coroutine. Both create and invoke build a fresh
		 * instance bound to the supplied continuation.
		 */
		@DebugMetadata(c = "com.pelvivel.app.cylador.core.net.ResponseExtKt$observes$2$1", f = "ResponseExt.kt", l = {}, m = "invokeSuspend")
		public static final class ObserveResultInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
			public final CallbackHolder callbackHolder;
			public final Object result;

			public ObserveResultInvoker(CallbackHolder callbackHolder, Object result, Continuation continuation) {
				super(2, continuation);
				this.callbackHolder = callbackHolder;
				this.result = result;
			}

			@Override
			public Object invoke(Object scope, Object continuation) {
				ObserveResultInvoker invoker = new ObserveResultInvoker(this.callbackHolder, this.result, (Continuation) continuation);
				Unit unit = Unit.INSTANCE;
				invoker.invokeSuspend(unit);
				return unit;
			}

			@Override
			public final Object invokeSuspend(Object obj) {
				// Rethrows if the coroutine was resumed with a failure result. On a normal start
				// the argument is Unit, so execution continues.
				ResultKt.throwOnFailure(obj);
				// The callback is read when the coroutine runs, not when the value arrived. If no
				// callback has been installed by then, the value is dropped.
				Function1 callback = (Function1) this.callbackHolder.successCallback;
				if (callback != null) {
					Object value = this.result;
					// a missing result is delivered as an empty list
					callback.invoke(value == null ? new ArrayList<>() : value);
				}
				return Unit.INSTANCE;
			}

			@Override
			public final Continuation create(Object obj, Continuation<?> continuation) {
				return new ObserveResultInvoker(this.callbackHolder, this.result, (Continuation) continuation);
			}
		}
	}

	/**
	 * Renders a list of works. The count label uses the full size, while the grid gets at most the
	 * first six items. Example: with 10 items the label is formatted with 10 and the adapter
	 * receives items 0 to 5; with 0 items the grid is hidden and the empty text is shown.
	 */
	public static final class WorkerListUpdater extends Lambda implements Function1 {
		public final UserCenterFragment fragment;

		public WorkerListUpdater(UserCenterFragment userCenterFragment) {
			super(1);
			this.fragment = userCenterFragment;
		}

		@Override
		public Object invoke(Object obj) {
			// The cast expects a List. A missing value has already been replaced by an empty list
			// in ObserveResultInvoker.
			List list = (List) obj;
			UserCenterFragment fragment = this.fragment;
			fragment.binding.allWorker.setText(fragment.getString(R.string.all_worker_text, Integer.valueOf(list.size())));
			if (!list.isEmpty()) {
				RecyclerView recyclerView = fragment.binding.userWorker;
				ViewExtKt.setVisible(recyclerView, true);
				TextView textView2 = fragment.binding.userWorkerEmpty;
				ViewExtKt.setVisible(textView2, false);
				// The adapter is attached only in this branch, so a first result that is empty
				// leaves the RecyclerView without an adapter until a non-empty list arrives.
				fragment.binding.userWorker.setAdapter(fragment.workerAdapter.getValue());
				fragment.workerAdapter.getValue().setItems(CollectionsKt.take(list, 6));
			} else {
				RecyclerView recyclerView2 = fragment.binding.userWorker;
				ViewExtKt.setVisible(recyclerView2, false);
				TextView textView3 = fragment.binding.userWorkerEmpty;
				ViewExtKt.setVisible(textView3, true);
			}
			return Unit.INSTANCE;
		}
	}

	/**
	 * Installs WorkerListUpdater as the holder's success callback from inside a coroutine.
	 * onFirstLoad launches it before attaching the observers, so it is queued on the same scope
	 * ahead of any value they deliver.
	 */
	@DebugMetadata(c = "com.pelvivel.app.cylador.ui.main.fragment.UserCenterFragment$initData$$inlined$observes$1", f = "UserCenterFragment.kt", l = {}, m = "invokeSuspend")
	public static final class InitDataCollector extends SuspendLambda implements Function2<Object, Object, Object> {
		public final CallbackHolder callbackHolder;
		public final UserCenterFragment fragment;

		public InitDataCollector(CallbackHolder callbackHolder, Continuation continuation, UserCenterFragment userCenterFragment) {
			super(2, continuation);
			this.callbackHolder = callbackHolder;
			this.fragment = userCenterFragment;
		}

		@Override
		public final Continuation create(Object obj, Continuation<?> continuation) {
			return new InitDataCollector(this.callbackHolder, (Continuation) continuation, this.fragment);
		}

		@Override
		public Object invoke(Object scope, Object continuation) {
			return new InitDataCollector(this.callbackHolder, (Continuation) continuation, this.fragment).invokeSuspend(Unit.INSTANCE);
		}

		@Override
		public final Object invokeSuspend(Object obj) {
			ResultKt.throwOnFailure(obj);
			this.callbackHolder.onSuccess(new WorkerListUpdater(this.fragment));
			return Unit.INSTANCE;
		}
	}

	@Override
	public void onFirstLoad() {
		ResourceUiState uiState = viewModel.getValue().getUiState();
		CallbackHolder callbackHolder = new CallbackHolder<>(0);
		CoroutineScope mainScope = CoroutineScopeKt.MainScope();
		BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitDataCollector(callbackHolder, null, this));
		// The ui state is itself observed as a LiveData whose values are the work lists passed to
		// the success callback.
		uiState.observe(this, new LiveDataObserver<>(mainScope, callbackHolder));
		uiState.loadingState.observe(this, new LoadingStateObserver<>(mainScope, callbackHolder));
		uiState.emptyState.observe(this, new EmptyStateObserver<>(mainScope, callbackHolder));
		uiState.errorState.observe(this, new ErrorStateObserver<>(mainScope, callbackHolder));
		uiState.refreshState.observe(this, new RefreshStateObserver<>(mainScope, callbackHolder));
	}

	@Override
	public void onFirstShow() {
		// addItemDecoration appends to the existing decorations, and this is the only place one is
		// added, so the grid spacing is applied once.
		PathUtils.setStatusBar(this, false, false, 0);
		refreshUserInfo();
		binding.userWorker.addItemDecoration(new ThreeColumnDecoration());
		// each click handler ignores repeated clicks within 300 ms, checkable views excepted
		final TextView aboutUs = binding.aboutUs;
		aboutUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				long currentTimeMillis = System.currentTimeMillis();
				// Example: clicks at 1000 ms and 1250 ms give a gap of 250, which is not above
				// 300, so the second click is ignored. The last-click time is updated only when a
				// click is accepted.
				if (currentTimeMillis - ViewExtKt.getLastClickTime(aboutUs) > 300L || aboutUs instanceof Checkable) {
					ViewExtKt.setLastClickTime(aboutUs, currentTimeMillis);
					startActivity(new Intent(UserCenterFragment.this.requireContext(), AboutUsActivity.class));
				}
			}
		});
		final AppCompatImageView loginBtn = binding.loginBtn;
		loginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				long currentTimeMillis = System.currentTimeMillis();
				if (currentTimeMillis - ViewExtKt.getLastClickTime(loginBtn) > 300L || loginBtn instanceof Checkable) {
					ViewExtKt.setLastClickTime(loginBtn, currentTimeMillis);
					// When WeChat is installed, sends an authorization request for user-info
					// scope. The response is handled outside this fragment, and the header is
					// redrawn here only when a LoginEvent reaches loginSuccess.
					if (CylaDorApp.getWxApi().isWXAppInstalled()) {
						SendAuth.Req req = new SendAuth.Req();
						req.scope = "snsapi_userinfo";
						req.state = "wechat_sdk_demo_test";
						CylaDorApp.getWxApi().sendReq(req);
					} else {
						// Without WeChat the click only shows a fixed toast.
						Context context = UserCenterFragment.this.requireContext();
						ContextExtKt.showToast(context, "\u60a8\u6682\u672a\u5b89\u88c5\u5fae\u4fe1!");
					}
				}
			}
		});

		final ImageButton renewContainer = binding.renewContainer;
		renewContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				long currentTimeMillis = System.currentTimeMillis();
				if (currentTimeMillis - ViewExtKt.getLastClickTime(renewContainer) > 300L || renewContainer instanceof Checkable) {
					ViewExtKt.setLastClickTime(renewContainer, currentTimeMillis);
					FragmentActivity requireActivity = UserCenterFragment.this.requireActivity();
					MemberActivity.start(requireActivity);
				}
			}
		});

		final TextView resourceManager = binding.resourceManager;
		resourceManager.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				long currentTimeMillis = System.currentTimeMillis();
				if (currentTimeMillis - ViewExtKt.getLastClickTime(resourceManager) > 300L || resourceManager instanceof Checkable) {
					ViewExtKt.setLastClickTime(resourceManager, currentTimeMillis);
					// An empty token counts as logged out: a DialogHelper is shown instead of the
					// resource manager. Using the current time as the tag gives each shown dialog
					// its own tag.
					if (AppSettings.getUserToken().length() == 0) {
						DialogHelper dialog = new DialogHelper();
						String valueOf = String.valueOf(System.currentTimeMillis());
						dialog.show(getChildFragmentManager(), valueOf);
					} else {
						Context context = UserCenterFragment.this.requireContext();
						Intent intent = new Intent(context, ResourceManagerActivity.class);
						context.startActivity(intent);
					}
				}
			}
		});

		// Shows a count of zero until WorkerListUpdater formats the real list size.
		binding.allWorker.setText(getString(R.string.all_worker_text, Integer.valueOf(0)));
		final TextView allWorker = binding.allWorker;
		allWorker.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				long currentTimeMillis = System.currentTimeMillis();
				if (currentTimeMillis - ViewExtKt.getLastClickTime(allWorker) > 300L || allWorker instanceof Checkable) {
					ViewExtKt.setLastClickTime(allWorker, currentTimeMillis);
					Context requireContext = UserCenterFragment.this.requireContext();
					requireContext.startActivity(new Intent(requireContext, AllWorkerActivity.class));
				}
			}
		});
		final TextView versionUpdate = binding.versionUpdate;
		versionUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				long currentTimeMillis = System.currentTimeMillis();
				if (currentTimeMillis - ViewExtKt.getLastClickTime(versionUpdate) > 300L || versionUpdate instanceof Checkable) {
					ViewExtKt.setLastClickTime(versionUpdate, currentTimeMillis);
					// Queues two toasts, a long one and then a short one, both from string
					// resources. Android shows queued toasts one after another.
					Toast.makeText(UserCenterFragment.this.getContext(), UserCenterFragment.this.getString(R.string.check_version_update), Toast.LENGTH_LONG).show();
					Toast.makeText(UserCenterFragment.this.getContext(), UserCenterFragment.this.getString(R.string.already_version_update), Toast.LENGTH_SHORT).show();
				}
			}
		});
		final TextView feedback = binding.feedback;
		feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				long currentTimeMillis = System.currentTimeMillis();
				if (currentTimeMillis - ViewExtKt.getLastClickTime(feedback) > 300L || feedback instanceof Checkable) {
					ViewExtKt.setLastClickTime(feedback, currentTimeMillis);
					// With WeChat installed, a customer-service chat request is sent only when the
					// supported API level is at least 671090490; below that level the click does
					// nothing. Without WeChat an in-app feedback dialog is shown instead.
					if (CylaDorApp.getWxApi().isWXAppInstalled()) {
						if (CylaDorApp.getWxApi().getWXAppSupportAPI() >= 671090490) {
							WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
							req.corpId = "YOUR_CORP_ID";
							req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
							CylaDorApp.getWxApi().sendReq(req);
						}
					} else {
						// The view is inflated with no parent, so its root layout params are not
						// applied and the dialog window sizes it.
						View view5 = LayoutInflater.from(UserCenterFragment.this.requireContext()).inflate(R.layout.feedback_dialog, (ViewGroup) null);
						ImageView imageView = (ImageView) view5.findViewById(R.id.iv_close);
						final TextView textView = (TextView) view5.findViewById(R.id.tv_submit);
						final AlertDialog dialog = new AlertDialog.Builder(UserCenterFragment.this.requireContext()).create();
						Window window = dialog.getWindow();
						if (window != null) {
							window.setBackgroundDrawableResource(R.drawable.feed_window_bg);
						}
						// Because the dialog is not cancelable, back presses and outside taps
						// leave it open. Only the close icon dismisses it, and the submit button
						// just shows a toast.
						dialog.setCancelable(false);
						textView.setOnClickListener(new View.OnClickListener() {
							@Override
							public final void onClick(View view) {
								long currentTimeMillis = System.currentTimeMillis();
								if (currentTimeMillis - ViewExtKt.getLastClickTime(textView) > 300L || textView instanceof Checkable) {
									ViewExtKt.setLastClickTime(textView, currentTimeMillis);
									Context context = UserCenterFragment.this.requireContext();
									ContextExtKt.showToast(context, "\u63d0\u4ea4\u6210\u529f\uff01");
								}
							}
						});
						imageView.setOnClickListener(new View.OnClickListener() {
							@Override
							public final void onClick(View view) {
								dialog.dismiss();
							}
						});
						// setView has to come before show, because AlertDialog installs its
						// content the first time it is shown.
						dialog.setView(view5);
						dialog.show();
					}
				}
			}
		});
	}

	@Override
	public void onVisible() {
		// Records the page view and then launches GetUserWorkerCoroutine in the view model's
		// scope. The fetch therefore restarts every time the page becomes visible and is bound to
		// the view model's lifetime rather than the view's.
		StatsTracker.trackPageShow(this);
		UserCenterViewModel viewModel = this.viewModel.getValue();
		BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetUserWorkerCoroutine(viewModel, null));
	}

	@SuppressLint("StringFormatInvalid")
	public final void refreshUserInfo() {
		final FragmentUserCenterBinding binding = this.binding;
		View topBg = binding.topBg;
		ViewExtKt.setVisible(topBg, AppExtKt.isVip());
		ConstraintLayout constraintLayout = binding.unLoginContainer;
		ViewExtKt.setVisible(constraintLayout, AppSettings.getUserToken().length() == 0);
		ConstraintLayout constraintLayout3 = binding.userInfoContainer;
		ViewExtKt.setVisible(constraintLayout3, AppSettings.getUserToken().length() > 0);
		UserBean user = AppSettings.getUser();
		String imageUrl = user.getImageUrl();
		// The avatar is loaded only when an image URL is present; otherwise the ImageView keeps
		// whatever image it already shows.
		if (imageUrl != null) {
			ShapeableImageView shapeableImageView = binding.userIcon;
			Context context = requireContext();
			GlideExtKt.loadImage(shapeableImageView, context, imageUrl, 0, false, 12);
		}
		binding.userName.setText(user.getName());
		TextView textView = binding.memberValidity;
		ViewExtKt.setVisible(textView, AppExtKt.isVip());
		TextView memberValidity = binding.memberValidity;
		Object[] objArr = new Object[1];
		String vipExpireTime = user.getVipExpireTime();
		// The expiry is a numeric string parsed with Long.parseLong and then formatted. When it is
		// null, the format argument passed to the string resource is null.
		objArr[0] = vipExpireTime == null ? null : AppExtKt.formatDate(Long.parseLong(vipExpireTime), "yyyy\u5e74MM\u6708dd\u65e5");
		memberValidity.setText(getString(R.string.member_expire_time, objArr));
		ImageButton renewContainer = binding.renewContainer;
		Drawable drawable;
		// Picks one of two button backgrounds according to VIP status, so the button matches the
		// current membership after every refresh.
		if (AppExtKt.isVip()) {
			Resources resources = getResources();
			drawable = resources.getDrawable(R.drawable.user_center_vip_btn_bg, null);
		} else {
			Resources resources2 = getResources();
			drawable = resources2.getDrawable(R.drawable.user_center_normal_btn_bg, null);
		}
		renewContainer.setBackground(drawable);
	}

	@Subscribe
	public final void loginSuccess(LoginEvent event) {
		refreshUserInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflater2 = inflater.inflate(R.layout.fragment_user_center, container, false);

		int i = R.id.about_us;
		TextView efecter = (TextView) ViewBindings.findChildViewById(inflater2, R.id.about_us);
		String id = null;

		final ConstraintLayout result;
		if (efecter != null) {
			i = R.id.all_worker;
			TextView efecter2 = (TextView) ViewBindings.findChildViewById(inflater2, R.id.all_worker);
			if (efecter2 != null) {
				i = R.id.feedback;
				TextView efecter3 = (TextView) ViewBindings.findChildViewById(inflater2, R.id.feedback);
				if (efecter3 != null) {
					i = R.id.label;
					TextView efecter4 = (TextView) ViewBindings.findChildViewById(inflater2, R.id.label);
					if (efecter4 != null) {
						i = R.id.login_btn;
						AppCompatImageView efecter5 = (AppCompatImageView) ViewBindings.findChildViewById(inflater2, R.id.login_btn);
						if (efecter5 != null) {
							i = R.id.login_tip;
							TextView efecter6 = (TextView) ViewBindings.findChildViewById(inflater2, R.id.login_tip);
							if (efecter6 != null) {
								i = R.id.member_validity;
								TextView efecter7 = (TextView) ViewBindings.findChildViewById(inflater2, R.id.member_validity);
								if (efecter7 != null) {
									i = R.id.renew_container;
									ImageButton efecter8 = (ImageButton) ViewBindings.findChildViewById(inflater2, R.id.renew_container);
									if (efecter8 != null) {
										i = R.id.resource_manager;
										TextView efecter9 = (TextView) ViewBindings.findChildViewById(inflater2, R.id.resource_manager);
										if (efecter9 != null) {
											i = R.id.tool_container;
											LinearLayout efecter10 = (LinearLayout) ViewBindings.findChildViewById(inflater2, R.id.tool_container);
											if (efecter10 != null) {
												i = R.id.toolbar;
												TextView efecter11 = (TextView) ViewBindings.findChildViewById(inflater2, R.id.toolbar);
												if (efecter11 != null) {
													i = R.id.top_bg;
													View efecter12 = ViewBindings.findChildViewById(inflater2, R.id.top_bg);
													if (efecter12 != null) {
														i = R.id.top_container;
														ConstraintLayout efecter13 = (ConstraintLayout) ViewBindings.findChildViewById(inflater2, R.id.top_container);
														if (efecter13 != null) {
															i = R.id.un_login_container;
															ConstraintLayout efecter14 = (ConstraintLayout) ViewBindings.findChildViewById(inflater2, R.id.un_login_container);
															if (efecter14 != null) {
																i = R.id.user_icon;
																ShapeableImageView efecter15 = (ShapeableImageView) ViewBindings.findChildViewById(inflater2, R.id.user_icon);
																if (efecter15 != null) {
																	i = R.id.user_info_container;
																	ConstraintLayout efecter16 = (ConstraintLayout) ViewBindings.findChildViewById(inflater2, R.id.user_info_container);
																	if (efecter16 != null) {
																		i = R.id.user_name;
																		TextView efecter17 = (TextView) ViewBindings.findChildViewById(inflater2, R.id.user_name);
																		if (efecter17 != null) {
																			i = R.id.user_worker;
																			RecyclerView efecter18 = (RecyclerView) ViewBindings.findChildViewById(inflater2, R.id.user_worker);
																			if (efecter18 != null) {
																				i = R.id.user_worker_empty;
																				TextView efecter19 = (TextView) ViewBindings.findChildViewById(inflater2, R.id.user_worker_empty);
																				if (efecter19 != null) {
																					i = R.id.version_update;
																					TextView efecter20 = (TextView) ViewBindings.findChildViewById(inflater2, R.id.version_update);
																					if (efecter20 != null) {
																						i = R.id.welcome_text;
																						TextView efecter21 = (TextView) ViewBindings.findChildViewById(inflater2, R.id.welcome_text);
																						if (efecter21 != null) {
																							// The inflated root must be a ConstraintLayout,
																							// otherwise this cast throws ClassCastException
																							// before the binding is assigned.
																							result = (ConstraintLayout) inflater2;
																							this.binding = new FragmentUserCenterBinding(result, efecter, efecter2, efecter3, efecter4, efecter5, efecter6, efecter7, efecter8, efecter9, efecter10, efecter11, efecter12, efecter13, efecter14, efecter15, efecter16, efecter17, efecter18, efecter19, efecter20, efecter21);
																							return result;
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName returns the full name in package:type/entry form, which is appended to
		// the message.
		id = inflater2.getResources().getResourceName(i);
		String str = "Missing required view with ID: ";
		String concat = str.concat(id);
		throw new NullPointerException(concat);
	}
}
