/*
 * Connects a ProfileEditFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's public fields and wires the done, delete and close buttons to the
 * fragment's click handlers. unbind reverses all of it by nulling those fields and detaching the
 * listeners, and it may run once per binding. Between the two calls the fragment may use its
 * views; after unbind they are null.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private ProfileEditFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners. The close button
   * has no field in the fragment at all.
   */
  private View buttonDoneView;

  private View buttonDeleteView;

  private View buttonCloseView;

  /**
   * Each lookup fails at once when the id is missing from source or the view has a different type,
   * so a layout change surfaces as soon as the fragment binds. The quoted field descriptions
   * appear only in those failure messages.
   */
  @UiThread
  public ProfileEditFragment_ViewBinding(final ProfileEditFragment target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'onDoneClicked'");
    target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", ImageButton.class);
    buttonDoneView = view;
    // DebouncingOnClickListener lets a burst of rapid taps through as a single click, which keeps
    // a double tap on done from starting two syncs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'imageViewAvatar'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textViewName'", TextView.class);
    // The job field is looked up under the id textview_job but cast to EditText.
    target.editTextJob = Utils.findRequiredViewAsType(source, R.id.textview_job, "field 'editTextJob'", EditText.class);
    target.editTextStatus = Utils.findRequiredViewAsType(source, R.id.edittext_status, "field 'editTextStatus'", EditText.class);
    target.textViewSectionProfile = Utils.findRequiredViewAsType(source, R.id.textview_section_profile, "field 'textViewSectionProfile'", TextView.class);
    target.editTextLinkedIn = Utils.findRequiredViewAsType(source, R.id.edittext_linkedin, "field 'editTextLinkedIn'", EditText.class);
    target.textViewLinkedIn = Utils.findRequiredViewAsType(source, R.id.textview_linkedin, "field 'textViewLinkedIn'", TextView.class);
    target.textViewTwitter = Utils.findRequiredViewAsType(source, R.id.textview_twitter, "field 'textViewTwitter'", TextView.class);
    target.textViewFacebook = Utils.findRequiredViewAsType(source, R.id.textview_facebook, "field 'textViewFacebook'", TextView.class);
    target.editTextTwitter = Utils.findRequiredViewAsType(source, R.id.edittext_twitter, "field 'editTextTwitter'", EditText.class);
    target.editTextFacebook = Utils.findRequiredViewAsType(source, R.id.edittext_facebook, "field 'editTextFacebook'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.edittext_phone, "field 'editTextPhone'", EditText.class);
    target.editTextMail = Utils.findRequiredViewAsType(source, R.id.edittext_mail, "field 'editTextMail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_delete, "field 'buttonDelete' and method 'onDeleteClicked'");
    target.buttonDelete = Utils.castView(view, R.id.button_delete, "field 'buttonDelete'", Button.class);
    buttonDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClicked'");
    buttonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. Afterwards any fragment code that reads these
   * fields gets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.buttonDone = null;
    target.imageViewAvatar = null;
    target.progressBar = null;
    target.textViewName = null;
    target.editTextJob = null;
    target.editTextStatus = null;
    target.textViewSectionProfile = null;
    target.editTextLinkedIn = null;
    target.textViewLinkedIn = null;
    target.textViewTwitter = null;
    target.textViewFacebook = null;
    target.editTextTwitter = null;
    target.editTextFacebook = null;
    target.editTextPhone = null;
    target.editTextMail = null;
    target.buttonDelete = null;

    // Removing the listeners means the views no longer hold this binding and, through it, the
    // fragment.
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
    buttonDeleteView.setOnClickListener(null);
    buttonDeleteView = null;
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
