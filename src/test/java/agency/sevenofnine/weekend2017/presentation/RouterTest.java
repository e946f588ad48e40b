/*
 * Checks which intent each Router method starts. Social profiles open their app by an app-specific
 * uri only when that package is installed and enabled; otherwise they open a web page carrying a
 * custom tab session extra. Other links, maps, dialer, messages and mail each build their own
 * intent. Where nothing handles an intent, the failure is absorbed and at most a web fallback
 * starts. Intents are popped from the shadow queues one at a time. without wraps the activity so
 * chosen schemes find no handler.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.presentation.utils.Router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RouterTest extends AppTest {

    /**
     * Extra carried by custom tab launches; assertView uses its presence to tell a custom tab from
     * a plain view.
     */
    private static final String CUSTOM_TAB_SESSION = "android.support.customtabs.extra.SESSION";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Pops the next queued intent, so consecutive calls check successive launches; it returns null
     * when none is left.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The activity on a device where no app handles the given scheme (null: no app handles anything). */
    private Context without(String scheme) {
        // Both overloads go through the two-argument one, so the throw happens whichever one
        // Router calls. Passing intents go to the real activity so they land in its queue.
        return new ContextWrapper(activity) {
            @Override public void startActivity(Intent intent) {
                startActivity(intent, null);
            }

            @Override public void startActivity(Intent intent, Bundle options) {
                if (scheme == null || scheme.equals(intent.getScheme())) {
                    throw new ActivityNotFoundException(intent.toString());
                }
                activity.startActivity(intent, options);
            }
        };
    }

    /**
     * The enabled flag lets a test register an app that is installed but disabled.
     */
    private static void install(String packageName, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    private static void assertView(String uri, boolean customTab, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
        assertEquals(customTab, intent.hasExtra(CUSTOM_TAB_SESSION));
    }

    @Test
    public void socialProfilesOpenTheirAppWhenItIsInstalledAndEnabledElseACustomTab() {
        Router.showFacebook(activity, "weekend.fest");
        // No packages are installed yet, so every profile falls back to a custom tab.
        assertView("https://facebook.com/weekend.fest/", true, started());
        Router.showInstagram(activity, "weekend_fest");
        assertView("http://instagram.com/_u/weekend_fest", true, started());
        Router.showTwitter(activity, "weekendfest");
        assertView("https://twitter.com/#!/weekendfest", true, started());

        install("com.facebook.katana", true);
        install("com.instagram.android", true);
        // Installed but disabled: the later assert shows this still falls back to a custom tab.
        install("com.twitter.android", false);
        Router.showFacebook(activity, "weekend.fest");
        assertView("fb://facewebmodal/f?href=https://facebook.com/weekend.fest/", false, started());
        Router.showInstagram(activity, "weekend_fest");
        // The app link keeps the web uri; only the missing custom tab extra shows the app was
        // targeted.
        assertView("http://instagram.com/_u/weekend_fest", false, started());
        Router.showTwitter(activity, "weekendfest");
        assertView("https://twitter.com/#!/weekendfest", true, started());

        install("com.twitter.android", true);
        Router.showTwitter(activity, "weekendfest");
        assertView("twitter://user?screen_name=weekendfest", false, started());
    }

    @Test
    public void aLinkNoCustomTabCanOpenGoesToAPlainViewInANewTaskAndNoBrowserIsHarmless() {
        Router.showLinkedin(activity, "ana-kos");

        // Read from the application's queue, not the activity's, so this plain view is started
        // outside the activity and carries FLAG_ACTIVITY_NEW_TASK.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertView("https://linkedin.com/in/ana-kos", false, intent);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Every start throws here; both queues staying empty shows the failure is caught and
        // nothing else is started.
        Router.openWebsite(without(null), "https://festival.example/en/");
        assertNull(started());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void contactActionsOpenMapsDialerMessagesAndMail() {
        Router.openDirections(activity, 45.0806, 13.6387);
        assertView("http://maps.google.com/maps?daddr=45.0806,13.6387", false, started());

        Router.openDialer(activity, "+385911234567");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+385911234567"), dial.getData());

        Router.openSMS(activity, "+385911234567");
        Intent sms = started();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("+385911234567", sms.getStringExtra("address"));

        Router.openEmail(activity, "ana@company.example");
        Intent email = started();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{"ana@company.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // These calls must return normally even though no handler exists.
        Context noApps = without(null);
        Router.openDirections(noApps, 45.0806, 13.6387);
        Router.openDialer(noApps, "+385911234567");
        Router.openEmail(noApps, "ana@company.example");
        assertNull(started());
    }

    @Test
    public void withoutAPlayStoreTheWebListingOpens() {
        // Only the market scheme fails, so the web listing opens; the second assertNull shows only
        // one intent was started.
        Router.openGooglePlay(without("market"));

        assertView("https://play.google.com/store/apps/details?id=" + app().getPackageName(), false, started());
        assertNull(started());
    }
}
