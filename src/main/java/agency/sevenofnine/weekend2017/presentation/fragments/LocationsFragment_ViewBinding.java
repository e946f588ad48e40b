/*
 * Finds LocationsFragment's toolbar, title and list in the inflated layout and stores them on the
 * fragment; unbind clears those fields again.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds LocationsFragment's toolbar, title and list; unbind() may be called only once.
 */
public class LocationsFragment_ViewBinding implements Unbinder {
  private LocationsFragment target;

  public LocationsFragment_ViewBinding(LocationsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or if the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.recyclerViewLocations = Utils.findRequiredViewAsType(source, R.id.recyclerview_locations, "field 'recyclerViewLocations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds its destroyed views once it outlives
    // them.
    target.toolbar = null;
    target.textViewTitle = null;
    target.recyclerViewLocations = null;
  }
}
