/*
 * Connects a ProfileFragment to its inflated layout. The constructor looks up each required view
 * in the source hierarchy, stores it in the matching fragment field and wires the confirm button
 * to onConfirmClicked; unbind reverses all of it. The constructor must run once the layout exists
 * and before the fragment touches these fields. Unbind may run only once, after which the fields
 * are null and the button no longer calls back into the fragment.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private ProfileFragment target;

  /**
   * Keeps the confirm button so unbind can remove its click listener, separately from nulling the
   * fragment's own buttonConfirm field.
   */
  private View view2131296310;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent or the view has the wrong
    // type, and the quoted text names the field in that message, so a layout change fails here
    // rather than later as a null field.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.textViewEditLater = Utils.findRequiredViewAsType(source, R.id.textview_edit_later, "field 'textViewEditLater'", TextView.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'imageViewAvatar'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textViewName'", TextView.class);
    target.editTextJob = Utils.findRequiredViewAsType(source, R.id.textview_job, "field 'editTextJob'", EditText.class);
    target.editTextStatus = Utils.findRequiredViewAsType(source, R.id.edittext_status, "field 'editTextStatus'", EditText.class);
    target.textViewSectionProfile = Utils.findRequiredViewAsType(source, R.id.textview_section_profile, "field 'textViewSectionProfile'", TextView.class);
    target.textViewLinkedIn = Utils.findRequiredViewAsType(source, R.id.textview_linkedin, "field 'textViewLinkedIn'", TextView.class);
    target.textViewTwitter = Utils.findRequiredViewAsType(source, R.id.textview_twitter, "field 'textViewTwitter'", TextView.class);
    target.textViewFacebook = Utils.findRequiredViewAsType(source, R.id.textview_facebook, "field 'textViewFacebook'", TextView.class);
    target.editTextLinkedin = Utils.findRequiredViewAsType(source, R.id.linkedin_address, "field 'editTextLinkedin'", TextView.class);
    target.editTextTwitter = Utils.findRequiredViewAsType(source, R.id.edittext_twitter, "field 'editTextTwitter'", EditText.class);
    target.editTextFacebook = Utils.findRequiredViewAsType(source, R.id.edittext_facebook, "field 'editTextFacebook'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.edittext_phone, "field 'editTextPhone'", EditText.class);
    target.editTextMail = Utils.findRequiredViewAsType(source, R.id.edittext_mail, "field 'editTextMail'", EditText.class);
    target.progressBarConfirm = Utils.findRequiredViewAsType(source, R.id.progressBarConfirm, "field 'progressBarConfirm'", ProgressBar.class);
    target.layoutConfirm = Utils.findRequiredViewAsType(source, R.id.layout_confirm, "field 'layoutConfirm'", LinearLayout.class);
    // The button is fetched as a plain View first because the same reference serves both the
    // buttonConfirm field and the click listener; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onConfirmClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    view2131296310 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession after an accepted one,
    // so a double tap triggers one confirm. The listener captures target, so the fragment stays
    // reachable from the button until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    target.textviewGdpr = Utils.findRequiredViewAsType(source, R.id.textview_gdpr, "field 'textviewGdpr'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewEditLater = null;
    target.imageViewAvatar = null;
    target.progressBar = null;
    target.textViewName = null;
    target.editTextJob = null;
    target.editTextStatus = null;
    target.textViewSectionProfile = null;
    target.textViewLinkedIn = null;
    target.textViewTwitter = null;
    target.textViewFacebook = null;
    target.editTextLinkedin = null;
    target.editTextTwitter = null;
    target.editTextFacebook = null;
    target.editTextPhone = null;
    target.editTextMail = null;
    target.progressBarConfirm = null;
    target.layoutConfirm = null;
    target.buttonConfirm = null;
    target.textviewGdpr = null;

    // Removing the listener drops the button's reference to the fragment held by the anonymous
    // listener.
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
  }
}
