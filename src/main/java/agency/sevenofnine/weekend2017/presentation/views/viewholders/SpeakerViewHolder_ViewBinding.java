/*
 * Wires a SpeakerViewHolder's four view fields to child views found by id under a root view. The
 * constructor fills them all at once, and unbind nulls them again; each binding instance can be
 * unbound only once.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.SquareRelativeLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpeakerViewHolder_ViewBinding implements Unbinder {
  private SpeakerViewHolder target;

  public SpeakerViewHolder_ViewBinding(SpeakerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks that id or the view has another type,
    // so a layout missing any of these ids fails at bind time.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", SquareRelativeLayout.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'imageViewAvatar'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textViewName'", TextView.class);
    target.textViewJob = Utils.findRequiredViewAsType(source, R.id.textview_job, "field 'textViewJob'", TextView.class);
  }

  @Override
  public void unbind() {
    SpeakerViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.imageViewAvatar = null;
    target.textViewName = null;
    target.textViewJob = null;
  }
}
