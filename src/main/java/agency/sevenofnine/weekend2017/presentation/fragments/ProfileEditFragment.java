/*
 * Lets a user edit an existing profile. The presenter is created in onCreate. The views are bound
 * and localized in onCreateView, and presenter.user() then delivers the stored user to onUser,
 * which fills the form and loads the avatar. Pressing done rebuilds the profile from the form and
 * hands it to presenter.syncUser; a true result in onUserSynced triggers presenter.connections,
 * and onConnectionsSaved closes the activity. Deleting goes through a confirmation dialog to
 * presenter.deleteUser and ends in onProfileDeleted. The user field set by onUser is shared state
 * that both the done and the delete handlers require.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.activities.ProfileActivity;
import agency.sevenofnine.weekend2017.presentation.contracts.ProfileContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.ProfileEditPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.kits.NetworkKit;
import agency.sevenofnine.weekend2017.presentation.views.transformations.CircleImageTransformation;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

public class ProfileEditFragment extends BaseFragment<ProfileContract.Presenter> implements ProfileContract.View {

    public static final String TAG = "ProfileEditFragment";

    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.button_done) public ImageButton buttonDone;
    @BindView(R.id.imageview_avatar) public AppCompatImageView imageViewAvatar;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.textview_name) public TextView textViewName;
    @BindView(R.id.textview_job) public EditText editTextJob;
    @BindView(R.id.edittext_status) public EditText editTextStatus;
    @BindView(R.id.textview_section_profile) public TextView textViewSectionProfile;
    @BindView(R.id.edittext_linkedin) public EditText editTextLinkedIn;
    @BindView(R.id.textview_linkedin) public TextView textViewLinkedIn;
    @BindView(R.id.textview_twitter) public TextView textViewTwitter;
    @BindView(R.id.textview_facebook) public TextView textViewFacebook;
    @BindView(R.id.edittext_twitter) public EditText editTextTwitter;
    @BindView(R.id.edittext_facebook) public EditText editTextFacebook;
    @BindView(R.id.edittext_phone) public EditText editTextPhone;
    @BindView(R.id.edittext_mail) public EditText editTextMail;
    @BindView(R.id.button_delete) public Button buttonDelete;

    /**
     * Last user delivered by onUser, and null until then; while it is null, done and delete do
     * nothing. Its id and picture URL are sent back unchanged when syncing.
     */
    private User user;

    public static ProfileEditFragment newInstance() {
        return new ProfileEditFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must exist before onCreateView, which calls presenter.user(). It gets this
        // fragment as the view that its callbacks land on.
        this.presenter = new ProfileEditPresenter(getContext(), this);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View parent = inflater.inflate(R.layout.fragment_profile_edit, container, false);
        // Binding has to come before reloadLayout and setupFocusables, which use the bound fields.
        // presenter.user() comes last so that onUser finds every view ready.
        super.bind(this, parent);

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

    @Override public void showLoading(boolean show) {
        // nothing to do here...
    }

    /**
     * Errors are only logged. The form stays as it is and no message is shown to the user.
     */
    @Override public void showError(Throwable error) {
        Log.e(TAG, error.getMessage(), error);
    }

    @Override public void onUser(User user) {
        this.user = user;

        textViewName.setText(String.format("%s %s", user.firstName(), user.lastName()));
        editTextJob.setText(user.title());
        editTextStatus.setText(user.headline());
        // the fields show only the handle, the URL prefix is shown by the label next to them
        editTextLinkedIn.setText(user.linkedinUrl().replace("https://www.linkedin.com/in", "").replace("/",""));
        editTextFacebook.setText(user.facebookUrl().replace("https://www.facebook.com", "").replace("/",""));
        editTextTwitter.setText(user.twitterUrl().replace("https://www.twitter.com", "").replace("/",""));
        editTextMail.setText(user.email());
        editTextPhone.setText(user.phone());
        
        // Without a picture URL there is nothing to load, so the spinner is hidden at once. With
        // one, it is hidden on both success and error, so it does not stay up.
        if (!TextUtils.isEmpty(user.pictureUrl())) {
            // The circle transformation receives half of the default avatar size, e.g. 96 px gives
            // 48. fit() scales to the view's measured size and centerCrop fills it without
            // distortion.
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

    /**
     * Only a successful sync moves on to saving connections; on false the screen stays open. In
     * this fragment syncUser is called only from onDoneClicked, after user was checked, so
     * user.id() has a user to read.
     */
    @Override public void onUserSynced(boolean response) {
        if (response) {
            presenter.connections(user.id());
        }
    }

    /**
     * Last step of a save: closes with result 0, the same code the close button uses.
     */
    @Override public void onConnectionsSaved() {
        ((ProfileActivity)getActivity()).finishActivityWithResult(0);
    }

    @OnClick(R.id.button_close) public void onCloseClicked() {
        ((ProfileActivity)getActivity()).finishActivityWithResult(0);
    }

    /**
     * Does nothing when offline, before onUser has run, or when the user has no id, and shows no
     * message in any of these cases.
     */
    @OnClick(R.id.button_done) public void onDoneClicked() {
        if (NetworkKit.isNetworkAvailable(getContext())
                && user != null) {
            String id = user.id();
            if (TextUtils.isEmpty(id)) {
                return;
            }

            String name = TextUtils.isEmpty(String.format("%s %s", user.firstName(), user.lastName())) ? "" : String.format("%s %s", user.firstName(), user.lastName());
            String title = editTextJob.getText().toString().trim();
            String headline = editTextStatus.getText().toString().trim();
            // Each URL is the label's text followed by the trimmed handle, the reverse of the
            // stripping in onUser. An empty handle yields just the label's text.
            String linkedinUrl = String.format("%s%s", textViewLinkedIn.getText().toString(), editTextLinkedIn.getText().toString().trim());
            String facebookUrl = String.format("%s%s", textViewFacebook.getText().toString(), editTextFacebook.getText().toString().trim());
            String twitterUrl = String.format("%s%s", textViewTwitter.getText().toString(), editTextTwitter.getText().toString().trim());
            String email = editTextMail.getText().toString().trim();
            String phone = editTextPhone.getText().toString().trim();

            // The picture URL is passed through as loaded, since no control on this screen changes
            // it.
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
    }

    @OnClick(R.id.button_delete) public void onDeleteClicked() {
        showDeleteUserDialog();
    }

    @Override public void onProfileDeleted() {
        // result code telling the caller that the profile was deleted
        ((ProfileActivity) getActivity()).finishActivityWithResult(12345);
    }

    /**
     * The texts are chosen at runtime: the _hr string when the app language is hr, otherwise the
     * _en one.
     */
    private void reloadLayout() {
        textViewTitle.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_setup_profile_hr : R.string.label_setup_profile_en));
        textViewSectionProfile.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_where_people_can_find_you_hr : R.string.label_where_people_can_find_you_en));
        buttonDelete.setText(Weekend10App.isLanguageHR() ? R.string.label_delete_profile_hr : R.string.label_delete_profile_en);
    }

    /**
     * Tapping the Facebook or Twitter label moves focus into its field, puts the cursor after the
     * last character and asks for the soft keyboard.
     */
    private void setupFocusables() {
        editTextJob.setHint(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.job_title_hint_hr : R.string.job_title_hint_en));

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
     * Returns early before onUser has run; otherwise asks for confirmation, with the user's full
     * name as the title. Only the positive button calls presenter.deleteUser, and cancel just
     * closes the dialog.
     */
    private void showDeleteUserDialog() {
        if (user == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(String.format("%s %s", user.firstName(), user.lastName()));
        builder.setMessage(Weekend10App.isLanguageHR() ? R.string.dialog_are_you_sure_delete_profile_hr : R.string.dialog_are_you_sure_delete_profile_en);
        builder.setPositiveButton(Weekend10App.isLanguageHR() ? R.string.label_delete_hr : R.string.label_delete_en, (dialogInterface, i) -> presenter.deleteUser());
        builder.setNegativeButton(Weekend10App.isLanguageHR() ? R.string.label_cancel_hr : R.string.label_cancel_en, (dialogInterface, i) -> {});

        builder.show();
    }

    /**
     * getSystemService can return null, in which case no keyboard is requested. Flags 0 makes it a
     * plain explicit request.
     */
    private void showKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, 0);
        }
    }
}
