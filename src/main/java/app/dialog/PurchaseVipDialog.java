/*
 * Dialog fragment for a purchase offer that takes a level argument through newInstance, binds nine
 * required child views in onCreateView and wires click listeners in onViewCreated. The listeners
 * hold this fragment, not the callback, and read its listener field when clicked, so a
 * PurchaseListener can be attached any time before the user taps. onCreateView must run before
 * onViewCreated, because the latter reads the binding it stores.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import com.pelvora.funcutout.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.BaseDialogFragment;
import app.ui2.ImageFrameBinding;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseVipDialog extends BaseDialogFragment {

	/**
	 * Assigned in onCreateView; null before then.
	 */
	public ImageFrameBinding binding;
	/**
	 * Receives purchase and close events. It may stay null, in which case those clicks do nothing
	 * after passing the debounce.
	 */
	@Nullable
	public PurchaseListener listener;


	/**
	 * The level goes into the arguments Bundle under the key "level", so it survives when the
	 * framework re-creates the fragment through its no-argument constructor.
	 */
	@NonNull
	static public final PurchaseVipDialog newInstance(int level) {
		PurchaseVipDialog dialog = new PurchaseVipDialog();
		dialog.setArguments(BundleKt.bundleOf(new Pair[]{
				new Pair<>("level", level)
		}));
		return dialog;
	}

	@NonNull
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState
	) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View view = inflater.inflate(R.layout.dialog_purchase_vip, container, false);
		// id is advanced before each lookup, so the exception reports the first missing child and
		// the checks stop at that first failure.
		int id = R.id.ad_container;
		Group adContainer = (Group) ViewBindings.findChildViewById(view, R.id.ad_container);
		if (adContainer != null) {
			id = R.id.btn_ad;
			View btnAd = ViewBindings.findChildViewById(view, R.id.btn_ad);
			if (btnAd != null) {
				id = R.id.btn_purchase;
				View btnPurchase = ViewBindings.findChildViewById(view, R.id.btn_purchase);
				if (btnPurchase != null) {
					id = R.id.iv_ad;
					AppCompatImageView ivAd = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_ad);
					if (ivAd != null) {
						id = R.id.iv_purchase;
						AppCompatImageView ivPurchase = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_purchase);
						if (ivPurchase != null) {
							id = R.id.iv_purchase_close;
							AppCompatImageView ivPurchaseClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_purchase_close);
							if (ivPurchaseClose != null) {
								id = R.id.siv_purchase_info;
								ShapeableImageView sivPurchaseInfo = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.siv_purchase_info);
								if (sivPurchaseInfo != null) {
									id = R.id.tv_ad_tip;
									AppCompatTextView tvAdTip = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_ad_tip);
									if (tvAdTip != null) {
										id = R.id.tv_purchase;
										AppCompatTextView tvPurchase = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_purchase);
										if (tvPurchase != null) {
											// The root is cast to FrameLayout, so the layout's top
											// element must be one.
											FrameLayout rootView = (FrameLayout) view;
											binding = new ImageFrameBinding(rootView, adContainer, btnAd, btnPurchase, ivAd,
													ivPurchase, ivPurchaseClose, sivPurchaseInfo, tvAdTip, tvPurchase);
											return rootView;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; getResourceName turns the stored id into its
		// package-qualified name for the message.
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);

		// Each control gets its own listener with a 300 ms debounce keyed to that view. The
		// listeners read owner.listener at click time, so it can be set after the view is created.
		// The purchase button buys, the ad button goes on without buying, the close mark dismisses.
		View adView = (View) binding.ivAd;
		adView.setOnClickListener(new PurchaseCloseClickListener(adView, 300L, this));
		View purchaseButton = binding.btnPurchase;
		purchaseButton.setOnClickListener(new PurchaseClickListener(purchaseButton, 300L, this));
		View purchaseImageView = (AppCompatImageView) binding.thumbnail;
		purchaseImageView.setOnClickListener(new VipInfoClickListener(purchaseImageView, 300L, this));
	}

}
