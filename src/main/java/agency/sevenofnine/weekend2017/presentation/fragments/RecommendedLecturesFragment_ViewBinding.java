/*
 * Attaches the title and the schedule list of a RecommendedLecturesFragment to their views and
 * routes taps on the close button to onCloseClicked. unbind clears both fields and the listener,
 * and it throws if called a second time.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecommendedLecturesFragment_ViewBinding implements Unbinder {
  private RecommendedLecturesFragment target;

  /**
   * Holds the close button only so unbind can detach its listener, since the fragment has no field
   * for it.
   */
  private View view2131296309;

  public RecommendedLecturesFragment_ViewBinding(final RecommendedLecturesFragment target,
      View source) {
    this.target = target;

    View view;
    target.textViewTitle =
        Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'",
            TextView.class);
    target.recyclerViewSchedule =
        Utils.findRequiredViewAsType(source, R.id.recyclerview_schedule, "field 'recyclerViewSchedule'",
            RecyclerView.class);
    // The message names only the method because the close button is not stored in any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClicked'");
    view2131296309 = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps calls onCloseClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendedLecturesFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textViewTitle = null;
    target.recyclerViewSchedule = null;

    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
