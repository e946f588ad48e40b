/*
 * Binds and releases the RequestViewHolder views. The title lookup is required and fails if the id
 * is missing. The other seven use optional lookups that leave the field null when the id is
 * absent, so one class binds both full rows and title-only layouts. unbind nulls all eight fields
 * and the stored holder, and throws if it is called twice.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RequestViewHolder_ViewBinding implements Unbinder {
  private RequestViewHolder target;

  @UiThread
  public RequestViewHolder_ViewBinding(RequestViewHolder target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    // Optional lookup: a missing id gives null, but a view of another class under this id still
    // fails the type check.
    target.imageViewAvatar = Utils.findOptionalViewAsType(source, R.id.imageview_avatar, "field 'imageViewAvatar'", ImageView.class);
    target.textViewName = Utils.findOptionalViewAsType(source, R.id.textview_name, "field 'textViewName'", TextView.class);
    target.textViewStatus = Utils.findOptionalViewAsType(source, R.id.textview_status, "field 'textViewStatus'", TextView.class);
    // The divider is a plain View, so a direct lookup with no cast is enough; the field is null
    // when the id is absent.
    target.viewDivider = source.findViewById(R.id.view_divider);
    target.layoutButtons = Utils.findOptionalViewAsType(source, R.id.layout_buttons, "field 'layoutButtons'", LinearLayout.class);
    target.buttonDecline = Utils.findOptionalViewAsType(source, R.id.button_decline, "field 'buttonDecline'", Button.class);
    target.buttonAccept = Utils.findOptionalViewAsType(source, R.id.button_accept, "field 'buttonAccept'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.imageViewAvatar = null;
    target.textViewName = null;
    target.textViewStatus = null;
    target.viewDivider = null;
    target.layoutButtons = null;
    target.buttonDecline = null;
    target.buttonAccept = null;
  }
}
