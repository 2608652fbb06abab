/*
 * Keeps a ConstraintLayout root, exposed as both root and rootView, and one inner ConstraintLayout
 * panel; getRoot returns root.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvivel.app.cylador.widget.AppToolBar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout panel;
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;

    /**
     * Only rootView and panel are stored; vip, the two image views, the toolbar and the three text
     * views are accepted but not kept.
     */
    public ToolbarBinding(ConstraintLayout rootView, ConstraintLayout panel, ConstraintLayout vip, AppCompatImageView save, AppCompatImageView share, AppToolBar toolbar, AppCompatTextView clear, AppCompatTextView undo, AppCompatTextView cylador) {
        this.root = rootView;
        this.panel = panel;
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
