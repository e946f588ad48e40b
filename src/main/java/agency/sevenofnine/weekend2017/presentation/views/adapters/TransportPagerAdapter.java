/*
 * Supplies the transport day pages, each a TransportDayFragment built from the type given here and
 * the page index. Page titles combine the date and day name at that index from string arrays into
 * a two-line styled title. The day names are chosen by app language. Because getCount is fixed at
 * 3, both arrays need at least three entries.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.fragments.TransportDayFragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import hr.apps.n982654.R;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Pager adapter for the transport section
 */
public class TransportPagerAdapter extends FragmentPagerAdapter {
    // Fields
    private final CalligraphyTypefaceSpan calligraphyTypefaceSpanBold;

    private final String[] dates;
    private final String[] names;
    private final String type;

    public TransportPagerAdapter(Context context,
                                 FragmentManager fragmentManager,
                                 final String type) {
        super(fragmentManager);

        // The typeface is loaded once here and the same span is reused for every page title.
        calligraphyTypefaceSpanBold = new CalligraphyTypefaceSpan(
                TypefaceUtils.load(
                        context.getAssets(),
                        "fonts/OpenSans-ExtraBold.ttf"));

        // Load strings
        dates = context.getResources().getStringArray(R.array.day_dates);
        // Only a language code equal to "hr", ignoring case, selects the Croatian day names;
        // anything else uses English.
        names = context.getResources().getStringArray(
                Weekend10App.language.equalsIgnoreCase("hr") ?
                        R.array.day_names_hr :
                        R.array.day_names_en);

        this.type = type;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
        // that position yet; otherwise it reuses the existing one.
        return TransportDayFragment.newInstance(type, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return spannedPageTitle(dates[position], names[position]);
    }

    @Override
    public int getCount() {
        return 3;
    }

    /*
        PRIVATE METHODS
     */
    private Spanned spannedPageTitle(final String date, final String name) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder
                .append(date)
                .append("\n")
                .append(name);

        // The span starts one past the date to skip the newline, so only the day name is bold; a
        // 5-character date puts the bold span at index 6 through the end.
        builder.setSpan(
                calligraphyTypefaceSpanBold,
                date.length() + 1,
                builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The whole title, date and name, is drawn at 1.1 times the tab's text size.
        builder.setSpan(
                new RelativeSizeSpan(1.1f),
                0,
                builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return SpannableString.valueOf(builder);
    }
}
