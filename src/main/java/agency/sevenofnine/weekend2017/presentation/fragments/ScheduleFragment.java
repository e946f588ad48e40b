/*
 * Hosts the schedule's day pages in a ViewPager linked to a tab strip. On each page change it
 * tells the ActionCommunicator taken from its arguments to hide all actions on page 0 or show the
 * star and filter actions on any other page. The last selected page is remembered and applied
 * again in onResume, so the actions match the visible page after the fragment returns to the
 * foreground.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.views.adapters.SchedulePagerAdapter;
import agency.sevenofnine.weekend2017.presentation.views.communicators.ActionCommunicator;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.dmstocking.optional.java.util.Optional;

import hr.apps.n982654.R;

public class ScheduleFragment
        extends
        BaseFragment
        implements
        ViewPager.OnPageChangeListener
{

    //region Attributes.
    public static final String TAG = "ScheduleFragment";

    /**
     * Public, so other code can reach the day pages the adapter holds.
     */
    public SchedulePagerAdapter schedulePagerAdapter;

    /**
     * Index of the page last passed to onPageSelected; 0 until a page change occurs.
     */
    private int lastPageSelected = 0;

    private ActionCommunicator actionCommunicator;

    //region Binds.
    @BindView(R.id.viewpager_schedule)
    public ViewPager viewPagerSchedule;
    @BindView(R.id.tablayout_schedule)
    public TabLayout tabLayoutSchedule;
    //endregion Binds.
    //endregion Attributes.

    //region Public contract.
    public static ScheduleFragment newInstance(ActionCommunicator actionCommunicator) {

        ScheduleFragment scheduleFragment = new ScheduleFragment();

        Bundle bundle = new Bundle();
        // The communicator is stored as a Parcelable in the arguments so onCreate can read it
        // back, including after the fragment is recreated.
        bundle.putParcelable("key_action_communicator", actionCommunicator);
        scheduleFragment.setArguments(bundle);

        return scheduleFragment;
    }
    //endregion Public contract.

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Optional.ofNullable(getArguments())
                .ifPresent(args -> {
                    if (args.containsKey("key_action_communicator")) {
                        actionCommunicator = (ActionCommunicator) args.getParcelable("key_action_communicator");
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        super.bind(this, view);

        this.setupViewPager();

        return view;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Reapplies the action visibility for the remembered page.
        onPageSelected(lastPageSelected);
    }

    //region Private helper methods.
    private void setupViewPager() {

        this.schedulePagerAdapter = new SchedulePagerAdapter(getContext(), getChildFragmentManager());

        // The tab strip is linked before the adapter is set; it takes its tab titles from whatever
        // adapter the pager holds.
        this.tabLayoutSchedule.setupWithViewPager(this.viewPagerSchedule);

        // Keeps up to three pages on each side of the current one alive, so day pages keep their
        // state while swiping.
        this.viewPagerSchedule.setOffscreenPageLimit(3);
        this.viewPagerSchedule.addOnPageChangeListener(this);
        this.viewPagerSchedule.setAdapter(this.schedulePagerAdapter);
    }
    //endregion Private helper methods.

    @Override
    public void onPageSelected(int i) {

        lastPageSelected = i;

        // Page 0 hides every action; any other page shows the star and filter actions.
        if (i != 0) {

            this.actionCommunicator.showStarAndFilter();

        } else {

            this.actionCommunicator.hideAll();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {}

    @Override
    public void onPageScrolled(int i, float v, int i1) {}

}
