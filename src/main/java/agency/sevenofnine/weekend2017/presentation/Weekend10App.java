/*
 * Sets up app-wide services once when the process starts: Joda time zone data, a default font for
 * text views, the analytics helper, and a Picasso singleton that downloads through an OkHttp
 * client. It then loads the stored display language into the static language field that screens
 * read. Last, it starts the application presenter, which reports back through this class as its
 * view.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories.OkHttpClientFactory;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.utils.PicassoOkHttp3Downloader;
import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.contracts.ApplicationContract;
import agency.sevenofnine.weekend2017.presentation.presenters.ApplicationPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

import net.danlew.android.joda.JodaTimeAndroid;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class Weekend10App extends Application implements ApplicationContract.View {

    public static String TAG = Weekend10App.class.getSimpleName();

    /**
     * Shared by all screens, which compare it with "hr" ignoring case; it stays "hr" until a
     * non-empty stored value is delivered.
     */
    public static String language = "hr";

    private ApplicationPresenter presenter;

    public static boolean isLanguageHR() {
        return language.equalsIgnoreCase("hr");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JodaTimeAndroid.init(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        FirebaseEventsHelper.Companion.init(this);
        // Picasso lets its singleton be set only once and only before any Picasso.with call, so
        // this step has to stay early in onCreate.
        Picasso.setSingletonInstance(new Picasso.Builder(this)
                .downloader(new PicassoOkHttp3Downloader(OkHttpClientFactory.http()).create())
                .build());

        UserRepository.getInstance(this).language().subscribe(storedLanguage -> {
            // An empty or null stored value leaves the current language in place.
            if (!TextUtils.isEmpty(storedLanguage)) {
                language = storedLanguage;
            }
        }, this::showError);

        presenter = new ApplicationPresenter(this, this);
        presenter.subscribe();
        presenter.update();
    }

    @Override
    public void onTerminate() {
        // Stops the presenter's subscriptions that were started in onCreate.
        presenter.unsubscribe();
        super.onTerminate();
    }

    @Override
    public void showError(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }

    @Override
    public void showLoading(boolean pull_to_refresh) {

    }
}
