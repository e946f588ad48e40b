/*
 * Shows a LinkedIn login button labelled in the current language. On tap, it stacks a
 * LoginWebViewFragment over this one and registers itself as that fragment's OnLogin listener. The
 * outcome comes back through onAccessPermitted or onAccessDenied, and each posts its work to the
 * UI thread. Success hands control to the parent networking screen; failure shows a toast.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.LoginContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import hr.apps.n982654.R;

/**
 * Networking entry for a user without a profile: a LinkedIn login button that opens the LinkedIn
 * web login on top of it.
 */
public class LoginFragment extends BaseFragment<LoginContract.Presenter> implements LoginContract.View, LoginWebViewFragment.OnLogin {

    public static final String TAG = LoginFragment.class.getSimpleName();

    @BindView(R.id.button_login) public Button buttonLogin;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        super.bind(this, view);

        reloadLayout();

        return view;
    }

    @Override public void showError(final Throwable t) {
        Log.e(TAG, t.getMessage(), t);
    }

    @Override public void showLoading(final boolean isLoading) {

    }

    @OnClick(R.id.button_login) public void onLoginClicked() {
        // Logs the analytics event before the web login opens.
        FirebaseEventsHelper.Companion.getInstance().eventLinkedInLogin();
        // The web view finds itself by this tag in our child fragment manager to dismiss itself.
        getChildFragmentManager().beginTransaction()
                .add(agency.sevenofnine.weekend2017.R.id.container, LoginWebViewFragment.newInstance(this), "LoginWebViewFragment")
                .commit();
    }

    /**
     * Called from a network thread.
     */
    @Override public void onAccessPermitted() {
        // The cast requires the parent fragment to be a NetworkingFragment, and its showProfile is
        // then run on the UI thread.
        getActivity().runOnUiThread(() -> ((NetworkingFragment) getParentFragment()).showProfile());
    }

    @Override public void onAccessDenied() {
        // Toasts have to be shown on the UI thread, so the denial message is posted there too, in
        // Croatian when language is "hr" and in English otherwise.
        getActivity().runOnUiThread(() -> Toast.makeText(getContext(), getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_login_error_hr : R.string.label_login_error_en), Toast.LENGTH_LONG).show());
    }

    private void reloadLayout() {
        // The label is set only once, when the view is made, so a later language change appears
        // only when the view is next created.
        buttonLogin.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_login_linkedin_hr : R.string.label_login_linkedin_en));
    }
}
