/*
 * Binds ConnectionViewHolder's public fields to the views of a row. The constructor looks each one
 * up by id and casts it to the field's type, and unbind nulls them and releases the holder. The
 * root must be a RelativeLayout and the avatar an AppCompatImageView, unlike the detail holder's
 * plain ImageView. All lookups are required, so a missing or mistyped view fails when binding
 * starts rather than later.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.SquareImageButton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConnectionViewHolder_ViewBinding implements Unbinder {
  private ConnectionViewHolder target;

  /**
   * Must run on the UI thread. Each quoted field name appears in the error raised for a missing or
   * mistyped view.
   */
  @UiThread
  public ConnectionViewHolder_ViewBinding(ConnectionViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'imageViewAvatar'", AppCompatImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textViewName'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textview_status, "field 'textViewStatus'", TextView.class);
    target.buttonLinkedIn = Utils.findRequiredViewAsType(source, R.id.button_linkedin, "field 'buttonLinkedIn'", SquareImageButton.class);
    target.buttonTwitter = Utils.findRequiredViewAsType(source, R.id.button_twitter, "field 'buttonTwitter'", SquareImageButton.class);
    target.buttonFacebook = Utils.findRequiredViewAsType(source, R.id.button_facebook, "field 'buttonFacebook'", SquareImageButton.class);
    target.buttonPhone = Utils.findRequiredViewAsType(source, R.id.button_phone, "field 'buttonPhone'", SquareImageButton.class);
    target.buttonSMS = Utils.findRequiredViewAsType(source, R.id.button_sms, "field 'buttonSMS'", SquareImageButton.class);
    target.buttonEmail = Utils.findRequiredViewAsType(source, R.id.button_email, "field 'buttonEmail'", SquareImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Working on a local copy lets unbind detect an earlier call. After the first call target is
    // null and any later call throws.
    ConnectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field removes the holder's hold on the row's views once the binding is
    // released.
    target.rootLayout = null;
    target.imageViewAvatar = null;
    target.textViewName = null;
    target.textViewTitle = null;
    target.textViewStatus = null;
    target.buttonLinkedIn = null;
    target.buttonTwitter = null;
    target.buttonFacebook = null;
    target.buttonPhone = null;
    target.buttonSMS = null;
    target.buttonEmail = null;
  }
}
