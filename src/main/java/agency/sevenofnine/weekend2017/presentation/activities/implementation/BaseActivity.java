/*
 * Base for activities that show one fragment at a time in a container view. onCreate sets a shared
 * layout, attachBaseContext wraps the context for Calligraphy fonts, and every fragment swap goes
 * through one cached FragmentManager. Both replace methods build the same fade-animated replace,
 * optionally push it on the back stack under the fragment's tag, and differ only in how they
 * commit. findFragment looks fragments up by that same tag.
 */
package agency.sevenofnine.weekend2017.presentation.activities.implementation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

import hr.apps.n982654.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity
        extends AppCompatActivity {

    private final FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a process-wide flag, set before the layout is inflated so that vector drawables
        // referenced from resources can load on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_base);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping happens here, before any view is inflated, so that Calligraphy can apply custom
        // fonts to the views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Returns null when no fragment with this tag is currently added.
     */
    protected Fragment findFragment(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Swaps whatever sits in the fragment container for the given fragment; when backStack is
     * true, Back restores the previous one. The fragment becomes the primary navigation fragment,
     * so Back first pops its own child back stack. Throws if called after state has been saved.
     */
    protected void replaceFragment(Fragment fragment,
                                   String tag,
                                   boolean backStack) {
        FragmentTransaction transaction = buildTransaction()
                .replace(agency.sevenofnine.weekend2017.R.id.fragment_container, fragment, tag)
                .setPrimaryNavigationFragment(fragment);
        if (backStack) {
            transaction.addToBackStack(tag);
        }
        commitTransaction(transaction);
    }

    /**
     * Builds the same transaction as replaceFragment but commits it with commitAllowingStateLoss,
     * so it does not throw after state is saved; the change may be lost if the activity is later
     * restored.
     */
    protected void replaceFragmentStateLoss(Fragment fragment,
                                            String tag,
                                            boolean backStack) {
        FragmentTransaction transaction = buildTransaction()
                .replace(agency.sevenofnine.weekend2017.R.id.fragment_container, fragment, tag)
                .setPrimaryNavigationFragment(fragment);
        if (backStack) {
            transaction.addToBackStack(tag);
        }
        commitTransactionStateLoss(transaction);
    }

    /**
     * Lint is silenced because the callers commit the transaction. The four fades cover enter,
     * exit and both Back-pop directions, and they are set before replace so that they apply to it.
     */
    @SuppressLint("CommitTransaction")
    private FragmentTransaction buildTransaction() {
        return fragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out);
    }

    private void commitTransaction(FragmentTransaction transaction) {
        transaction
                .commit();
    }

    private void commitTransactionStateLoss(FragmentTransaction transaction) {
        transaction
                .commitAllowingStateLoss();
    }
}
