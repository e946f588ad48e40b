/*
 * Fills the four @BindView fields of ConnectionsFragment from the inflated layout. unbind sets
 * them and the stored target back to null.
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

public class ConnectionsFragment_ViewBinding implements Unbinder {
  private ConnectionsFragment target;

  public ConnectionsFragment_ViewBinding(ConnectionsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.textview_empty, "field 'textViewEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ConnectionsFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.textViewEmpty = null;
  }
}
