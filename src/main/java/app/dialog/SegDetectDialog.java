/*
 * Dialog fragment shown while a detection runs. It loads the image at the "head" argument into a
 * circular image and drives a repeating animator whose updates go to ProgressUpdateListener.
 * Progress text is pushed in from outside through updateProgress. onCreateView must finish first,
 * since onViewCreated and updateProgress both read the binding it fills. The animator is created
 * in onViewCreated and cancelled in onDestroyView, so it lives only as long as the view.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvora.funcutout.R;

import app.ext.GlideExtKt;
import app.ui.BaseDialogFragment;
import app.ui2.DetectDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class SegDetectDialog extends BaseDialogFragment {

	/**
	 * Set in onCreateView; calling updateProgress before then throws a NullPointerException.
	 */
	public DetectDialogBinding binding;

	@Nullable
	public ValueAnimator animator;

	static public final int DEFAULT_PROGRESS = 0;

	/**
	 * Stores the path under "head", where onViewCreated reads it back.
	 */
	static public final SegDetectDialog newInstance(String head) {
		SegDetectDialog dialog = new SegDetectDialog();
		dialog.setArguments(BundleKt.bundleOf(new Pair[]{
				new Pair<>("head", head)
		}));
		return dialog;

	}

	/**
	 * Formats value into the dialog_seg_detecting string, so 42 fills its placeholder.
	 * requireContext throws IllegalStateException when the fragment is not attached.
	 */
	public final void updateProgress(int value) {
		String progress = this.requireContext().getString(R.string.dialog_seg_detecting, value);
		Intrinsics.checkNotNullExpressionValue(progress, "requireContext().getStri\u2026log_seg_detecting, value)");
		binding.tvResultTip.setText(progress);
	}

	@NonNull
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState
	) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.dialog_seg_detect, container, false);
		int id = R.id.circle_progress;
		LottieAnimationView circleProgress = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.circle_progress);
		if (circleProgress != null) {
			id = R.id.iv_loading;
			ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_loading);
			if (ivLoading != null) {
				id = R.id.iv_loading_small;
				ImageView ivLoadingSmall = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_loading_small);
				if (ivLoadingSmall != null) {
					id = R.id.tv_detecting;
					TextView tvDetecting = (TextView) ViewBindings.findChildViewById(view, R.id.tv_detecting);
					if (tvDetecting != null) {
						id = R.id.tv_ready_take;
						TextView tvReadyTake = (TextView) ViewBindings.findChildViewById(view, R.id.tv_ready_take);
						if (tvReadyTake != null) {
							this.binding = new DetectDialogBinding((ConstraintLayout) view, circleProgress, ivLoading,
									ivLoadingSmall, tvDetecting, tvReadyTake);
							return binding.getRoot();
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ValueAnimator currentAnimator = this.animator;

		if (currentAnimator != null) {
			// Stops the endless repeat so the update listener no longer fires once the view is
			// gone.
			currentAnimator.cancel();
		}
		this.animator = null;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Passes 0.3 to the base class each time the dialog starts.
		this.setDimAmount(0.3F);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		String path = this.requireArguments().getString("head", "");
		ImageView ivLoading = binding.ivLoading;
		Intrinsics.checkNotNullExpressionValue(ivLoading, "binding.ivLoading");
		Context context = requireContext();
		Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
		Intrinsics.checkNotNullExpressionValue(path, "path");
		// The placeholder is derived from the target view, and circleCrop makes Glide crop the
		// loaded image to a circle.
		RequestOptions options = GlideExtKt.requestOptions(GlideExtKt.placeholderDrawable(ivLoading), false);
		options.circleCrop();
		Glide.with(context).load(path).apply(options).into(ivLoading);

		// Cancels any animator left from an earlier view, so two never run together.
		if (this.animator != null) {
			this.animator.cancel();
			this.animator = null;
		}

		// Sweeps 0 to 360 every 600 ms; a repeat count of -1 is ValueAnimator.INFINITE, so it runs
		// until cancelled.
		this.animator = ValueAnimator.ofFloat(0.0F, 360.0F);
		this.animator.addUpdateListener(new ProgressUpdateListener(this));
		this.animator.setRepeatCount(-1);
		this.animator.setDuration(600L);
		this.animator.start();
	}

}
