/*
 * Looks up the four LocationViewHolder views by id and later releases them. Every lookup is
 * required, so a row layout that is missing one of the ids, or uses another view class for it,
 * fails when the binding is built. unbind nulls the fields and the stored holder, and calling it a
 * second time throws IllegalStateException.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LocationViewHolder_ViewBinding implements Unbinder {
  private LocationViewHolder target;

  @UiThread
  public LocationViewHolder_ViewBinding(LocationViewHolder target, View source) {
    this.target = target;

    // The root must be a RelativeLayout; a different root class in the layout makes this lookup
    // fail.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.imageViewThumb = Utils.findRequiredViewAsType(source, R.id.imageview_thumb, "field 'imageViewThumb'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textViewName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textview_address, "field 'textViewAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imageViewThumb = null;
    target.textViewName = null;
    target.textViewAddress = null;
  }
}
