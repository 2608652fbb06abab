/*
 * Debounced click handler for the face-not-detected dialog. A click passes when more than
 * debounceMillis have elapsed since the last accepted click on the view, or whenever the view is
 * Checkable, and then calls retry on the owner's onRetry if set.
 */
package app.dialog;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import app.ext.ViewExtKt;

public final class RetryClickListener implements View.OnClickListener {

	public final View view;
	public final long debounceMillis;
	public final FaceNotDetectedDialog owner;

	@Override
	public final void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		if (currentTime - ViewExtKt.getLastClickTime(view) > debounceMillis || view instanceof Checkable) {
			ViewExtKt.setLastClickTime(view, currentTime);
			TextView it = (TextView) view;
			{
				RetryCallback callback = owner.onRetry;
				if (callback != null) {
					callback.retry();
				}
			}

		}

	}

	public RetryClickListener(View view, long debounceMillis, FaceNotDetectedDialog owner) {
		this.view = view;
		this.debounceMillis = debounceMillis;
		this.owner = owner;
	}

}
