/*
 * Wires a StageViewHolder's four view fields to child views under a root and clears them on
 * unbind. The constructor must run before the fields are read, and unbind works once per instance.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StageViewHolder_ViewBinding implements Unbinder {
  private StageViewHolder target;

  public StageViewHolder_ViewBinding(StageViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw with the field name, so the row
    // layout must contain all four ids with matching types.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.imageViewTopup = Utils.findRequiredViewAsType(source, R.id.imageview_topup, "field 'imageViewTopup'", AppCompatImageView.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textview_number, "field 'textViewNumber'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.rootLayout = null;
    target.imageViewTopup = null;
    target.textViewNumber = null;
    target.textViewTitle = null;
  }
}
