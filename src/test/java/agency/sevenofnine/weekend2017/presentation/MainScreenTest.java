/*
 * Checks the main screen's five tabs, its toolbar buttons and the networking badge against seeded
 * data. main builds MainActivity, waits for MainFragment and its first nested fragment, then
 * drains the started-activity queues. tab selects a tab and returns the fragment that is then in
 * the nested container. signIn writes a token with an expiry time and saves a user, so the
 * networking tab can choose between the login and people screens. Several helpers call await with
 * an always-true condition after acting, so whatever await runs happens before the next read.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.ApiTest;
import agency.sevenofnine.weekend2017.data.models.local.ConnectionTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.StageTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.UserTableEntity;
import agency.sevenofnine.weekend2017.data.sources.local.implementation.Database;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;
import agency.sevenofnine.weekend2017.presentation.activities.FilterActivity;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.activities.ProfileActivity;
import agency.sevenofnine.weekend2017.presentation.activities.SettingsActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.InfoFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.LoginFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.MainFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.NetworkingFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.PeopleFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.ScheduleDayFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.ScheduleFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.SocialFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.SpeakersFragment;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import hr.apps.n982654.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends ApiTest {

    /**
     * The nested container id, used both by the main fragment and by the networking fragment's own
     * child manager.
     */
    private static final int ID = agency.sevenofnine.weekend2017.R.id.nested_fragment_container;

    private static MainFragment main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG) != null);
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        await(() -> main.getChildFragmentManager().findFragmentById(ID) != null);
        // Drops what the start itself opened (the first-run celebration), so tests see only their own.
        while (shadowOf(activity).getNextStartedActivity() != null | shadowOf(activity).getNextStartedActivityForResult() != null) ;
        return main;
    }

    private static Fragment tab(MainFragment main, int position) {
        main.tabLayout.getTabAt(position).select();
        await(() -> true);
        return main.getChildFragmentManager().findFragmentById(ID);
    }

    private static void click(View view) {
        view.performClick();
        await(() -> true);
    }

    private static String title(MainFragment main) {
        return main.textViewTitle.getText().toString();
    }

    private static String label(int tab, MainFragment main) {
        return ((TextView) main.tabLayout.getTabAt(tab).getCustomView()
                .findViewById(agency.sevenofnine.weekend2017.R.id.tab_label)).getText().toString();
    }

    private static ConnectionTableEntity connection(long id, String type) {
        ConnectionTableEntity connection = new ConnectionTableEntity();
        connection.id(id);
        connection.type(type);
        connection.firstName("Person");
        // The last name is the id as text, so each test connection is distinct.
        connection.lastName(String.valueOf(id));
        return connection;
    }

    private static int connections() {
        // Counts rows in the connections table directly rather than through the repository.
        return Database.getInstance(app()).database().count(ConnectionTableEntity.class).get().value();
    }

    private static void signIn(long expires) {
        // The preference flag and the token are always written the same way; the tests vary only
        // the expiry time.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("key_linkedin_reset", true).commit();
        app().getSharedPreferences("token_preferences", 0).edit()
                .putString("token", "linkedin-token").putLong("expiration_time", expires).commit();
        UserTableEntity user = new UserTableEntity();
        user.linkedinId("ana-kos-7");
        user.firstName("Ana");
        user.lastName("Kos");
        // A one-element array serves as a holder the lambda can set, since captured locals must be
        // effectively final.
        boolean[] saved = new boolean[1];
        NetworkingRepository.getInstance(app()).saveUser(user).subscribe(u -> saved[0] = true);
        await(() -> saved[0]);
    }

    @Test
    public void theFiveTabsShowScheduleSpeakersInfoSocialAndNetworking() {
        language("en");
        seed();
        MainFragment main = main();

        assertEquals(5, main.tabLayout.getTabCount());
        assertTrue(main.getChildFragmentManager().findFragmentById(ID) instanceof ScheduleFragment);
        assertEquals(app().getString(R.string.label_schedule_en), title(main));

        Class<?>[] shows = {ScheduleFragment.class, SpeakersFragment.class, InfoFragment.class, SocialFragment.class, NetworkingFragment.class};
        int[] titles = {R.string.label_schedule_en, R.string.label_speakers_en, R.string.label_info, R.string.label_social, R.string.label_networking};
        // Starting at 1 makes every select a real change of tab, because the schedule tab is
        // already selected; ending on 0 checks the way back to it.
        for (int position : new int[]{1, 2, 3, 4, 0}) {
            assertTrue(shows[position].isInstance(tab(main, position)));
            assertEquals(app().getString(titles[position]), title(main));
            // Each tab's custom label must match the toolbar title shown for that tab.
            assertEquals(app().getString(titles[position]), label(position, main));
        }
    }

    @Test
    public void toolbarStarFilterAndSettingsActOnTheSchedule() {
        language("en");
        seed();
        MainFragment main = main();
        ShadowActivity activity = shadowOf(main.getActivity());
        ScheduleFragment schedule = (ScheduleFragment) main.getChildFragmentManager().findFragmentById(ID);
        // The star stays hidden until the schedule pager moves.
        assertEquals(View.GONE, main.buttonStar.getVisibility());

        // This moves to page 2 of the pager; the day fragment read back is item 1 of the pager
        // adapter's list.
        schedule.viewPagerSchedule.setCurrentItem(2);
        await(() -> main.buttonStar.getVisibility() == View.VISIBLE && main.buttonFilter.getVisibility() == View.VISIBLE);
        ScheduleDayFragment day = (ScheduleDayFragment) schedule.schedulePagerAdapter.getScheduleItems().get(1);
        await(() -> day.recyclerViewSchedule.getVisibility() == View.VISIBLE);

        click(main.buttonStar);
        assertEquals(app().getString(R.string.label_favorites_en), title(main));
        // With no favourites, the day shows its empty layout while the star is on.
        await(() -> day.layoutEmpty.getVisibility() == View.VISIBLE);
        click(main.buttonStar);
        assertEquals(app().getString(R.string.label_schedule_en), title(main));
        await(() -> day.recyclerViewSchedule.getVisibility() == View.VISIBLE);

        click(main.buttonFilter);
        ShadowActivity.IntentForResult filter = activity.getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), filter.intent.getComponent().getClassName());
        // The filter opens for a result with request code 5555, the current page's day index and
        // -1 for no stage.
        assertEquals(5555, filter.requestCode);
        assertEquals(2, filter.intent.getIntExtra("key_day_index", 0));
        assertEquals(-1L, filter.intent.getLongExtra("key_stage_id", 0));

        long stageId = Database.getInstance(app()).database().select(StageTableEntity.class).get().first().id();
        // Feeds a result as if the filter screen had returned the first stored stage; the title
        // switches and the filter button stays checked.
        activity.receiveResult(filter.intent, Activity.RESULT_OK, new Intent().putExtra("key_filter_selected_id", stageId));
        assertEquals(app().getString(R.string.label_filter), title(main));
        assertTrue(main.buttonFilter.isChecked());
        click(main.buttonFilter);
        // Reopening the filter carries the chosen stage id instead of -1.
        assertEquals(stageId, activity.getNextStartedActivityForResult().intent.getLongExtra("key_stage_id", 0));

        click(main.getView().findViewById(R.id.button_settings));
        assertEquals(SettingsActivity.class.getName(), activity.getNextStartedActivity().getComponent().getClassName());

        // Tab 3 hides both schedule-only buttons.
        tab(main, 3);
        assertEquals(View.GONE, main.buttonStar.getVisibility());
        assertEquals(View.GONE, main.buttonFilter.getVisibility());
    }

    @Test
    public void theProfileIconShowsOnlyWithAValidLinkedInToken() {
        language("en");
        // The token expired a minute ago, so the networking tab shows the login screen and the
        // profile button stays gone.
        signIn(System.currentTimeMillis() - 60_000);
        MainFragment expired = main();
        assertTrue(tab(expired, 4).getChildFragmentManager().findFragmentById(ID) instanceof LoginFragment);
        assertEquals(View.GONE, expired.buttonProfile.getVisibility());
        click(expired.buttonProfile);
        // A click on the hidden button starts nothing.
        assertNull(shadowOf(expired.getActivity()).getNextStartedActivityForResult());

        // An hour of validity leads to the people screen and a visible profile button.
        signIn(System.currentTimeMillis() + 3_600_000);
        MainFragment valid = main();
        Fragment networking = tab(valid, 4);
        await(() -> valid.buttonProfile.getVisibility() == View.VISIBLE);
        assertTrue(networking.getChildFragmentManager().findFragmentById(ID) instanceof PeopleFragment);
        click(valid.buttonProfile);
        ShadowActivity.IntentForResult profile = shadowOf(valid.getActivity()).getNextStartedActivityForResult();
        assertEquals(ProfileActivity.class.getName(), profile.intent.getComponent().getClassName());
        // Only the low 16 bits are compared, because a request started from a fragment through the
        // support activity carries extra bits above the fragment's own code.
        assertEquals(6666, profile.requestCode & 0xffff);
    }

    @Test
    public void theNetworkingBadgeCountsIncomingRequests() {
        language("en");
        NetworkingRepository.getInstance(app()).saveConnections(ImmutableList.of(connection(99, "connected"))).subscribe();
        await(() -> connections() == 1);
        MainFragment main = main();
        // A connection stored before the start is gone once main() has run, and the badge is read
        // only after the table is empty.
        await(() -> connections() == 0);
        View badge = main.tabLayout.getTabAt(4).getCustomView().findViewById(agency.sevenofnine.weekend2017.R.id.badge_container);
        TextView count = main.tabLayout.getTabAt(4).getCustomView().findViewById(agency.sevenofnine.weekend2017.R.id.textview_badge);
        assertEquals(View.INVISIBLE, badge.getVisibility());

        NetworkingRepository.getInstance(app()).saveConnections(ImmutableList.of(connection(1, "incoming_request"),
                connection(2, "incoming_request"), connection(3, "outgoing_request"), connection(4, "connected"))).subscribe();
        // Four connections, two of type incoming_request, so the badge shows 2.
        await(() -> badge.getVisibility() == View.VISIBLE && "2".equals(count.getText().toString()));

        NetworkingRepository.getInstance(app()).updateConnection(1, "connected").subscribe();
        // Making connection 1 connected leaves one incoming request.
        await(() -> "1".equals(count.getText().toString()));
        NetworkingRepository.getInstance(app()).updateConnection(2, "x").subscribe();
        // Any other type also drops out of the count; with none left the badge turns invisible
        // instead of showing 0.
        await(() -> badge.getVisibility() == View.INVISIBLE);
    }
}
