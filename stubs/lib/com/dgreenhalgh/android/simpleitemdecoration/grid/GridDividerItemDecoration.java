// Stand-in for the simple-item-decoration library (com.dgreenhalgh.android.simpleitemdecoration), which
// no registry here serves; written from this app's callers.
// Draws dividers between the rows and columns of a vertical grid.
package com.dgreenhalgh.android.simpleitemdecoration.grid;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Drawn as a line between two rows.
     */
    private final Drawable horizontalDivider;
    /**
     * Drawn as a line between two columns.
     */
    private final Drawable verticalDivider;
    private final int numColumns;

    public GridDividerItemDecoration(Drawable horizontalDivider, Drawable verticalDivider, int numColumns) {
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
        this.numColumns = numColumns;
    }

    /**
     * Items below the first row get room for a row divider above them, items right of the first
     * column get room for a column divider on their left.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position >= numColumns) {
            outRect.top = horizontalDivider.getIntrinsicHeight();
        }
        if (position > 0 && position % numColumns > 0) {
            outRect.left = verticalDivider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (position >= numColumns) {
                int bottom = child.getTop() - params.topMargin;
                int top = bottom - horizontalDivider.getIntrinsicHeight();
                horizontalDivider.setBounds(child.getLeft(), top, child.getRight(), bottom);
                horizontalDivider.draw(canvas);
            }
            if (position > 0 && position % numColumns > 0) {
                int right = child.getLeft() - params.leftMargin;
                int left = right - verticalDivider.getIntrinsicWidth();
                verticalDivider.setBounds(left, child.getTop(), right, child.getBottom());
                verticalDivider.draw(canvas);
            }
        }
    }
}
