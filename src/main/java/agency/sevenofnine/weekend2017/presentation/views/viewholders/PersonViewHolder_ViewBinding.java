/*
 * Binds and releases the five PersonViewHolder views. Each lookup is required and typed. The given
 * view must therefore contain a CardView at layout_root, a SquareImageView at imageview_avatar and
 * TextViews for the label, name and job, or construction fails with an exception naming the field.
 * unbind nulls those fields and the stored holder, and throws if it is called again.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.SquareImageView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PersonViewHolder_ViewBinding implements Unbinder {
  private PersonViewHolder target;

  @UiThread
  public PersonViewHolder_ViewBinding(PersonViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", CardView.class);
    // The avatar must be the SquareImageView class; a plain ImageView under this id fails the type
    // check.
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'imageViewAvatar'", SquareImageView.class);
    target.textViewModeratorLabel = Utils.findRequiredViewAsType(source, R.id.textview_moderator_label, "field 'textViewModeratorLabel'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textViewName'", TextView.class);
    target.textViewJob = Utils.findRequiredViewAsType(source, R.id.textview_job, "field 'textViewJob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imageViewAvatar = null;
    target.textViewModeratorLabel = null;
    target.textViewName = null;
    target.textViewJob = null;
  }
}
