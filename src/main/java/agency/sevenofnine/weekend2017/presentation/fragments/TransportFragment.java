/*
 * Hosts a transport schedule screen for one type. It reads the type from the arguments, binds the
 * views and sets a toolbar with an up button. It then links tabs to a pager whose
 * TransportPagerAdapter receives the type, and fills the title and footer in the app's current
 * language. Tapping up finishes the activity.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.views.adapters.TransportPagerAdapter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.dmstocking.optional.java.util.Optional;

import hr.apps.n982654.R;

public class TransportFragment extends BaseFragment {

    public static final String TAG = "TransportFragment";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.textview_title)
    public TextView textViewTitle;
    @BindView(R.id.tablayout_schedule)
    public TabLayout tabLayoutSchedule;
    @BindView(R.id.viewpager_schedule)
    public ViewPager viewPagerSchedule;
    @BindView(R.id.textview_footer)
    public TextView textViewFooter;

    /**
     * The default used when the arguments lack the type key.
     */
    private String type = "bus";

    public static TransportFragment newInstance(String type) {
        TransportFragment transportFragment = new TransportFragment();
        Bundle arguments = new Bundle();
        arguments.putString("key_transport_type", type);
        transportFragment.setArguments(arguments);
        return transportFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onOptionsItemSelected receive the toolbar's home tap.
        setHasOptionsMenu(true);
        Optional.ofNullable(getArguments()).ifPresent(bundle -> {
            if (bundle.containsKey("key_transport_type")) {
                this.type = bundle.getString("key_transport_type", "bus");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_transport, container, false);

        bind(this, view);

        setupToolbar();

        setupViewPager();

        populate();

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here, and every other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        setupCustomActionBarWithHomeAsUp(toolbar);
    }

    private void setupViewPager() {
        tabLayoutSchedule.setupWithViewPager(viewPagerSchedule);
        // Keeps up to three pages on each side of the current one alive, so swiping back does not
        // recreate them.
        viewPagerSchedule.setOffscreenPageLimit(3);
        viewPagerSchedule.setAdapter(new TransportPagerAdapter(getContext(), getChildFragmentManager(), type));
    }

    private void populate() {
        // Any type other than "bus" gets the fixed "Taxi boat" title in both languages. Any casing
        // of "hr" selects the Croatian strings.
        textViewTitle.setText(type.equals("bus") ? getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_buses_hr : R.string.label_buses_en) : "Taxi boat");
        textViewFooter.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_transport_footer_hr : R.string.label_transport_footer_en));
    }
}
