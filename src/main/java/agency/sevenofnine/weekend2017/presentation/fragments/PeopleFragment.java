/*
 * Shows the networking area as a tabbed ViewPager backed by NetworkingPagerAdapter, and passes
 * counts on to the adapter and to MainActivity. The adapter is created in onAttach and the
 * presenter in onCreate. onCreateView wires the tabs and pager, then starts the presenter's
 * contact and incoming-request observations. The presenter reports back through
 * onContactsCountChanged and onIncomingCountChanged, and selecting a page refreshes that page's
 * fragment.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.contracts.PeopleContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.PeoplePresenter;
import agency.sevenofnine.weekend2017.presentation.views.adapters.NetworkingPagerAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import hr.apps.n982654.R;

public class PeopleFragment extends BaseFragment<PeopleContract.Presenter> implements PeopleContract.View, ViewPager
        .OnPageChangeListener {
    public static final String TAG = PeopleFragment.class.getSimpleName();

    @BindView(R.id.tablayout) public TabLayout tabLayoutNetworking;
    @BindView(R.id.viewpager_networking) public ViewPager viewPagerNetworking;

    private NetworkingPagerAdapter networkingPagerAdapter;

    public PeopleFragment() {
    }

    public static PeopleFragment newInstance() {
        return new PeopleFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach with the child fragment manager, so it exists before onCreateView
        // attaches it to the pager and before any count callback arrives.
        networkingPagerAdapter = new NetworkingPagerAdapter(context, getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new PeoplePresenter(getContext(), this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle
            savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_people, container, false);
        super.bind(this, view);

        setupViewPager();
        // Started after the pager is set up. Their results come back through the two count
        // callbacks below.
        presenter.observeContacts();
        presenter.observeIncoming();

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
    public void onContactsCountChanged(int count) {
        networkingPagerAdapter.setContactsCount(count);
    }

    @Override
    public void onIncomingCountChanged(int count) {
        // The host type is checked before the cast, so any other activity simply gets no update.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onIncomingRequestCountChanged(count);
        }
    }

    //ViewPager.OnPageChangeListener//

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                ((DiscoverFragment) networkingPagerAdapter.getItem(position)).refresh();
                break;
            case 1:
                ((ConnectionsFragment) networkingPagerAdapter.getItem(position)).refresh();
                break;
            case 2:
                ((RequestsFragment) networkingPagerAdapter.getItem(position)).refresh();
                break;
            default:
                ((DiscoverFragment) networkingPagerAdapter.getItem(position)).refresh();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void setupViewPager() {
        tabLayoutNetworking.setupWithViewPager(viewPagerNetworking);
        viewPagerNetworking.addOnPageChangeListener(this);
        // A limit of 3 keeps up to three pages on each side of the current one alive, so three
        // pages stay created together.
        viewPagerNetworking.setOffscreenPageLimit(3);
        viewPagerNetworking.setAdapter(networkingPagerAdapter);
    }
}
