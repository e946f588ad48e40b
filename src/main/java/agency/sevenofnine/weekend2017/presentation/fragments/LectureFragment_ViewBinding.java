/*
 * Looks up each of LectureFragment's views in the inflated layout, stores them on the fragment,
 * and sends taps on the favourite button to onFavoriteClicked. It keeps the target and the button
 * so that unbind can clear every field and detach the listener. After that, the binding refuses a
 * second unbind.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.widgets.StagesView;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds LectureFragment's views and the favourite button's click. Only the sponsor logo id comes
 * from hr.apps.n982654.R.
 */
public class LectureFragment_ViewBinding implements Unbinder {
  private LectureFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the same button.
   */
  private View view2131296319;

  public LectureFragment_ViewBinding(final LectureFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.textViewTimespan = Utils.findRequiredViewAsType(source, R.id.textview_timespan, "field 'textViewTimespan'", TextView.class);
    target.stagesView = Utils.findRequiredViewAsType(source, R.id.stages_view, "field 'stagesView'", StagesView.class);
    // Looked up once as a plain View because it serves both the field and the click handler;
    // castView then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.button_favorite, "field 'buttonFavorite' and method 'onFavoriteClicked'");
    target.buttonFavorite = Utils.castView(view, R.id.button_favorite, "field 'buttonFavorite'", ImageButton.class);
    view2131296319 = view;
    // Butter Knife's debouncing listener ignores a tap that arrives while an earlier tap is still
    // being handled, so a quick double tap calls onFavoriteClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClicked();
      }
    });
    target.textViewAbout = Utils.findRequiredViewAsType(source, R.id.textview_about, "field 'textViewAbout'", TextView.class);
    target.viewPagerPersons = Utils.findRequiredViewAsType(source, R.id.viewpager_persons, "field 'viewPagerPersons'", ViewPager.class);
    target.imageViewSponsor = Utils.findRequiredViewAsType(source, hr.apps.n982654.R.id.imageview_sponsor, "field 'imageViewSponsor'", ImageView.class);
  }

  @Override
  public void unbind() {
    LectureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.textViewTimespan = null;
    target.stagesView = null;
    target.buttonFavorite = null;
    target.textViewAbout = null;
    target.viewPagerPersons = null;
    target.imageViewSponsor = null;

    // Detaching the listener removes the button's reference to the fragment.
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
