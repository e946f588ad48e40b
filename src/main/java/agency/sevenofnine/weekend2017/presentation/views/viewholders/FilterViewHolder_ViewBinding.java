/*
 * Binds FilterViewHolder's root, title and check views by id and releases them on unbind. Required
 * lookups make a missing or mistyped view fail at binding time. Unbind can succeed only once per
 * binding.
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

public class FilterViewHolder_ViewBinding implements Unbinder {
  private FilterViewHolder target;

  /**
   * Must run on the UI thread. The quoted strings name the field in any error.
   */
  @UiThread
  public FilterViewHolder_ViewBinding(FilterViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.imageViewCheck = Utils.findRequiredViewAsType(source, R.id.imageview_check, "field 'imageViewCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets unbind spot a second call, which finds target already null and throws.
    FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's links to the row's views.
    target.rootLayout = null;
    target.textViewTitle = null;
    target.imageViewCheck = null;
  }
}
