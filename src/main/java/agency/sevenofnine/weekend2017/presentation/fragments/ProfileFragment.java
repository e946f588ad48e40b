/*
 * Drives first-time profile setup. presenter.user() fills the form through onUser, and confirm
 * validates the form and sends it through presenter.syncUser. A true result in onUserSynced leads
 * to presenter.connections. onConnectionsSaved then stores the LinkedIn token, switches the parent
 * NetworkingFragment to its people list and updates the activity's profile icon. The user field
 * set by onUser is shared by all these steps, and confirm does nothing until it is present. A
 * privacy-policy text with a tappable link is built once, when the layout is set up.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.data.sources.linkedIn.LinkedInTokenValidator;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.contracts.ProfileContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.ProfilePresenter;
import agency.sevenofnine.weekend2017.presentation.utils.Router;
import agency.sevenofnine.weekend2017.presentation.views.helpers.CustomUnderlineColorClickableSpan;
import agency.sevenofnine.weekend2017.presentation.views.transformations.CircleImageTransformation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ProfileFragment extends BaseFragment<ProfileContract.Presenter> implements ProfileContract.View {

    public static final String TAG = "ProfileFragment";

    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.button_confirm) public Button buttonConfirm;
    @BindView(R.id.imageview_avatar) public AppCompatImageView imageViewAvatar;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.textview_name) public TextView textViewName;
    @BindView(R.id.textview_edit_later) public TextView textViewEditLater;
    @BindView(R.id.textview_section_profile) public TextView textViewSectionProfile;
    /**
     * Despite its name this is a TextView. Its text is read as the LinkedIn part of the URL when
     * saving.
     */
    @BindView(R.id.linkedin_address) public TextView editTextLinkedin;
    @BindView(R.id.textview_linkedin) public TextView textViewLinkedIn;
    @BindView(R.id.textview_twitter) public TextView textViewTwitter;
    @BindView(R.id.textview_facebook) public TextView textViewFacebook;
    @BindView(R.id.textview_job) public EditText editTextJob;
    @BindView(R.id.edittext_status) public EditText editTextStatus;
    @BindView(R.id.edittext_twitter) public EditText editTextTwitter;
    @BindView(R.id.edittext_facebook) public EditText editTextFacebook;
    @BindView(R.id.edittext_phone) public EditText editTextPhone;
    @BindView(R.id.edittext_mail) public EditText editTextMail;
    /**
     * showLoading always shows one of layoutConfirm and progressBarConfirm and hides the other.
     */
    @BindView(R.id.layout_confirm) public LinearLayout layoutConfirm;
    @BindView(R.id.progressBarConfirm) public ProgressBar progressBarConfirm;
    @BindView(R.id.textview_gdpr) public TextView textviewGdpr;

    /**
     * Set by onUser and null until the presenter delivers it; while it is null, updateProfile
     * quietly stops.
     */
    private User user;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here so it already exists when onCreateView calls presenter.user().
        presenter = new ProfilePresenter(getContext(), this);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View parent = inflater.inflate(R.layout.fragment_profile, container, false);
        super.bind(this, parent);

        // Both setup steps read bound fields, so they must follow bind. presenter.user() comes
        // last so that onUser finds the views ready.
        reloadLayout();
        setupFocusables();

        presenter.user();

        return parent;
    }

    @Override public void onDestroyView() {
        // Cancelled while the views are still bound: a picture that answers later would otherwise
        // reach a progress bar that unbinding has already set to null.
        Picasso.with(getContext()).cancelRequest(imageViewAvatar);
        super.onDestroyView();
    }

    /**
     * Posted to the UI thread so the presenter may call it from a background thread. INVISIBLE
     * rather than GONE keeps the space of both views, so the screen does not shift.
     */
    @Override public void showLoading(boolean show) {
        getActivity().runOnUiThread(() -> {
            progressBarConfirm.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            layoutConfirm.setVisibility(!show ? View.VISIBLE : View.INVISIBLE);
        });
    }

    @Override public void showError(Throwable error) {
        Log.e(TAG, error.getMessage(), error);
    }

    @Override public void onUser(User user) {
        this.user = user;

        textViewName.setText(String.format("%s %s", user.firstName(), user.lastName()));
        editTextJob.setHint(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.job_title_hint_hr : R.string.job_title_hint_en));
        editTextJob.setText(user.title());
        
        // Stored URLs are percent-decoded for display: "a%20b" becomes "a b", and a plus sign also
        // turns into a space. The full decoded URL is shown, not just a handle. UTF-8 is always
        // supported, so the catch branch is not reached in practice.
        try {
            editTextLinkedin.setText(URLDecoder.decode(user.linkedinUrl(), "UTF-8"));
            editTextFacebook.setText(URLDecoder.decode(user.facebookUrl(), "UTF-8"));
            editTextTwitter.setText(URLDecoder.decode(user.twitterUrl(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        editTextMail.setText(user.email());
        editTextPhone.setText(user.phone());

        // The spinner is hidden whether the picture loads, fails or has no URL.
        if (!TextUtils.isEmpty(user.pictureUrl())) {
            Picasso.with(getContext()).load(user.pictureUrl())
                    .transform(CircleImageTransformation.create(getResources().getDimensionPixelSize(R.dimen.size_avatar_default)/2,0))
                    .fit().centerCrop().into(imageViewAvatar, new Callback() {
                @Override public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override public void onError() {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button_confirm) public void onConfirmClicked() {
        updateProfile();
    }

    /**
     * Only a true result continues to saving connections. user is set here because syncUser is
     * reached only after updateProfile's null check.
     */
    @Override public void onUserSynced(boolean response) {
        if (response) {
            presenter.connections(user.id());
        }
    }

    /**
     * Final step of setup: the LinkedIn token is stored only now, after both the user and the
     * connections were saved. The casts require this fragment to sit inside a NetworkingFragment
     * within MainActivity.
     */
    @Override
    public void onConnectionsSaved() {
        LinkedInTokenValidator.INSTANCE.saveTokenResponse(requireContext());
        
        ((NetworkingFragment)getParentFragment()).showPeople();
        ((MainActivity)getActivity()).showProfileIcon(0);
    }

    /**
     * Deletion here only drops the stored LinkedIn token; the screen itself is left unchanged.
     */
    @Override
    public void onProfileDeleted() {
        LinkedInTokenValidator.INSTANCE.removeToken(requireContext());
    }

    /**
     * Each label takes its _hr string when the app language is hr, otherwise its _en string. The
     * privacy text is built here too, so it follows the same language.
     */
    private void reloadLayout() {
        textViewTitle.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_setup_profile_hr : R.string.label_setup_profile_en));
        textViewEditLater.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_edit_profile_later_hr : R.string.label_edit_profile_later_en));
        buttonConfirm.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_confirm_hr : R.string.label_confirm_en));
        textViewSectionProfile.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_where_people_can_find_you_hr : R.string.label_where_people_can_find_you_en));
        setPrivacyPolicy();
    }

    /**
     * Tapping the Facebook or Twitter label focuses its field, places the cursor at the end and
     * asks for the soft keyboard.
     */
    private void setupFocusables() {
        textViewFacebook.setOnClickListener((view) -> {
            editTextFacebook.requestFocus();
            editTextFacebook.setSelection(Math.max(0, editTextFacebook.length()));
            showKeyboard(editTextFacebook);
        });

        textViewTwitter.setOnClickListener((view) -> {
            editTextTwitter.requestFocus();
            editTextTwitter.setSelection(Math.max(0, editTextTwitter.length()));
            showKeyboard(editTextTwitter);
        });
    }

    /**
     * Stops silently when there is no user or no id; otherwise reads the form into the values
     * syncUser expects. Each URL is the label's text plus the trimmed field text, so label "L" and
     * field " abc " give "Labc".
     */
    private void updateProfile() {
        if (user == null) {
            return;
        }

        String id = user.id();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        String name = TextUtils.isEmpty(String.format("%s %s", user.firstName(), user.lastName())) ? "" : String.format("%s %s", user.firstName(), user.lastName());
        // Trimming means a title made only of spaces counts as empty and is rejected below.
        String title = editTextJob.getText().toString().trim();
        String headline = editTextStatus.getText().toString().trim();
        String linkedinUrl = String.format("%s%s", textViewLinkedIn.getText().toString(), editTextLinkedin.getText().toString().trim());
        String facebookUrl = String.format("%s%s", textViewFacebook.getText().toString(), editTextFacebook.getText().toString().trim());
        String twitterUrl = String.format("%s%s", textViewTwitter.getText().toString(), editTextTwitter.getText().toString().trim());
        String email = editTextMail.getText().toString().trim();
        String phone = editTextPhone.getText().toString().trim();

        // the job title is required
        if (TextUtils.isEmpty(title)) {
            showMissingRequirementAlertDialog();
            return;
        }

        presenter.syncUser(
                id,
                name,
                title,
                headline,
                linkedinUrl,
                facebookUrl,
                twitterUrl,
                email,
                phone,
                user.pictureUrl()
        );
    }

    /**
     * requireContext throws if the fragment is no longer attached. The dialog's only button just
     * dismisses it.
     */
    private void showMissingRequirementAlertDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.label_info))
                .setMessage(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.missing_job_title_dialog_message_hr : R.string.missing_job_title_dialog_message_en))
                .setPositiveButton(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.positive_button_label_hr : R.string.positive_button_label_en), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The link span covers the first occurrence of the link string inside the policy text. For
     * example, "Read our privacy policy." with the link "privacy policy" gives the range 9 to 23.
     * The link string must occur in the text, because indexOf returns -1 otherwise. Tapping the
     * span opens the privacy page through Router.
     */
    private void setPrivacyPolicy() {
        String privacyPolicyText = getString(Weekend10App.isLanguageHR() ? R.string.label_gdpr_text_hr : R.string.label_gdpr_text_en);
        String privacyLink = getString(Weekend10App.isLanguageHR() ? R.string.privacy_policy_hr : R.string.privacy_policy_en);

        SpannableString spannable = new SpannableString(privacyPolicyText);
        int startIndex = privacyPolicyText.indexOf(privacyLink);
        int endIndex = startIndex + privacyLink.length();

        CustomUnderlineColorClickableSpan clickableSpan = new CustomUnderlineColorClickableSpan(ContextCompat.getColor(getContext(), R.color.black), false);
        clickableSpan.setListener(() -> Router.openWebsite(getContext(), "https://conference.example/hr/zastita-privatnosti/"));

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        spannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textviewGdpr.setText(spannable);

        textviewGdpr.setClickable(true);
        // LinkMovementMethod is what forwards taps to the clickable span; without it the link
        // would not react.
        textviewGdpr.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * getSystemService can return null, in which case no keyboard is requested.
     */
    private void showKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, 0);
        }
    }
}
