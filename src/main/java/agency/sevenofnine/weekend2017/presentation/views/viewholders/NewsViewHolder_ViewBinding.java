/*
 * Binds and releases the seven NewsViewHolder views. The constructor resolves each id with a
 * required, typed lookup, so a missing id or a view of the wrong class raises an exception naming
 * the field at construction time. unbind copies the holder reference, clears the stored one and
 * then nulls every field, so the holder no longer points at the row's views. A second unbind
 * throws because the stored holder is already null.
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

public class NewsViewHolder_ViewBinding implements Unbinder {
  private NewsViewHolder target;

  @UiThread
  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    this.target = target;

    target.layoutHandle = Utils.findRequiredViewAsType(source, R.id.layout_handle, "field 'layoutHandle'", RelativeLayout.class);
    // imageview_source and imageview_avatar are separate ids of the same class. Swapping them in
    // the layout would bind the wrong images without any error, because only the type is checked.
    target.imageViewSource = Utils.findRequiredViewAsType(source, R.id.imageview_source, "field 'imageViewSource'", ImageView.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'imageViewAvatar'", ImageView.class);
    target.textViewHandle = Utils.findRequiredViewAsType(source, R.id.textview_handle, "field 'textViewHandle'", TextView.class);
    target.textViewCreated = Utils.findRequiredViewAsType(source, R.id.textview_created, "field 'textViewCreated'", TextView.class);
    target.textViewText = Utils.findRequiredViewAsType(source, R.id.textview_text, "field 'textViewText'", TextView.class);
    target.imageViewImage = Utils.findRequiredViewAsType(source, R.id.imageview_image, "field 'imageViewImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutHandle = null;
    target.imageViewSource = null;
    target.imageViewAvatar = null;
    target.textViewHandle = null;
    target.textViewCreated = null;
    target.textViewText = null;
    target.imageViewImage = null;
  }
}
