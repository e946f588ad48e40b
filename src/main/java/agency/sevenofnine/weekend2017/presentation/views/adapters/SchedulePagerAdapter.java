/*
 * Supplies the three schedule pages and their two-line tab titles. The constructor builds all
 * pages up front: a movie page first, then day pages for day 1 and day 2, and getItem returns
 * those same instances. Each title pairs the date and the localized day name at the same position,
 * so both arrays need at least three entries.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.fragments.MovieFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.ScheduleDayFragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class SchedulePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>(3);
    private final String[] dates;
    private final String[] names;
    /**
     * Shared by every title; applies the extra-bold Open Sans face loaded from the app assets.
     */
    private final CalligraphyTypefaceSpan calligraphyTypefaceSpanBold;

    public SchedulePagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);

        calligraphyTypefaceSpanBold = new CalligraphyTypefaceSpan(TypefaceUtils.load(context.getAssets(), "fonts/OpenSans-ExtraBold.ttf"));

        dates = context.getResources().getStringArray(R.array.day_dates);
        names = context.getResources().getStringArray(Weekend10App.language.equalsIgnoreCase("hr") ? R.array.day_names_hr : R.array.day_names_en);

        fragments.add(MovieFragment.newInstance());
        fragments.add(ScheduleDayFragment.newInstance(1));
        fragments.add(ScheduleDayFragment.newInstance(2));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return spannedPageTitle(dates[position], names[position]);
    }

    /**
     * Returns only the two day pages and skips the movie page at index 0.
     */
    public ImmutableList<Fragment> getScheduleItems() {
        return ImmutableList.of(getItem(1), getItem(2));
    }

    @Override
    public int getCount() {
        // Fixed to match the three fragments added in the constructor.
        return 3;
    }

    private Spanned spannedPageTitle(String date, String name) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(date).append("\n").append(name);
        // The bold span starts just past the newline, so only the name is bold: for a 6-character
        // date it covers index 7 to the end.
        builder.setSpan(calligraphyTypefaceSpanBold, date.length() + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The whole title, date included, is drawn 10 percent larger.
        builder.setSpan(new RelativeSizeSpan(1.1f), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return SpannableString.valueOf(builder);
    }

}
