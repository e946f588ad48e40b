/*
 * Binds InfoViewHolder's fields from one of several layouts. The five @Nullable fields use
 * optional lookups, while the background image and title use required ones. Unbind later clears
 * all seven fields and the target, and can run only once.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.RectangleRelativeLayout;
import agency.sevenofnine.weekend2017.presentation.views.SquareRelativeLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfoViewHolder_ViewBinding implements Unbinder {
  private InfoViewHolder target;

  /**
   * Must run on the UI thread. The quoted names label each field in the error for a failed lookup.
   */
  @UiThread
  public InfoViewHolder_ViewBinding(InfoViewHolder target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the id is absent, but still fails if a view is
    // found with a type other than the field's.
    target.rootLayout = Utils.findOptionalViewAsType(source, R.id.layout_root, "field 'rootLayout'", SquareRelativeLayout.class);
    target.rootLayoutTopup = Utils.findOptionalViewAsType(source, R.id.layout_root_topup, "field 'rootLayoutTopup'", RectangleRelativeLayout.class);
    target.topUpIcon = Utils.findOptionalViewAsType(source, R.id.top_up_icon, "field 'topUpIcon'", ImageView.class);
    // Required lookups: every layout used with this holder must contain the background image and
    // the title.
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageview_background, "field 'imageViewBackground'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.textViewSubtitle = Utils.findOptionalViewAsType(source, R.id.textview_subtitle, "field 'textViewSubtitle'", TextView.class);
    target.imageViewLikeus = Utils.findOptionalViewAsType(source, R.id.imageview_likeus, "field 'imageViewLikeus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets a repeated unbind be detected: the second call sees null and
    // throws.
    InfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The optional fields are nulled too, which is harmless when they were never bound.
    target.rootLayout = null;
    target.rootLayoutTopup = null;
    target.topUpIcon = null;
    target.imageViewBackground = null;
    target.textViewTitle = null;
    target.textViewSubtitle = null;
    target.imageViewLikeus = null;
  }
}
