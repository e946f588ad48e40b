/*
 * Static navigation helpers. In-app screens are opened with explicit intents carrying "key_..."
 * extras that the target activities read. Social profiles open in the matching installed app when
 * it exists and is enabled; otherwise they open in a Custom Tab. If the Custom Tab cannot launch,
 * the external browser is used instead. Maps, dialer and email intents catch
 * ActivityNotFoundException and only log it, so the caller gets no signal that nothing was opened.
 */
package agency.sevenofnine.weekend2017.presentation.utils;

import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.activities.FilterActivity;
import agency.sevenofnine.weekend2017.presentation.activities.LectureActivity;
import agency.sevenofnine.weekend2017.presentation.activities.LicensesActivity;
import agency.sevenofnine.weekend2017.presentation.activities.LocationActivity;
import agency.sevenofnine.weekend2017.presentation.activities.LocationsActivity;
import agency.sevenofnine.weekend2017.presentation.activities.NewsActivity;
import agency.sevenofnine.weekend2017.presentation.activities.ProfileActivity;
import agency.sevenofnine.weekend2017.presentation.activities.RecommendationsActivity;
import agency.sevenofnine.weekend2017.presentation.activities.SettingsActivity;
import agency.sevenofnine.weekend2017.presentation.activities.SpeakerActivity;
import agency.sevenofnine.weekend2017.presentation.activities.StageActivity;
import agency.sevenofnine.weekend2017.presentation.activities.TransportActivity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import hr.apps.n982654.R;

public class Router {

  private static final String TAG = "Router";

    public static void showSettings(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * The context is cast to AppCompatActivity, so callers must pass such an activity or a
     * ClassCastException is thrown. The result comes back to that activity's onActivityResult with
     * request code 5555.
     */
    public static void showFilter(Context context, int dayIndex, long stageId) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("key_day_index", dayIndex);
        intent.putExtra("key_stage_id", stageId);
        ((AppCompatActivity) context).startActivityForResult(intent, 5555);
    }

    public static void showNews(Context context) {
        Intent intent = new Intent(context, NewsActivity.class);
        context.startActivity(intent);
    }

    public static void openWeb(Context context) {
        openInternalBrowser(context, Uri.parse("https://conference.example/hr/"));
    }

    public static void openRadio(Context context) {
        openInternalBrowser(context, Uri.parse("https://studio.example/downloads/radio/"));
    }

    public static void showLocations(Context context, int locationsType) {
        Intent intent = new Intent(context, LocationsActivity.class);
        intent.putExtra("key_locations_type", locationsType);
        context.startActivity(intent);
    }

    public static void showLocation(Context context, long locationId) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("key_location_id", locationId);
        context.startActivity(intent);
    }

    public static void showTransport(Context context, String transportType) {
        Intent intent = new Intent(context, TransportActivity.class);
        intent.putExtra("key_transport_type", transportType);
        context.startActivity(intent);
    }

    public static void showLecture(Context context, long lectureId) {
        Intent intent = new Intent(context, LectureActivity.class);
        intent.putExtra("key_lecture_id", lectureId);
        context.startActivity(intent);
    }

    /**
     * This overload sets no key_from_lecture extra, unlike the three-argument form below.
     */
    public static void showSpeaker(Context context, long personId) {
        Intent intent = new Intent(context, SpeakerActivity.class);
        intent.putExtra("key_person_id", personId);
        context.startActivity(intent);
    }

    /**
     * Uses the same SpeakerActivity as showSpeaker, adding key_is_moderator set to true.
     */
    public static void showModerator(Context context, long personId, boolean fromLecture) {
        Intent intent = new Intent(context, SpeakerActivity.class);
        intent.putExtra("key_person_id", personId);
        intent.putExtra("key_from_lecture", fromLecture);
        intent.putExtra("key_is_moderator", true);
        context.startActivity(intent);
    }

    public static void showSpeaker(Context context, long personId, boolean fromLecture) {
        Intent intent = new Intent(context, SpeakerActivity.class);
        intent.putExtra("key_person_id", personId);
        intent.putExtra("key_from_lecture", fromLecture);
        context.startActivity(intent);
    }

    public static void showStage(Context context, long stageId) {
        Intent intent = new Intent(context, StageActivity.class);
        intent.putExtra("key_stage_id", stageId);
        context.startActivity(intent);
    }

    /**
     * Started from the fragment, so the result with request code 6666 goes to the fragment's
     * onActivityResult rather than the activity's.
     */
    public static void showProfile(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ProfileActivity.class);
        fragment.startActivityForResult(intent, 6666);
    }

    public static void showRecommendations(Context context, long recommendeeId) {
        Intent intent = new Intent(context, RecommendationsActivity.class);
        intent.putExtra("key_recommendee_id", recommendeeId);
        context.startActivity(intent);
    }

    public static void showLicenses(Context context) {
        Intent intent = new Intent(context, LicensesActivity.class);
        context.startActivity(intent);
    }

    public static void showFacebook(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            if (info.enabled) {
                String url = "https://facebook.com/example.page/";
                // This startActivity has no catch for ActivityNotFoundException.
                Intent fbIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("fb://facewebmodal/f?href=%s", url)));
                context.startActivity(fbIntent);
            } else {
                openInternalBrowser(context, Uri.parse("https://facebook.com/example.page/"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
            openInternalBrowser(context, Uri.parse("https://facebook.com/example.page/"));
        }
    }

    /**
     * Same decision as the page variant, but the URL is built by inserting profileName into the %s
     * slot as given, without escaping.
     */
    public static void showFacebook(Context context, String profileName) {
        String url = String.format("https://facebook.com/%s/", profileName);
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            if (info.enabled) {
                Intent fbIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("fb://facewebmodal/f?href=%s", url)));
                context.startActivity(fbIntent);
            } else {
                openInternalBrowser(context, Uri.parse(url));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
            openInternalBrowser(context, Uri.parse(url));
        }
    }

    /**
     * The same http URL goes to the Instagram app and to the browser fallback; for the app it is
     * sent as a plain ACTION_VIEW intent.
     */
    public static void showInstagram(Context context, String profileName) {
        String url = String.format("http://instagram.com/_u/%s", profileName);
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.instagram.android", 0);
            if (info.enabled) {
                Intent igIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(igIntent);
            } else {
                openInternalBrowser(context, Uri.parse(url));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
            openInternalBrowser(context, Uri.parse(url));
        }
    }

    public static void showTwitter(Context context, String profileName) {
        String url = String.format("https://twitter.com/#!/%s", profileName);
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.twitter.android", 0);
            if (info.enabled) {
                Intent twIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("twitter://user?screen_name=%s", profileName)));
                context.startActivity(twIntent);
            } else {
                openInternalBrowser(context, Uri.parse(url));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
            openInternalBrowser(context, Uri.parse(url));
        }
    }

    public static void showLinkedin(final Activity context, String profileName) {
        String url = String.format("https://linkedin.com/in/%s", profileName);
        // The application context is passed here. If the Custom Tab launch throws,
        // openExternalBrowser sets FLAG_ACTIVITY_NEW_TASK, which lets startActivity work from a
        // non-activity context.
        openInternalBrowser(context.getApplicationContext(), Uri.parse(url));
    }

    public static void openDirections(Context context, double latitude, double longitude) {
        // %s formats each double with Double.toString, which ignores the locale. For example, 45.8
        // and 15.97 give "daddr=45.8,15.97" even where the locale uses a decimal comma.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("http://maps.google.com/maps?daddr=%s,%s", latitude, longitude)));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public static void openDialer(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", phone)));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public static void openSMS(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uses the SMS MIME type with an "address" extra instead of a URI. There is no catch here,
        // so an ActivityNotFoundException reaches the caller.
        intent.setType("vnd.android-dir/mms-sms");
        intent.putExtra("address", phone);
        context.startActivity(intent);
    }

    public static void openEmail(Context context, String email) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits matching apps to mail clients. EXTRA_EMAIL expects a
        // String array, even for a single recipient.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public static void openWebsite(Context context, String url) {
        openInternalBrowser(context, Uri.parse(url));
    }

    public static void openGooglePlay(Context context) {
        final String appPackageName = context.getPackageName();
        try {
            // The store app's market: URI is tried first. Only when no activity handles it is the
            // web store page opened; that second call has no catch.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", appPackageName))));
        } catch (android.content.ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", appPackageName))));
        }
    }

    public static void openShare(Context context) {
        final String appPackageName = context.getPackageName();

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        // The shared text is this package's store link followed by a fixed invitation sentence.
        String shareBody = String.format("https://play.google.com/store/apps/details?id=%s Hi, try this app!", appPackageName);

        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

        // The chooser title is the Croatian label when Weekend10App.language equals "hr" ignoring
        // case, and the English label otherwise.
        String shareMessage = context.getResources().getString(
                Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_tell_hr : R.string.label_tell_en
        );

        context.startActivity(Intent.createChooser(sharingIntent, shareMessage));
    }

    public static void restartApp(Context context) {
        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // makeRestartActivityTask builds an intent that clears the task and starts the launcher
        // activity again.
        Intent mainIntent = Intent.makeRestartActivityTask(mStartActivity.getComponent());
        context.startActivity(mainIntent);
        // The process is killed right after the restart intent is sent, so all static state begins
        // fresh when the app starts again.
        System.exit(0);
    }

    private static void openInternalBrowser(Context context, Uri uri) {
        try {
            // The toolbar colors come from the app's primary and secondary color resources, and
            // the page title is shown.
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorSecondary))
                    .setShowTitle(true)
                    .build();
            customTabsIntent.launchUrl(context, uri);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            openExternalBrowser(context, uri);
        }
    }

    private static void openExternalBrowser(Context context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, including an application
            // context. If no app can view the URI, the failure is only logged.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

}
