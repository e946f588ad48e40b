/*
 * Assigns PeopleFragment's tab layout and pager fields from the inflated layout, and clears them
 * in unbind. A missing or wrongly typed view makes the constructor throw. A second unbind throws
 * IllegalStateException because target is already null.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PeopleFragment_ViewBinding implements Unbinder {
  private PeopleFragment target;

  @UiThread
  public PeopleFragment_ViewBinding(PeopleFragment target, View source) {
    this.target = target;

    target.tabLayoutNetworking = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayoutNetworking'", TabLayout.class);
    target.viewPagerNetworking = Utils.findRequiredViewAsType(source, R.id.viewpager_networking, "field 'viewPagerNetworking'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutNetworking = null;
    target.viewPagerNetworking = null;
  }
}
