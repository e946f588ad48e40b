/*
 * Connects a ScheduleFragment to its inflated layout. The constructor looks up the tab strip and
 * the pager by id, casts them and stores them in the fragment's fields, and unbind clears those
 * fields again.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ScheduleFragment_ViewBinding implements Unbinder {
  private ScheduleFragment target;

  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    this.target = target;

    target.tabLayoutSchedule = Utils.findRequiredViewAsType(source, R.id.tablayout_schedule, "field 'tabLayoutSchedule'", TabLayout.class);
    target.viewPagerSchedule = Utils.findRequiredViewAsType(source, R.id.viewpager_schedule, "field 'viewPagerSchedule'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutSchedule = null;
    target.viewPagerSchedule = null;
  }
}
