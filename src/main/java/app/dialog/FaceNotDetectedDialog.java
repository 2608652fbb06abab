/*
 * Dialog fragment that inflates its layout, binds five required child views and shows an optional
 * message. onCreateView fills the binding field and onViewCreated reads it, so they must run in
 * that order, as the fragment lifecycle does. The text field must be set before the view is
 * created. onRetry can be set any time before a click, because the retry listener reads it on
 * click.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.BaseDialogFragment;
import app.ui2.DetectDialogBinding;

import com.pelvora.funcutout.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class FaceNotDetectedDialog extends BaseDialogFragment {

	/**
	 * Null until onCreateView succeeds; reading it earlier throws a NullPointerException.
	 */
	public DetectDialogBinding binding;

	@Nullable
	public String text;

	@Nullable
	public RetryCallback onRetry;

	@NonNull
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState
	) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.dialog_face_not_detected, container, false);
		// id trails the lookups so the exception names the first view that is missing.
		int id = R.id.iv_face;
		ImageView ivFace = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_face);
		if (ivFace != null) {
			id = R.id.mb_retry;
			TextView mbRetry = (TextView) ViewBindings.findChildViewById(view, R.id.mb_retry);
			if (mbRetry != null) {
				id = R.id.tv_result_tip;
				TextView tvResultTip = (TextView) ViewBindings.findChildViewById(view, R.id.tv_result_tip);
				if (tvResultTip != null) {
					id = R.id.tv_result_tip1;
					TextView tvResultTip1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_result_tip1);
					if (tvResultTip1 != null) {
						id = R.id.tv_result_tip2;
						TextView tvResultTip2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_result_tip2);
						if (tvResultTip2 != null) {
							FrameLayout faceNotDetectedDialogView = (FrameLayout) view;
							binding = new DetectDialogBinding(faceNotDetectedDialogView, ivFace, mbRetry, tvResultTip,
									tvResultTip1, tvResultTip2);
							return faceNotDetectedDialogView;
						}
					}
				}
			}
		}
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		String tipText = text;
		// When text is null, the layout's own text stays in place.
		if (tipText != null) {
			binding.tvResultTip1.setText(tipText);
		}

		TextView detectResultTipView = binding.tvResultTip;
		// The listener is given this fragment rather than the callback, so onRetry may be set or
		// replaced after the view exists.
		detectResultTipView.setOnClickListener(new RetryClickListener(detectResultTipView, 300L, this));
	}


}
