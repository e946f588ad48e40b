/*
 * Opens the social feed, either from MainActivity's tab 3 or straight in NewsActivity, and checks
 * the four posts from the server. For each row it checks the handle text and which URL a click on
 * the handle starts. Rows are reached through row(), which scrolls until a NewsViewHolder is
 * bound. open() pops the next started activity from Robolectric, so each click is read once and a
 * click that starts nothing yields null.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.ApiTest;
import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.activities.NewsActivity;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.NewsViewHolder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Social tab and the News screen show the server's posts and open their sources. */
public class NewsTest extends ApiTest {

    @Test
    public void theSocialTabShowsTheServersPostsNewestFirst() {
        language("en");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.tablayout) != null);
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        ((View) tabs.getTabAt(3).getCustomView().getParent()).performClick();

        RecyclerView news = shownNews(activity);
        // The second handle is "Weekend " with a trailing space. That row has a name but no handle
        // part, and the text is compared without trimming.
        assertEquals(Arrays.asList("Weekend Festival weekend.festival", "Weekend ", "Weekend TV weekendtv",
                "Weekend Festival weekendfest"), handles(news));
        // Without a Twitter package installed, the first post still opens as an Instagram link.
        assertEquals("http://instagram.com/_u/weekend.festival", open(activity, news, 0));
    }

    @Test
    public void eachSourceOpensItsAppOrPageAndAnUnknownOneNothing() {
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        twitter.applicationInfo = new ApplicationInfo();
        twitter.applicationInfo.packageName = twitter.packageName;
        // Installing a package named com.twitter.android in the shadow package manager makes row 3
        // open the Twitter app scheme instead of a web page.
        shadowOf(app().getPackageManager()).installPackage(twitter);
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView news = shownNews(activity);

        assertEquals("twitter://user?screen_name=weekendfest", open(activity, news, 3));
        assertEquals("https://facebook.com/example.page/", open(activity, news, 1));
        // Row 2's source is one the app does not handle: clicking it starts nothing and its row
        // shows no source icon.
        assertNull(open(activity, news, 2));
        assertNull(row(news, 2).imageViewSource.getDrawable());
        assertNotNull(row(news, 3).imageViewSource.getDrawable());
    }

    private static RecyclerView shownNews(Activity activity) {
        await(() -> {
            RecyclerView news = activity.findViewById(R.id.recyclerview_news);
            // Waits for all four items and at least one laid-out child, because the adapter can
            // report items before any row view exists.
            return news != null && news.getAdapter().getItemCount() == 4 && news.getChildCount() > 0;
        });
        return activity.findViewById(R.id.recyclerview_news);
    }

    private static NewsViewHolder row(RecyclerView news, int position) {
        news.scrollToPosition(position);
        await(() -> news.findViewHolderForAdapterPosition(position) != null);
        return (NewsViewHolder) news.findViewHolderForAdapterPosition(position);
    }

    private static List<String> handles(RecyclerView news) {
        List<String> handles = new ArrayList<>();
        for (int position = 0; position < news.getAdapter().getItemCount(); position++) {
            handles.add(row(news, position).textViewHandle.getText().toString());
        }
        return handles;
    }

    /** Clicks the row's handle and returns the address of the screen that opened, if any. */
    private static String open(Activity activity, RecyclerView news, int position) {
        row(news, position).layoutHandle.performClick();
        // getNextStartedActivity removes the intent it returns, so a later call cannot see this
        // click's intent again.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        return opened == null ? null : opened.getDataString();
    }
}
