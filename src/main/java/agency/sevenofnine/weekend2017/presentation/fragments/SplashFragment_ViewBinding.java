/*
 * Connects a SplashFragment to its inflated layout. The constructor looks up six required views by
 * resource id, stores them in the fragment's fields, and gives the Croatian and English buttons
 * click listeners that call the fragment's matching handlers. unbind reverses all of this and may
 * run only once per binding.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  /**
   * These button views are kept only so unbind can detach their click listeners.
   */
  private View view2131296311;

  private View view2131296317;

  public SplashFragment_ViewBinding(final SplashFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another class, so a layout
    // change must keep these ids and view types.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", VideoView.class);
    target.imageViewLogoTitle = Utils.findRequiredViewAsType(source, R.id.imageview_logo_title, "field 'imageViewLogoTitle'", ImageView.class);
    target.imageViewLogoSubtitle = Utils.findRequiredViewAsType(source, R.id.imageview_logo_subtitle, "field 'imageViewLogoSubtitle'", ImageView.class);
    target.imageViewDatePlace = Utils.findRequiredViewAsType(source, R.id.imageview_date_place, "field 'imageViewDatePlace'", ImageView.class);
    target.layoutLanguage = Utils.findRequiredViewAsType(source, R.id.layout_language, "field 'layoutLanguage'", LinearLayout.class);
    target.layoutCompanyLogo = Utils.findRequiredViewAsType(source, R.id.layout_company_logo, "field 'layoutCompanyLogo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.button_croatian, "method 'onCroatianClicked'");
    view2131296311 = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap reaches
    // onCroatianClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCroatianClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_english, "method 'onEnglishClicked'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnglishClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // target is cleared first, so a second unbind throws here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.imageViewLogoTitle = null;
    target.imageViewLogoSubtitle = null;
    target.imageViewDatePlace = null;
    target.layoutLanguage = null;
    target.layoutCompanyLogo = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which
    // reference the fragment.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
  }
}
