/*
 * Binds ConnectionDetailViewHolder's public fields to the views of a source hierarchy. The
 * constructor finds each view by id and assigns it to the matching field, and unbind clears those
 * fields again. Every lookup is required, so a missing id or a wrong view type fails at
 * construction instead of leaving a null field. The binding keeps the holder as its target until
 * unbind, which can succeed only once.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.SquareImageButton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConnectionDetailViewHolder_ViewBinding implements Unbinder {
  private ConnectionDetailViewHolder target;

  /**
   * Must run on the UI thread. The quoted string in each lookup names the field in any error
   * message.
   */
  @UiThread
  public ConnectionDetailViewHolder_ViewBinding(ConnectionDetailViewHolder target, View source) {
    this.target = target;

    // The close and contact buttons are cast to SquareImageButton, so an ordinary button under one
    // of these ids makes the cast fail.
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'buttonClose'", SquareImageButton.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'imageViewAvatar'", ImageView.class);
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
    // Copies target into a local so the null check and the clearing act on one reference. A second
    // unbind finds null and throws.
    ConnectionDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views so the layout is no longer
    // kept alive through it.
    target.buttonClose = null;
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
