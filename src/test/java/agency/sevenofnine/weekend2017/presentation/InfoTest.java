/*
 * Robolectric tests of the info tab, the third tab (index 2) of the main fragment's tab layout.
 * Each test calls start(), which fills the shared activity and main fields that every helper
 * reads, so start() must run first. The helpers then select the tab, wait for the tile grid and
 * fetch tiles by item id. The tests check tile titles, shape, the activities started by clicks,
 * back navigation and badges. One test uses RxJava plugin hooks to force a refresh to finish only
 * after the tab has been left.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.presentation.activities.LocationsActivity;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.activities.NewsActivity;
import agency.sevenofnine.weekend2017.presentation.activities.StageActivity;
import agency.sevenofnine.weekend2017.presentation.activities.TransportActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.InfoFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.MainFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.RecommendationsFragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.common.util.concurrent.Uninterruptibles;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InfoTest extends AppTest {

    private MainActivity activity;
    private MainFragment main;

    @Test
    public void tilesAreShownAndHotelsOpenTheHotelList() {
        language("en");
        RecyclerView tiles = openInfoTab();

        assertEquals(10, tiles.getAdapter().getItemCount());
        assertEquals("Festival map", title(tiles, 1));
        assertEquals("Recommendations", title(tiles, 6));
        assertEquals("404 Radio", title(tiles, 10));
        View map = tile(tiles, 1);
        // The width check keeps the next assertion from passing with both sides zero; with integer
        // division a width of 401 needs a height of 200.
        assertTrue(map.getWidth() > 0);
        assertEquals(map.getWidth() / 2, map.getHeight());

        tile(tiles, 7).performClick();
        Intent hotels = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationsActivity.class.getName(), hotels.getComponent().getClassName());
        // The tile with item id 7 passes that same number as the locations type.
        assertEquals(7, hotels.getIntExtra("key_locations_type", -1));
    }

    @Test
    public void eachTileOpensItsScreen() {
        language("hr");
        RecyclerView tiles = openInfoTab();

        // getNextStartedActivity takes intents from a queue in order, so each click is read back
        // before the next click.
        tile(tiles, 1).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(StageActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(13, map.getLongExtra("key_stage_id", -1));

        tile(tiles, 3).performClick();
        Intent bus = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransportActivity.class.getName(), bus.getComponent().getClassName());
        assertEquals("bus", bus.getStringExtra("key_transport_type"));

        tile(tiles, 2).performClick();
        assertEquals("boat", shadowOf(activity).getNextStartedActivity().getStringExtra("key_transport_type"));

        tile(tiles, 4).performClick();
        assertEquals(NewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // These two tiles open web addresses, so only the data string is checked; the conference
        // address carries the "hr" path because this test picks that language.
        tile(tiles, 5).performClick();
        assertEquals("https://conference.example/hr/", shadowOf(activity).getNextStartedActivity().getDataString());

        tile(tiles, 10).performClick();
        assertEquals("https://studio.example/downloads/radio/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backFromTheRecommendationsGridShowsTheTilesAgain() {
        language("en");
        RecyclerView tiles = openInfoTab();

        // This tile swaps the nested container to the recommendations fragment rather than
        // starting an activity.
        tile(tiles, 6).performClick();
        await(() -> shown() instanceof RecommendationsFragment);
        // The first back press must only pop back to the tiles, with the tab selection kept; the
        // second one finishes the activity.
        activity.onBackPressed();
        await(() -> shown() instanceof InfoFragment);
        assertFalse(activity.isFinishing());
        assertEquals(2, main.tabLayout.getSelectedTabPosition());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyTheRestaurantsTileShowsTheLikeUsBadge() {
        language("en");
        RecyclerView tiles = openInfoTab();

        assertEquals(View.VISIBLE, badge(tiles, 8));
        assertEquals(View.GONE, badge(tiles, 7));
        assertEquals(View.GONE, badge(tiles, 9));
    }

    @Test
    public void leavingDuringTheFirstRefreshRaisesNothing() throws InterruptedException {
        // Background threads may call the error handler, hence the thread-safe list. Any error
        // RxJava cannot deliver lands here instead of being thrown, and the list must end empty.
        List<Throwable> errors = new CopyOnWriteArrayList<>();
        CountDownLatch leftRunning = new CountDownLatch(1);
        CountDownLatch completing = new CountDownLatch(1);
        CountDownLatch leftCompleting = new CountDownLatch(1);
        CountDownLatch completed = new CountDownLatch(1);
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            language("en");
            start();
            // First visit: background work that the main thread starts waits until the tab has been left.
            RxJavaPlugins.setScheduleHandler(run -> Looper.myLooper() != Looper.getMainLooper() ? run : () -> {
                try {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        leftRunning.await();
                    }
                    run.run();
                } catch (InterruptedException cancelled) {
                    // Disposed while waiting.
                }
            });
            main.tabLayout.getTabAt(2).select();
            await(() -> shown() instanceof InfoFragment);
            main.tabLayout.getTabAt(3).select();
            await(() -> !(shown() instanceof InfoFragment));
            // The hook is removed before the latch is released, so later work is not held back.
            RxJavaPlugins.setScheduleHandler(null);
            leftRunning.countDown();

            // Second visit, which refreshes again since the first refresh was cancelled: a refresh
            // subscribed on the main thread that completes on another one does so only once the tab
            // has been left, as when the two meet.
            RxJavaPlugins.setOnCompletableSubscribe((source, observer) -> Looper.myLooper() != Looper.getMainLooper() ? observer : new CompletableObserver() {
                @Override public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
                @Override public void onError(Throwable e) { observer.onError(e); }
                @Override public void onComplete() {
                    completing.countDown();
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Uninterruptibles.awaitUninterruptibly(leftCompleting);
                    }
                    observer.onComplete();
                    completed.countDown();
                }
            });
            main.tabLayout.getTabAt(2).select();
            // Remove the hook once completion has begun, then leave the tab while delivery is
            // still blocked.
            await(() -> completing.getCount() == 0);
            RxJavaPlugins.setOnCompletableSubscribe(null);
            main.tabLayout.getTabAt(3).select();
            await(() -> !(shown() instanceof InfoFragment));
            leftCompleting.countDown();
            // Fails if the blocked completion is not delivered within ten seconds.
            assertTrue(completed.await(10, TimeUnit.SECONDS));

            assertEquals(10, infoTab().getAdapter().getItemCount());
            assertEquals(Collections.emptyList(), errors);
        } finally {
            // Clears every hook and the error handler even on failure, so they do not leak into
            // other tests.
            RxJavaPlugins.reset();
        }
    }

    private RecyclerView openInfoTab() {
        start();
        return infoTab();
    }

    private void start() {
        // setup() drives the activity through creation, start and resume, but the main fragment
        // may appear later, hence the wait.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG) != null);
        main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        // Drops intents started during launch, so each test reads only the ones its clicks start.
        shadowOf(activity).clearNextStartedActivities();
    }

    private RecyclerView infoTab() {
        main.tabLayout.getTabAt(2).select();
        // The fragment can be shown before its adapter is set, so both conditions are awaited.
        await(() -> shown() instanceof InfoFragment
                && ((InfoFragment) shown()).recyclerViewInfo.getAdapter() != null);
        return ((InfoFragment) shown()).recyclerViewInfo;
    }

    private Object shown() {
        // Returns whichever fragment now fills the nested container of the main fragment, typed as
        // Object so callers test it with instanceof.
        return main.getChildFragmentManager().findFragmentById(agency.sevenofnine.weekend2017.R.id.nested_fragment_container);
    }

    private static View tile(RecyclerView tiles, long id) {
        // Finds the adapter position whose stable item id matches, then scrolls there so a view
        // holder gets bound and can be found by id.
        int position = 0;
        while (tiles.getAdapter().getItemId(position) != id) {
            position++;
        }
        tiles.scrollToPosition(position);
        await(() -> tiles.findViewHolderForItemId(id) != null);
        return tiles.findViewHolderForItemId(id).itemView;
    }

    /**
     * Reads the title text of the tile with this item id.
     */
    private static String title(RecyclerView tiles, long id) {
        return ((TextView) tile(tiles, id).findViewById(agency.sevenofnine.weekend2017.R.id.textview_title)).getText().toString();
    }

    /**
     * Returns the visibility constant, such as VISIBLE or GONE, of the tile's like-us image.
     */
    private static int badge(RecyclerView tiles, long id) {
        return tile(tiles, id).findViewById(agency.sevenofnine.weekend2017.R.id.imageview_likeus).getVisibility();
    }
}
