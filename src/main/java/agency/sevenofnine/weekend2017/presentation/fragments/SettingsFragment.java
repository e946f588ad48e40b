/*
 * Settings screen that lets the user toggle notifications, choose Croatian or English, and open
 * rating, sharing, feedback, licence and privacy actions. The presenter is created in onCreate;
 * onCreateView then inflates and binds the layout, labels every view in the current language,
 * tints the switches and asks the presenter for the stored notification setting, which comes back
 * through onAreNotificationsAllowed. The chosen language is written to the shared
 * Weekend10App.language field, so reloadLayout can relabel the screen at once. A flag records that
 * change so closing the screen restarts the app.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.SettingsContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.SettingsPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.Router;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import hr.apps.n982654.R;

public class SettingsFragment extends BaseFragment<SettingsContract.Presenter>
    implements SettingsContract.View, RadioGroup.OnCheckedChangeListener {


  public static final String TAG = "SettingsFragment";

  @BindView(R.id.textview_title)
  public TextView textViewTitle;
  @BindView(R.id.switch_allow_notifications)
  public SwitchCompat switchAllowNotifications;
  @BindView(R.id.switch_allow_notifications_badge)
  public SwitchCompat switchAllowNotificationsBadge;
  @BindView(R.id.textview_section_notifications)
  public TextView textViewSectionNotifications;
  @BindView(R.id.textview_section_language)
  public TextView textViewSectionLanguage;
  @BindView(R.id.textview_section_other)
  public TextView textViewSectionOther;
  @BindView(R.id.textview_description)
  public TextView textViewDescription;
  @BindView(R.id.textview_version_label)
  public TextView textViewVersionLabel;

  @BindView(R.id.radiogroup_languages)
  public RadioGroup radioGroupLanguages;
  @BindView(R.id.radiobutton_hr)
  public RadioButton radioButtonHr;
  @BindView(R.id.radiobutton_en)
  public RadioButton radioButtonEn;
  @BindView(R.id.button_rate)
  public Button buttonRate;
  @BindView(R.id.button_tell)
  public Button buttonTell;
  @BindView(R.id.button_feedback)
  public Button buttonFeedback;
  @BindView(R.id.button_license)
  public Button buttonLicenses;
  @BindView(R.id.button_privacy)
  public Button buttonPrivacy;
  @BindView(R.id.textview_version)
  public TextView textViewVersion;
  @BindView(R.id.progressBarHolder)
  public FrameLayout progressBarHolder;

  /**
   * Flag which indicates if the language has changed during the lifecycle of
   * SettingsFragment. In that case the app is restarted when the screen is closed.
   */
  private boolean hasStuffChanged = false;

  public static SettingsFragment newInstance() {
    return new SettingsFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The presenter has to exist before onCreateView calls it. The fragment passes itself as the
    // view, so presenter callbacks such as showLoading and onAreNotificationsAllowed arrive here.
    presenter = new SettingsPresenter(getContext(), this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View root = inflater.inflate(R.layout.fragment_settings, container, false);
    // reloadLayout, the setup calls and the switch tinting below all dereference the bound view
    // fields, so they must come after this bind.
    super.bind(this, root);

    reloadLayout();
    // setupLanguage checks the saved language's radio button before it attaches the listener, so
    // opening the screen neither saves the language nor sets hasStuffChanged.
    setupLanguage();
    setupVersion();

    // set the color of the switches
    switchAllowNotifications.getTrackDrawable().setColorFilter(
        ContextCompat.getColor(getContext(),
            switchAllowNotifications.isChecked() ? R.color.colorPrimaryDark :
                R.color.background_gray), android.graphics.PorterDuff.Mode.SRC_IN);
    switchAllowNotifications.getThumbDrawable()
        .setColorFilter(ContextCompat.getColor(getContext(),
            switchAllowNotifications.isChecked() ? R.color.background_gray_divider :
                R.color.tab_disabled), android.graphics.PorterDuff.Mode.SRC_IN);
    // The badge switch is tinted only once, from its state at this moment. Only the main switch is
    // tinted again on change, through onAllowNotificationsChanged.
    switchAllowNotificationsBadge.getTrackDrawable().setColorFilter(
        ContextCompat.getColor(getContext(),
            switchAllowNotificationsBadge.isChecked() ? R.color.colorPrimaryDark :
                R.color.background_gray), android.graphics.PorterDuff.Mode.SRC_IN);
    switchAllowNotificationsBadge.getThumbDrawable()
        .setColorFilter(ContextCompat.getColor(getContext(),
            switchAllowNotificationsBadge.isChecked() ? R.color.background_gray_divider :
                R.color.tab_disabled), android.graphics.PorterDuff.Mode.SRC_IN);

    // The stored value returns through onAreNotificationsAllowed. Setting the switch there fires
    // onAllowNotificationsChanged only if the checked state actually changes, and that call saves
    // the value back and retints the switch.
    presenter.areNotificationsAllowed();

    return root;
  }

  @Override
  public void showLoading(boolean isLoading) {
    // The overlay fades over 200 ms, from alpha 0 to 1 when it is shown and from 1 to 0 when it is
    // hidden. Visibility is set right after the animation, so a hidden overlay ends up GONE.
    if (isLoading) {
      AlphaAnimation inAnimation = new AlphaAnimation(0f, 1f);
      inAnimation.setDuration(200);
      progressBarHolder.setAnimation(inAnimation);
      progressBarHolder.setVisibility(View.VISIBLE);
    } else {
      AlphaAnimation outAnimation = new AlphaAnimation(1f, 0f);
      outAnimation.setDuration(200);
      progressBarHolder.setAnimation(outAnimation);
      progressBarHolder.setVisibility(View.GONE);
    }
  }

  @Override
  public void showError(Throwable error) {
    // The error is only logged and nothing is shown to the user.
    Log.e(TAG, error.getMessage(), error);
  }

  @Override
  public void onAreNotificationsAllowed(boolean isAllowed) {
    switchAllowNotifications.setChecked(isAllowed);
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int id) {

    // The language comes from the group's currently checked button rather than the id parameter.
    // Any id other than the Croatian button gives "en".
    Weekend10App.language =
        radioGroupLanguages.getCheckedRadioButtonId()
            == agency.sevenofnine.weekend2017.R.id.radiobutton_hr ? "hr" : "en";

    // The labels are redrawn from the new language first, then the choice is persisted and
    // flagged, so a restart happens on close.
    reloadLayout();

    presenter.saveLanguage(Weekend10App.language);

    hasStuffChanged = true;
  }

  /**
   * Runs on every checked-state change of the switch, including one made by
   * onAreNotificationsAllowed, so each change is saved before the switch is recoloured.
   */
  @OnCheckedChanged(R.id.switch_allow_notifications)
  public void onAllowNotificationsChanged(boolean isChecked) {
    // persist the value
    presenter.saveAllowNotifications(isChecked);

    // set the color of the switch
    switchAllowNotifications.getTrackDrawable().setColorFilter(
        ContextCompat.getColor(getContext(),
            isChecked ? R.color.colorPrimaryDark : R.color.background_gray),
        android.graphics.PorterDuff.Mode.SRC_IN);
    switchAllowNotifications.getThumbDrawable().setColorFilter(
        ContextCompat.getColor(getContext(),
            isChecked ? R.color.background_gray_divider : R.color.tab_disabled),
        android.graphics.PorterDuff.Mode.SRC_IN);
  }

  @OnClick(R.id.button_close)
  public void onCloseClicked() {
    // The app restarts only if a language was picked while this fragment was alive. Otherwise
    // closing just finishes the activity.
    getActivity().finish();

    if (hasStuffChanged) {
      Router.restartApp(getContext());
    }
  }

  @OnClick(R.id.button_rate)
  public void onRateClicked() {
    Router.openGooglePlay(getContext());
  }

  @OnClick(R.id.button_tell)
  public void onTellClicked() {
    Router.openShare(getContext());
  }

  @OnClick(R.id.button_feedback)
  public void onFeedbackClicked() {
    // Opens an email to a fixed support address through Router.
    Router.openEmail(getContext(),
        "support@company.example");
  }

  @OnClick(R.id.button_license)
  public void onLicenseClicked() {
    Router.showLicenses(getContext());
  }

  @OnClick(R.id.button_privacy)
  public void onPrivacyClicked() {
    // Chooses the Croatian or English privacy page from the current language.
    Router.openWebsite(getContext(),
        Weekend10App.isLanguageHR() ? "https://festival.example/hr/zastita-privatnosti/" :
            "https://festival.example/en/zastita-privatnosti/");
  }

  @OnClick(R.id.imageview_logo_404)
  public void on404LogoClicked() {
    // The logo link follows the same language rule as the privacy link.
    Router.openWebsite(getContext(),
        Weekend10App.isLanguageHR() ? "https://www.studio.example/hr/" :
            "https://www.studio.example/en/");
  }

  private void setupLanguage() {
    // equalsIgnoreCase makes "HR" match as well. If the language is neither "hr" nor "en", no
    // button is checked.
    radioButtonHr.setChecked(
        Weekend10App.language.equalsIgnoreCase("hr"));
    radioButtonEn.setChecked(
        Weekend10App.language.equalsIgnoreCase("en"));
    radioGroupLanguages.setOnCheckedChangeListener(this);
  }

  private void setupVersion() {
    // The version text is a fixed literal, not read from the package info.
    textViewVersion.setText("9.1.0");
  }

  /**
   * Each label takes its _hr string when the language equals "hr", ignoring case, and its _en
   * string otherwise. For example, "HR" gives Croatian, while "en" or any other value gives
   * English. The method is called at creation and again after each language change.
   */
  private void reloadLayout() {
    textViewTitle.setText(getString(
        Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_settings_hr
            : R.string.label_settings_en));
    textViewSectionNotifications.setText(
        Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_notifications_hr :
            R.string.label_notifications_en);
    textViewSectionLanguage.setText(Weekend10App.language.equalsIgnoreCase("hr") ?
        R.string.label_language_hr : R.string.label_language_en);
    textViewSectionOther.setText(Weekend10App.language.equalsIgnoreCase("hr") ?
        R.string.label_other_hr : R.string.label_other_en);
    textViewDescription.setText(Weekend10App.language.equalsIgnoreCase("hr") ?
        R.string.label_notifications_description_hr :
        R.string.label_notifications_description_en);
    textViewVersionLabel.setText(Weekend10App.language.equalsIgnoreCase("hr") ?
        R.string.label_app_version_hr : R.string.label_app_version_en);

    switchAllowNotifications.setText(Weekend10App.language.equalsIgnoreCase("hr") ?
        R.string.label_show_notifications_hr : R.string.label_show_notifications_en);

    buttonRate.setText(Weekend10App.language.equalsIgnoreCase("hr") ?
        R.string.label_rate_hr : R.string.label_rate_en);
    buttonTell.setText(Weekend10App.language.equalsIgnoreCase("hr") ?
        R.string.label_tell_hr : R.string.label_tell_en);
    buttonFeedback.setText(Weekend10App.language.equalsIgnoreCase("hr") ?
        R.string.label_feedback_hr : R.string.label_feedback_en);
    buttonLicenses.setText(Weekend10App.language.equalsIgnoreCase("hr") ?
        R.string.label_license_hr : R.string.label_license_en);
    buttonPrivacy.setText(Weekend10App.language.equalsIgnoreCase("hr") ?
        R.string.label_privacy_hr : R.string.label_privacy_en);
  }

}
