/*
 * Presents a bottom sheet with two tappable areas and a close mark. The constructor makes the
 * first getBinding() call, which inflates the layout once, and only then calls setContentView;
 * later calls reuse the same binding. Each area has its own click handler with a 300 ms debounce
 * keyed to that view. An accepted click invokes one of the two public callbacks, if it is set, and
 * then dismisses the sheet. Callers assign onTakePhoto and onAddPictures after construction, since
 * the handlers read them only when a click arrives.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvora.funcutout.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.action.ClickDispatcher;
import app.ext.ViewExtKt;
import app.ui2.AddAvatarBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

public final class AddAvatarDialog extends BottomSheetDialog {

	// 延迟创建视图绑定
	public final Lazy binding = LazyKt.lazy(() -> {
		// Inflated with no parent because the resulting root is handed to setContentView
		// afterwards.
		View view = getLayoutInflater().inflate(R.layout.dialog_add_avatar, null, false);
		int id = R.id.cl_add_pictures_content;
		ConstraintLayout addPicturesContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_add_pictures_content);
		if (addPicturesContent != null) {
			id = R.id.cl_take_photo_content;
			ConstraintLayout takePhotoContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_take_photo_content);
			if (takePhotoContent != null) {
				id = R.id.iv_close;
				ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
				if (closeButton != null) {
					id = R.id.tv_add_tip;
					TextView addTip = (TextView) ViewBindings.findChildViewById(view, R.id.tv_add_tip);
					if (addTip != null) {
						return new AddAvatarBinding((ConstraintLayout) view, addPicturesContent, takePhotoContent,
								closeButton, addTip);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	});

	@NonNull
	public final AddAvatarBinding getBinding() {
		return (AddAvatarBinding) binding.getValue();
	}

	@Nullable
	public Function0<Unit> onTakePhoto;
	@Nullable
	public Function0<Unit> onAddPictures;

	static public final int DEFAULT_TYPE = 0;

	public AddAvatarDialog(@NonNull Context context) {
		super(context);
		setContentView(getBinding().root);
		ConstraintLayout addPicturesView = getBinding().addPicturesContent;
		addPicturesView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				long currentTime = System.currentTimeMillis();
				// A click is accepted when more than 300 ms have passed since this view's last
				// accepted click: taps at 1000 and 1200 ms drop the second, while one at 1301
				// passes. The time is stored only on acceptance, so dropped taps don't extend the
				// window.
				if (currentTime - ViewExtKt.getLastClickTime(addPicturesView) > 300 || addPicturesView instanceof Checkable) {
					ViewExtKt.setLastClickTime(addPicturesView, currentTime);
					ConstraintLayout it = (ConstraintLayout) addPicturesView;
					{
						Function0<Unit> callback = onTakePhoto;
						if (callback != null) {
							callback.invoke();
						}
						AddAvatarDialog.this.dismiss();
					}

				}

			}
		});
		ConstraintLayout takePhotoView = getBinding().takePhotoContent;
		takePhotoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				long currentTime = System.currentTimeMillis();
				if (currentTime - ViewExtKt.getLastClickTime(takePhotoView) > 300 || takePhotoView instanceof Checkable) {
					ViewExtKt.setLastClickTime(takePhotoView, currentTime);
					ConstraintLayout it = (ConstraintLayout) takePhotoView;
					{
						Function0<Unit> callback = onAddPictures;
						if (callback != null) {
							callback.invoke();
						}
						AddAvatarDialog.this.dismiss();
					}

				}

			}
		});

		getBinding().closeButton.setOnClickListener(new ClickDispatcher(this));
	}
}
