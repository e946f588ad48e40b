package agency.sevenofnine.weekend2017.presentation.views.managers;

import agency.sevenofnine.weekend2017.presentation.views.scrollers.TopSnappedSmoothScroller;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical, non-reversed LinearLayoutManager whose smoothScrollToPosition uses
 * TopSnappedSmoothScroller in place of the default scroller, so only programmatic smooth scrolls
 * change.
 */
public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built on each call with the RecyclerView's context, and the target is
        // set before startSmoothScroll runs it.
        TopSnappedSmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext(), this);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
