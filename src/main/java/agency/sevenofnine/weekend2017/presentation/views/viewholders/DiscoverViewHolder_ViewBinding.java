/*
 * Binds DiscoverViewHolder's five fields by id from the row view and clears them again on unbind.
 * Every lookup is required and typed, so a missing id or a view of another class fails during
 * construction. The holder is kept as target only until the single permitted unbind.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiscoverViewHolder_ViewBinding implements Unbinder {
  private DiscoverViewHolder target;

  /**
   * Must run on the UI thread. Each quoted name labels the field in the error for a missing or
   * mistyped view.
   */
  @UiThread
  public DiscoverViewHolder_ViewBinding(DiscoverViewHolder target, View source) {
    this.target = target;

    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'imageViewAvatar'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textViewName'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textview_status, "field 'textViewStatus'", TextView.class);
    // The request control must be an ImageButton or a subclass of it, otherwise the cast fails.
    target.buttonRequest = Utils.findRequiredViewAsType(source, R.id.button_request, "field 'buttonRequest'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets a repeated unbind be caught: the second call sees null and
    // throws.
    DiscoverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the row's views reachable.
    target.imageViewAvatar = null;
    target.textViewName = null;
    target.textViewTitle = null;
    target.textViewStatus = null;
    target.buttonRequest = null;
  }
}
