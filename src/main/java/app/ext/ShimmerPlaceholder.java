package app.ext;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;

/**
 * Loading placeholder: a solid colour with a ShimmerDrawable over it. Its constant state gives
 * each view its own copy, so every view runs its own shimmer.
 */
public final class ShimmerPlaceholder extends LayerDrawable {
    private final State state;

    public ShimmerPlaceholder(int backgroundColor, Shimmer shimmer) {
        super(new Drawable[]{new ColorDrawable(backgroundColor), new ShimmerDrawable()});
        ((ShimmerDrawable) getDrawable(1)).setShimmer(shimmer);
        state = new State(backgroundColor, shimmer);
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    static final class State extends ConstantState {
        final int backgroundColor;
        final Shimmer shimmer;

        State(int backgroundColor, Shimmer shimmer) {
            this.backgroundColor = backgroundColor;
            this.shimmer = shimmer;
        }

        @Override
        public Drawable newDrawable() {
            return new ShimmerPlaceholder(backgroundColor, shimmer);
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
