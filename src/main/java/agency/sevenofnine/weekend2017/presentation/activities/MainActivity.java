/*
 * Entry screen that chooses between the splash and the main fragment from the stored language,
 * then forwards results and events to MainFragment. onCreate subscribes to the user repository's
 * language stream. An empty value shows SplashFragment; a non-empty one is copied into
 * Weekend10App.language and shows MainFragment, which also launches CelebrationActivity when
 * firstRun() reports true. The subscription is kept so onDestroy can dispose of it. Filter results
 * with request code 5555, profile icon visibility and incoming request counts are passed on only
 * when MainFragment is found under its tag.
 */
package agency.sevenofnine.weekend2017.presentation.activities;

import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.activities.implementation.BaseActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.MainFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.SplashFragment;
import agency.sevenofnine.weekend2017.presentation.views.communicators.MainCommunicator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

public class MainActivity extends BaseActivity implements MainCommunicator {

    /**
     * Subscription to the language stream, held so it can be disposed when the activity is
     * destroyed.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The choice is made inside the consumer, so it runs for each emitted value;
        // TextUtils.isEmpty treats both null and "" as no language and shows the splash.
        disposable = UserRepository.getInstance(this).language().subscribe(language -> {
            if (TextUtils.isEmpty(language)) {
                showSplash();
            } else {
                Weekend10App.language = language;
                showMain();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where no subscription was stored; disposing stops further
        // emissions from driving fragment changes after destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results tagged with request code 5555 are treated as filter results; all others are
        // ignored here.
        if (requestCode == 5555) {
            maybeApplyFilter(resultCode, data);
        }
    }

    /**
     * Because super is not called, the framework does not save fragment state either, so a
     * recreated activity rebuilds its screen from the language subscription in onCreate.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Instance state is intentionally not saved
    }

    /**
     * Shows SplashFragment
     */
    public void showSplash() {
        showSplashFragment();
    }

    /**
     * Shows MainFragment
     */
    @Override
    public void showMain() {
        // The main fragment is placed before the first-run check, so the celebration screen opens
        // on top of it.
        showMainFragment();
        if (UserRepository.getInstance(this).firstRun()) {
            startActivity(new Intent(this, CelebrationActivity.class));
        }
    }

    /**
     * Shows SplashFragment
     */
    private void showSplashFragment() {
        final Fragment splashFragment = findFragment(SplashFragment.TAG);
        replaceFragment(
                splashFragment == null ? SplashFragment.newInstance() : splashFragment,
                SplashFragment.TAG, false);
    }

    /**
     * Shows MainFragment
     */
    private void showMainFragment() {
        final Fragment mainFragment = findFragment(MainFragment.TAG);
        replaceFragmentStateLoss(
                mainFragment == null ? MainFragment.newInstance() : mainFragment,
                MainFragment.TAG, false);
    }

    /**
     * Applies a filter result only when MainFragment exists, the result is RESULT_OK and the
     * intent carries key_filter_selected_id. For example, an id of 7 checks the filter button and
     * filters by stage 7, while an id of -1 unchecks it and calls filterByStageId(-1).
     */
    private void maybeApplyFilter(final int resultCode, final Intent data) {
        final Fragment fragment = findFragment(MainFragment.TAG);
        if (fragment != null) {
            final MainFragment mainFragment = (MainFragment) fragment;
            // getExtras() is checked for null before hasExtra is consulted.
            if (resultCode == RESULT_OK && data != null
                    && data.getExtras() != null && data.hasExtra("key_filter_selected_id")) {
                final long stageId = data.getLongExtra("key_filter_selected_id", -1);
                mainFragment.buttonFilter.setChecked(stageId != -1);
                mainFragment.filterByStageId(stageId);
            }
        }
    }

    /**
     * Forwards a visibility value to MainFragment.showProfile; nothing happens when that fragment
     * is not present, for instance while the splash is showing.
     */
    public void showProfileIcon(final int visibility) {
        final Fragment mainFragment = findFragment(MainFragment.TAG);
        if (mainFragment != null) {
            final MainFragment fragment = (MainFragment) mainFragment;
            fragment.showProfile(visibility);
        }
    }

    /**
     * Casting a null lookup result yields null without error, so a missing MainFragment simply
     * skips the call.
     */
    public void onIncomingRequestCountChanged(final int count) {
        final MainFragment fragment = (MainFragment) findFragment(MainFragment.TAG);
        if (fragment != null) {
            fragment.onIncomingCountChanged(count);
        }
    }

}
