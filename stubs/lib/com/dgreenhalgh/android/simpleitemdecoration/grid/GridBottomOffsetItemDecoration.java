// Stand-in for the simple-item-decoration library (com.dgreenhalgh.android.simpleitemdecoration), which
// no registry here serves; written from this app's callers.
// Adds space below the last row of a vertical grid.
package com.dgreenhalgh.android.simpleitemdecoration.grid;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridBottomOffsetItemDecoration extends RecyclerView.ItemDecoration {

    private final int offsetPx;
    private final int numColumns;

    public GridBottomOffsetItemDecoration(int offsetPx, int numColumns) {
        this.offsetPx = offsetPx;
        this.numColumns = numColumns;
    }

    /**
     * The last row starts at the last multiple of numColumns below the item count; a full last row
     * starts numColumns items before the end.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        int lastRowSize = itemCount % numColumns == 0 ? numColumns : itemCount % numColumns;
        if (parent.getChildAdapterPosition(view) >= itemCount - lastRowSize) {
            outRect.bottom = offsetPx;
        }
    }
}
