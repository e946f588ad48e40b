/*
 * Wires a SettingsFragment to its inflated layout. The constructor finds each view by id, casts it
 * into the fragment's fields, and attaches listeners that forward the notifications switch and
 * seven click targets to the fragment's handler methods. Views that carry a listener are also kept
 * here, so unbind can detach the listeners after clearing the fragment's fields. The close button
 * and the logo have no fragment field, so this class holds their only reference. unbind may run
 * once; a second call throws.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null value is how a repeated unbind is detected.
   */
  private SettingsFragment target;

  /**
   * Each view that gets a listener is kept so unbind can remove that listener.
   */
  private View switchAllowNotificationsView;
  private View buttonTellView;
  private View buttonRateView;
  private View buttonFeedbackView;
  private View buttonLicenseView;
  private View buttonPrivacyView;
  private View buttonCloseView;
  private View imageViewLogo404View;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    // findRequiredView throws if the id is missing from the layout. The description string names
    // both the field and the handler for that error message.
    view = Utils.findRequiredView(source, R.id.switch_allow_notifications, "field 'switchAllowNotifications' and method 'onAllowNotificationsChanged'");
    // castView checks that the found view really is a SwitchCompat before it is stored in the
    // fragment.
    target.switchAllowNotifications = Utils.castView(view, R.id.switch_allow_notifications, "field 'switchAllowNotifications'", SwitchCompat.class);
    switchAllowNotificationsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onAllowNotificationsChanged(isChecked);
      }
    });
    target.switchAllowNotificationsBadge = Utils.findRequiredViewAsType(source, R.id.switch_allow_notifications_badge, "field 'switchAllowNotificationsBadge'", SwitchCompat.class);
    target.textViewSectionNotifications = Utils.findRequiredViewAsType(source, R.id.textview_section_notifications, "field 'textViewSectionNotifications'", TextView.class);
    target.textViewSectionLanguage = Utils.findRequiredViewAsType(source, R.id.textview_section_language, "field 'textViewSectionLanguage'", TextView.class);
    target.textViewSectionOther = Utils.findRequiredViewAsType(source, R.id.textview_section_other, "field 'textViewSectionOther'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textview_description, "field 'textViewDescription'", TextView.class);
    target.textViewVersionLabel = Utils.findRequiredViewAsType(source, R.id.textview_version_label, "field 'textViewVersionLabel'", TextView.class);
    target.radioGroupLanguages = Utils.findRequiredViewAsType(source, R.id.radiogroup_languages, "field 'radioGroupLanguages'", RadioGroup.class);
    target.radioButtonHr = Utils.findRequiredViewAsType(source, R.id.radiobutton_hr, "field 'radioButtonHr'", RadioButton.class);
    target.radioButtonEn = Utils.findRequiredViewAsType(source, R.id.radiobutton_en, "field 'radioButtonEn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.button_rate, "field 'buttonRate' and method 'onRateClicked'");
    target.buttonRate = Utils.castView(view, R.id.button_rate, "field 'buttonRate'", Button.class);
    buttonRateView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap runs
    // onRateClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_tell, "field 'buttonTell' and method 'onTellClicked'");
    target.buttonTell = Utils.castView(view, R.id.button_tell, "field 'buttonTell'", Button.class);
    buttonTellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTellClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_feedback, "field 'buttonFeedback' and method 'onFeedbackClicked'");
    target.buttonFeedback = Utils.castView(view, R.id.button_feedback, "field 'buttonFeedback'", Button.class);
    buttonFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_license, "field 'buttonLicenses' and method 'onLicenseClicked'");
    target.buttonLicenses = Utils.castView(view, R.id.button_license, "field 'buttonLicenses'", Button.class);
    buttonLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLicenseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_privacy, "field 'buttonPrivacy' and method 'onPrivacyClicked'");
    target.buttonPrivacy = Utils.castView(view, R.id.button_privacy, "field 'buttonPrivacy'", Button.class);
    buttonPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrivacyClicked();
      }
    });
    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.textview_version, "field 'textViewVersion'", TextView.class);
    target.progressBarHolder = Utils.findRequiredViewAsType(source, R.id.progressBarHolder, "field 'progressBarHolder'", FrameLayout.class);
    // The close button binds only a method, so nothing is assigned on the fragment. Its view is
    // kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClicked'");
    buttonCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClicked();
      }
    });
    // The logo likewise has only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.imageview_logo_404, "method 'on404LogoClicked'");
    imageViewLogo404View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.on404LogoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the instance is marked unbound even if a
    // later step throws.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view hierarchy. Any
    // later access to these fields will see null.
    target.textViewTitle = null;
    target.switchAllowNotifications = null;
    target.switchAllowNotificationsBadge = null;
    target.textViewSectionNotifications = null;
    target.textViewSectionLanguage = null;
    target.textViewSectionOther = null;
    target.textViewDescription = null;
    target.textViewVersionLabel = null;
    target.radioGroupLanguages = null;
    target.radioButtonHr = null;
    target.radioButtonEn = null;
    target.buttonRate = null;
    target.buttonTell = null;
    target.buttonFeedback = null;
    target.buttonLicenses = null;
    target.buttonPrivacy = null;
    target.textViewVersion = null;
    target.progressBarHolder = null;

    ((CompoundButton) switchAllowNotificationsView).setOnCheckedChangeListener(null);
    switchAllowNotificationsView = null;
    // Removing each listener stops a retained view from calling back into the fragment after
    // unbinding. The view reference is dropped afterwards.
    buttonRateView.setOnClickListener(null);
    buttonRateView = null;
    buttonTellView.setOnClickListener(null);
    buttonTellView = null;
    buttonFeedbackView.setOnClickListener(null);
    buttonFeedbackView = null;
    buttonLicenseView.setOnClickListener(null);
    buttonLicenseView = null;
    buttonPrivacyView.setOnClickListener(null);
    buttonPrivacyView = null;
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
    // The logo's listener is the last one detached, which completes the cleanup of all eight
    // listeners attached in the constructor.
    imageViewLogo404View.setOnClickListener(null);
    imageViewLogo404View = null;
  }
}
