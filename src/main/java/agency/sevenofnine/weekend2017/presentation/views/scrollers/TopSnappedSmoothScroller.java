/*
 * Smooth scroller that aligns the target item's top edge with the top of the list, rather than
 * stopping as soon as the item becomes visible. The direction of travel toward the target is taken
 * from the layout manager passed to the constructor.
 */
package agency.sevenofnine.weekend2017.presentation.views.scrollers;

import agency.sevenofnine.weekend2017.presentation.views.managers.LinearLayoutManagerWithSmoothScroller;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;

public class TopSnappedSmoothScroller extends LinearSmoothScroller {
    private final LinearLayoutManagerWithSmoothScroller linearLayoutManagerWithSmoothScroller;

    public TopSnappedSmoothScroller(Context context, LinearLayoutManagerWithSmoothScroller linearLayoutManagerWithSmoothScroller) {
        super(context);
        this.linearLayoutManagerWithSmoothScroller = linearLayoutManagerWithSmoothScroller;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Delegates the direction toward targetPosition to the supplied layout manager instead of
        // computing it here.
        return linearLayoutManagerWithSmoothScroller.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    protected int getVerticalSnapPreference() {
        // SNAP_TO_START puts the child's top at the parent's top once the target is found during
        // vertical scrolling.
        return SNAP_TO_START;
    }
}
