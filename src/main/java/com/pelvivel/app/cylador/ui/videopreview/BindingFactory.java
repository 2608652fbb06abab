/*
 * Lazily builds the RecyclerBinding for AllWorkerActivity. It inflates activity_all_worker and
 * looks up the back button, the recycler, the toolbar and the empty-state text. If any of them is
 * missing, it fails with the resource name of the first ID that was not found. The inflated root
 * becomes the binding's rootView, which onCreate passes to setContentView.
 */
package com.pelvivel.app.cylador.ui.videopreview;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.funcutout.R;

import app.ui2.RecyclerBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class BindingFactory extends Lambda implements Function0 {
    public BindingFactory(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        LayoutInflater from = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(from, "this.layoutInflater");
        // Inflated with no parent and attachToRoot false, so the layout's own root is returned and
        // stays unattached until setContentView.
        View inflate = from.inflate(R.layout.activity_all_worker, null, false);
        // Before each lookup, i is set to the ID being searched for, so when the chain stops early
        // it names the view that is missing.
        int i = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.back);
        if (imageView != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
            if (recyclerView != null) {
                i = R.id.toolbar;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                if (constraintLayout != null) {
                    i = R.id.user_worker_empty;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.user_worker_empty);
                    if (textView != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new RecyclerBinding((ConstraintLayout) inflate, imageView, recyclerView, constraintLayout, textView);
                    }
                }
            }
        }
        // Reached only if one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final Activity activity;

}
