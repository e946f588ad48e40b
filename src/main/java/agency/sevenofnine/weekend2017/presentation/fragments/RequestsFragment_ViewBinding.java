/*
 * Fills the four view fields a RequestsFragment needs (swipe layout, list, empty layout and empty
 * text) from its inflated layout. It fails immediately if any id is missing or has the wrong type.
 * unbind nulls the fields again and throws when called after a previous unbind.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RequestsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a repeated call.
   */
  private RequestsFragment target;

  public RequestsFragment_ViewBinding(RequestsFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'",
            SwipeRefreshLayout.class);
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'",
            RecyclerView.class);
    target.layoutEmpty =
        Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'",
            LinearLayout.class);
    target.textViewEmpty =
        Utils.findRequiredViewAsType(source, R.id.textview_empty, "field 'textViewEmpty'",
            TextView.class);
  }

  @Override
  public void unbind() {
    RequestsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // This binding sets no listeners, so clearing the fields is all unbind has to undo.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.textViewEmpty = null;
  }
}
