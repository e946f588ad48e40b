// Stand-in for the simple-item-decoration library (com.dgreenhalgh.android.simpleitemdecoration), which
// no registry here serves; written from this app's callers.
// Adds space below the last item of a vertical list.
package com.dgreenhalgh.android.simpleitemdecoration.linear;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EndOffsetItemDecoration extends RecyclerView.ItemDecoration {

    private final int offsetPx;

    public EndOffsetItemDecoration(int offsetPx) {
        this.offsetPx = offsetPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = offsetPx;
        }
    }
}
