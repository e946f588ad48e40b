/*
 * Connects MovieFragment's eight view fields to views in an inflated layout and later clears them.
 * The constructor looks up each view by id with Utils.findRequiredViewAsType, which throws if the
 * view is absent or of another type, naming the field in the message. unbind nulls those fields
 * and the target reference, so it can run only once.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

public class MovieFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what marks the bindings as cleared.
   */
  private MovieFragment target;

  @UiThread
  public MovieFragment_ViewBinding(MovieFragment target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.textViewFirstTitle = Utils.findRequiredViewAsType(source, R.id.textview_first_event_title, "field 'textViewFirstTitle'", TextView.class);
    target.firstEventHolder = Utils.findRequiredViewAsType(source, R.id.first_event_holder, "field 'firstEventHolder'", LinearLayout.class);
    target.textViewSpeakers = Utils.findRequiredViewAsType(source, R.id.textview_speakers, "field 'textViewSpeakers'", TextView.class);
    target.textViewModerator = Utils.findRequiredViewAsType(source, R.id.textview_moderator, "field 'textViewModerator'", TextView.class);
    target.stagesView = Utils.findRequiredViewAsType(source, R.id.stage, "field 'stagesView'", TextView.class);
    target.textViewSecondTitle = Utils.findRequiredViewAsType(source, R.id.textview_second_event_title, "field 'textViewSecondTitle'", TextView.class);
    target.textViewThirdTitle = Utils.findRequiredViewAsType(source, R.id.textview_third_event_title, "field 'textViewThirdTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MovieFragment target = this.target;
    // A second unbind finds target null and throws here instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.textViewFirstTitle = null;
    target.firstEventHolder = null;
    target.textViewSpeakers = null;
    target.textViewModerator = null;
    target.stagesView = null;
    target.textViewSecondTitle = null;
    target.textViewThirdTitle = null;
  }
}
