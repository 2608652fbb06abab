/*
 * Drops a click that comes within debounceMillis of the last accepted click on the same view,
 * unless that view is Checkable. On an accepted click it calls onPurchaseClick on the owner's
 * listener, if one is set, reading the listener at click time.
 */
package app.dialog;

import android.view.View;
import android.widget.Checkable;

import app.ext.ViewExtKt;

public final class PurchaseClickListener implements View.OnClickListener {

	public final View view;
	public final long debounceMillis;
	public final PurchaseVipDialog owner;

	@Override
	public final void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		if (currentTime - ViewExtKt.getLastClickTime(view) > debounceMillis || view instanceof Checkable) {
			ViewExtKt.setLastClickTime(view, currentTime);
			{
				PurchaseListener callback = owner.listener;
				if (callback != null) {
					callback.onPurchaseClick();
				}

			}

		}

	}

	public PurchaseClickListener(View view, long debounceMillis, PurchaseVipDialog owner) {
		this.view = view;
		this.debounceMillis = debounceMillis;
		this.owner = owner;
	}

}
