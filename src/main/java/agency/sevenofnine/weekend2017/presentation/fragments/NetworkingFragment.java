/*
 * Hosts one of three child screens (login, profile or people) in a nested container, depending on
 * whether a user is present. onCreateView asks the presenter, and the answer arrives in onHasUser.
 * onHasUser shows the matching child and toggles the profile icon in MainActivity. onRefresh
 * repeats the same query, so the shown child follows a change in the user's state. The tab
 * listener callbacks do nothing.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.contracts.NetworkingContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.NetworkingPresenter;
import agency.sevenofnine.weekend2017.presentation.views.communicators.RefreshFragmentCommunicator;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hr.apps.n982654.R;

public class NetworkingFragment extends BaseFragment<NetworkingContract.Presenter> implements NetworkingContract
        .View, RefreshFragmentCommunicator, TabLayout.OnTabSelectedListener {
    public static final String TAG = NetworkingFragment.class.getSimpleName();

    public static NetworkingFragment newInstance() {
        return new NetworkingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before onCreateView uses it, with this fragment as its view.
        this.presenter = new NetworkingPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle
            savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_networking, container, false);
        super.bind(this, view);
        this.presenter.hasUser();
        return view;
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showError(Throwable throwable) {
        Log.e(TAG, throwable.getMessage(), throwable);
    }

    @Override
    public void onHasUser(boolean hasUser) {
        if (hasUser) {
            showPeople();
        } else {
            showLogin();
        }
        ((MainActivity) getActivity()).showProfileIcon(hasUser ? View.VISIBLE : View.GONE);
    }

    /**
     * Reuses a LoginFragment already registered under its tag, or creates one. It then replaces
     * whatever occupies the nested container, so only one child is shown at a time.
     */
    private void showLogin() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(LoginFragment.TAG);
        fragment = fragment == null ? LoginFragment.newInstance() : fragment;
        getChildFragmentManager().beginTransaction().replace(agency.sevenofnine.weekend2017.R.id
                .nested_fragment_container, fragment, LoginFragment.TAG).commit();
    }

    /**
     * Follows the same reuse-or-create and replace steps as showLogin, using ProfileFragment and
     * its tag.
     */
    public void showProfile() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(ProfileFragment.TAG);
        fragment = fragment == null ? ProfileFragment.newInstance() : fragment;
        getChildFragmentManager().beginTransaction().replace(agency.sevenofnine.weekend2017.R.id
                .nested_fragment_container, fragment, ProfileFragment.TAG).commit();
    }

    /**
     * Follows the same steps for PeopleFragment. An IllegalStateException, which commit raises
     * once the fragment state has been saved, is caught, and the container then keeps its previous
     * child.
     */
    public void showPeople() {
        try {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(PeopleFragment.TAG);
            fragment = fragment == null ? PeopleFragment.newInstance() : fragment;
            getChildFragmentManager().beginTransaction().replace(agency.sevenofnine.weekend2017.R.id
                    .nested_fragment_container, fragment, PeopleFragment.TAG).commit();
        } catch (IllegalStateException e) {
            // ingnore
        }
    }

    @Override
    public void onRefresh() {
        this.presenter.hasUser();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
