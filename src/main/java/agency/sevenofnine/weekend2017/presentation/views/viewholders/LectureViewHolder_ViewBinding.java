/*
 * Fills each view field of a LectureViewHolder from its row view and later clears them. The
 * constructor looks up all twelve views by id, and every lookup is required. A layout that is
 * missing one of them, or holds one of the wrong class, therefore fails when the binding is built
 * rather than on later use. unbind nulls the same fields so the holder no longer references the
 * views, and it may be called only once per binding.
 */
package agency.sevenofnine.weekend2017.presentation.views.viewholders;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.widgets.StagesView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LectureViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It stays non-null until unbind, and its null value is how a repeated
   * unbind is detected.
   */
  private LectureViewHolder target;

  @UiThread
  public LectureViewHolder_ViewBinding(LectureViewHolder target, View source) {
    this.target = target;

    // The quoted field text only labels the exception raised when the id is absent or the view has
    // another class.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.textViewTimespan = Utils.findRequiredViewAsType(source, R.id.textview_timespan, "field 'textViewTimespan'", TextView.class);
    target.buttonFavorite = Utils.findRequiredViewAsType(source, R.id.button_favorite, "field 'buttonFavorite'", ImageButton.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.textViewSpeakers = Utils.findRequiredViewAsType(source, R.id.textview_speakers, "field 'textViewSpeakers'", TextView.class);
    target.layoutModerator = Utils.findRequiredViewAsType(source, R.id.layout_moderator, "field 'layoutModerator'", LinearLayout.class);
    target.textViewModeratorLabel = Utils.findRequiredViewAsType(source, R.id.textview_moderator_label, "field 'textViewModeratorLabel'", TextView.class);
    target.textViewModerator = Utils.findRequiredViewAsType(source, R.id.textview_moderator, "field 'textViewModerator'", TextView.class);
    target.layoutStage = Utils.findRequiredViewAsType(source, R.id.stages_view, "field 'layoutStage'", StagesView.class);
    target.layoutLogoHolder = Utils.findRequiredViewAsType(source, R.id.item_lecture_sponsor_logo_holder, "field 'layoutLogoHolder'", FrameLayout.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.item_lecture_sponsor_logo, "field 'imageLogo'", AppCompatImageView.class);
    target.imageType = Utils.findRequiredViewAsType(source, R.id.item_lecture_type_icon, "field 'imageType'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureViewHolder target = this.target;
    // A second call finds the stored holder already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the holder and any later
    // call hits the check above.
    this.target = null;

    target.rootLayout = null;
    target.textViewTimespan = null;
    target.buttonFavorite = null;
    target.textViewTitle = null;
    target.textViewSpeakers = null;
    target.layoutModerator = null;
    target.textViewModeratorLabel = null;
    target.textViewModerator = null;
    target.layoutStage = null;
    target.layoutLogoHolder = null;
    target.imageLogo = null;
    target.imageType = null;
  }
}
