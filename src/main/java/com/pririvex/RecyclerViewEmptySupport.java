/*
 * A RecyclerView subclass that adds no behaviour of its own: each of its three constructors passes
 * its arguments unchanged to the matching RecyclerView constructor, so it behaves as a plain
 * RecyclerView.
 */
package com.pririvex;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView that custom_multi_select declares; inflation needs only these constructors. */
public class RecyclerViewEmptySupport extends RecyclerView {
    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
