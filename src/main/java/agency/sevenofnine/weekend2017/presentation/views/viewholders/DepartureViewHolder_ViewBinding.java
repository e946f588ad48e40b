/*
 * Binds DepartureViewHolder's fields from a row view and clears them on unbind. Each lookup is
 * required, so a missing id stops binding with an error instead of leaving a null field. The
 * holder stays referenced as target until unbind, which works only once.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DepartureViewHolder_ViewBinding implements Unbinder {
  private DepartureViewHolder target;

  /**
   * Must run on the UI thread. The quoted names identify the field in any error message.
   */
  @UiThread
  public DepartureViewHolder_ViewBinding(DepartureViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", LinearLayout.class);
    // The divider is fetched as a plain View, so only its presence is checked, not its type.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textview_time, "field 'textViewTime'", TextView.class);
    target.imageViewStar = Utils.findRequiredViewAsType(source, R.id.imageview_star, "field 'imageViewStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy of target lets the null check detect a repeated unbind, which throws.
    DepartureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.rootLayout = null;
    target.viewDivider = null;
    target.textViewTitle = null;
    target.textViewTime = null;
    target.imageViewStar = null;
  }
}
