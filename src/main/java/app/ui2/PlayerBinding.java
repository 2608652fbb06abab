/*
 * Serves three layouts with one class: a RecyclerViewEx root with RecyclerViewEx content (mode 0),
 * a ConstraintLayout with an ExoPlayer PlayerView (mode 1), or a ConstraintLayout with a
 * RecyclerView (mode 2). root and content are typed Object because their types change with mode,
 * and getRoot casts root back according to mode.
 */
package app.ui2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.app.cylador.view.RecyclerViewEx;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {
    public final Object content;
    public final Object root;
    // Which of the layouts sharing this class was bound.
    public final int mode;

    /**
     * Mode 0: root and content both hold RecyclerViewEx references, so getRoot must not treat this
     * root as a ConstraintLayout.
     */
    public PlayerBinding(RecyclerViewEx rootView, RecyclerViewEx playerView) {
        this.mode = 0;
        this.root = rootView;
        this.content = playerView;
    }

    public PlayerBinding(ConstraintLayout rootView, PlayerView playerView) {
        this.mode = 1;
        this.root = rootView;
        this.content = playerView;
    }

    public PlayerBinding(ConstraintLayout rootView, RecyclerView playerView) {
        this.mode = 2;
        this.root = rootView;
        this.content = playerView;
    }

    @Override
    public View getRoot() {
        switch (this.mode) {
            case 0:
                return (RecyclerViewEx) this.root;
            case 1:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Casts root to ConstraintLayout in every mode. Modes 1 and 2 store a ConstraintLayout root,
     * and getRoot sends only those modes here, handling mode 0 with its own RecyclerViewEx cast.
     */
    public ConstraintLayout getRootLayout() {
        switch (this.mode) {
            case 0:
            default:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
        }
    }
}
