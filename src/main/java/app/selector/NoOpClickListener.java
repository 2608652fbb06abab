/*
 * Shared listener whose onClick has no effect; attaching it makes a view consume taps.
 */
package app.selector;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i10 = ImageSelectorFragment.DEFAULT_TYPE;
    }
}
