/*
 * Finds the info grid's RecyclerView in the inflated layout and stores it on the fragment; unbind
 * clears it again.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the info grid. unbind may run only once; a second call throws.
 */
public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  public InfoFragment_ViewBinding(InfoFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.recyclerViewInfo = Utils.findRequiredViewAsType(source, R.id.recyclerview_info, "field 'recyclerViewInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field means the fragment no longer holds the destroyed view.
    target.recyclerViewInfo = null;
  }
}
