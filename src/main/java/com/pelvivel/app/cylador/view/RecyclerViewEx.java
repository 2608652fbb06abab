/*
 * RecyclerView with no added behaviour; its two-argument constructor lets layout XML inflate it by
 * class name.
 */
package com.pelvivel.app.cylador.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewEx extends RecyclerView {
    public RecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
