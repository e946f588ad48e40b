/*
 * Binds the five views TransportFragment uses (toolbar, title, tab layout, pager and footer) by
 * resource id into its fields. Each view must exist with the stated class, or the constructor
 * fails. unbind nulls them all and throws on a second call.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransportFragment_ViewBinding implements Unbinder {
  private TransportFragment target;

  public TransportFragment_ViewBinding(TransportFragment target, View source) {
    this.target = target;

    // Lookups fail immediately if a layout drops one of these ids or changes its view type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.tabLayoutSchedule = Utils.findRequiredViewAsType(source, R.id.tablayout_schedule, "field 'tabLayoutSchedule'", TabLayout.class);
    target.viewPagerSchedule = Utils.findRequiredViewAsType(source, R.id.viewpager_schedule, "field 'viewPagerSchedule'", ViewPager.class);
    target.textViewFooter = Utils.findRequiredViewAsType(source, R.id.textview_footer, "field 'textViewFooter'", TextView.class);
  }

  @Override
  public void unbind() {
    TransportFragment target = this.target;
    // target is set to null on the first call, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.tabLayoutSchedule = null;
    target.viewPagerSchedule = null;
    target.textViewFooter = null;
  }
}
