/*
 * Supplies the three fixed networking tabs: discover, connections and requests. The fragments are
 * created once in the constructor and returned by position. Tab titles come from the hr or en
 * string array, depending on the app language, and each title is wrapped in an extra-bold typeface
 * span. The second title is a format string filled with contactsCount. setContactsCount stores a
 * new count and calls notifyDataSetChanged so the pager can read the titles again.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.fragments.ConnectionsFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.DiscoverFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.RequestsFragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import hr.apps.n982654.R;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class NetworkingPagerAdapter extends FragmentPagerAdapter {

    /**
     * Only used in the title at position 1. It stays 0 until setContactsCount is called.
     */
    private int contactsCount = 0;

    private final String[] titles;

    private final CalligraphyTypefaceSpan calligraphyTypefaceSpanBold;

    private final Fragment discoverFragment;
    private final Fragment connectionsFragment;
    private final Fragment requestsFragment;

    public NetworkingPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);

        // The chosen array needs at least three entries, because getPageTitle indexes it directly
        // with positions 0 to 2.
        titles = context.getResources().getStringArray(Weekend10App.language.equalsIgnoreCase("hr")
                ? R.array.tabs_networking_hr : R.array.tabs_networking_en);

        calligraphyTypefaceSpanBold = new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), "fonts/OpenSans-ExtraBold.ttf"));

        discoverFragment = DiscoverFragment.newInstance();
        connectionsFragment = ConnectionsFragment.newInstance();
        requestsFragment = RequestsFragment.newInstance();
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 or 2, including 0, falls through to the discover fragment.
        switch (position) {
            case 0:
            default:
                return discoverFragment;
            case 1:
                return connectionsFragment;
            case 2:
                return requestsFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = titles[position];

        // The title at index 1 must hold a conversion that accepts an int, such as %d or %s, or
        // String.format throws. The other titles are used as they are.
        return spannedPageTitle(position == 1 ? String.format(title, contactsCount) : title);
    }

    @Override
    public int getCount() {
        return 3;
    }

    public void setContactsCount(int count) {
        this.contactsCount = count;

        notifyDataSetChanged();
    }

    private Spanned spannedPageTitle(String source) {
        SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder();

        spanStringBuilder.append(source);
        // One span object is shared by every title and always covers the whole text.
        spanStringBuilder.setSpan(calligraphyTypefaceSpanBold, 0, spanStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return SpannableString.valueOf(spanStringBuilder);
    }
}
