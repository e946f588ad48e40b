// Stand-in for the simple-item-decoration library (com.dgreenhalgh.android.simpleitemdecoration), which
// no registry here serves; written from this app's callers.
// Adds space above the first row of a vertical grid.
package com.dgreenhalgh.android.simpleitemdecoration.grid;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridTopOffsetItemDecoration extends RecyclerView.ItemDecoration {

    private final int offsetPx;
    private final int numColumns;

    public GridTopOffsetItemDecoration(int offsetPx, int numColumns) {
        this.offsetPx = offsetPx;
        this.numColumns = numColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && position < numColumns) {
            outRect.top = offsetPx;
        }
    }
}
