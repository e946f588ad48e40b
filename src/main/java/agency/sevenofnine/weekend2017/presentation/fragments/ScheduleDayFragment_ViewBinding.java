/*
 * Binds ScheduleDayFragment's views for ButterKnife. The constructor looks up each required view
 * in the inflated layout, assigns it to the fragment's public fields, and routes the "now"
 * button's clicks to onToggleNowClicked. unbind clears those fields and the click listener.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.ToggleImageButton;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScheduleDayFragment_ViewBinding implements Unbinder {
  private ScheduleDayFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View buttonNowView;

  public ScheduleDayFragment_ViewBinding(final ScheduleDayFragment target, View source) {
    this.target = target;

    target.layoutTimeline = Utils.findRequiredViewAsType(source, R.id.layout_timeline, "field 'layoutTimeline'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_now, "field 'toggleImageButtonNow' and method 'onToggleNowClicked'");
    target.toggleImageButtonNow = Utils.castView(view, R.id.button_now, "field 'toggleImageButtonNow'", ToggleImageButton.class);
    buttonNowView = view;
    // The debouncing listener drops rapid repeat clicks before calling onToggleNowClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleNowClicked();
      }
    });
    target.tabLayoutScheduleHours = Utils.findRequiredViewAsType(source, R.id.tablayout_schedule_hours, "field 'tabLayoutScheduleHours'", TabLayout.class);
    target.textViewFilter = Utils.findRequiredViewAsType(source, R.id.textview_filter, "field 'textViewFilter'", TextView.class);
    target.recyclerViewSchedule = Utils.findRequiredViewAsType(source, R.id.recyclerview_schedule, "field 'recyclerViewSchedule'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.textview_empty, "field 'textViewEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleDayFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTimeline = null;
    target.toggleImageButtonNow = null;
    target.tabLayoutScheduleHours = null;
    target.textViewFilter = null;
    target.recyclerViewSchedule = null;
    target.layoutEmpty = null;
    target.textViewEmpty = null;

    // The listener is removed after the fields are nulled, so the button no longer calls into the
    // fragment.
    buttonNowView.setOnClickListener(null);
    buttonNowView = null;
  }
}
