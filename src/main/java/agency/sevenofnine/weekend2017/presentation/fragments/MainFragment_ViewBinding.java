/*
 * Connects MainFragment's bound fields and click handlers to the inflated layout, following the
 * ButterKnife binding pattern. The constructor looks up each view by id in source and throws,
 * quoting the field or method name, if a required view is missing or has the wrong type. It then
 * assigns the view to the fragment and sets a debouncing click listener that calls the matching
 * handler. unbind reverses this by clearing the fragment's fields and removing each listener, and
 * it may run only once.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;
import agency.sevenofnine.weekend2017.presentation.views.ToggleImageButton;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Views kept only so unbind can remove their click listeners; the settings button has no field
   * on the fragment, so this is its only reference.
   */
  private View buttonStarView;
  private View buttonFilterView;
  private View buttonProfileView;
  private View buttonSettingsView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    // Uses findRequiredView then castView, because this view is both a field and a click target;
    // the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.button_star, "field 'buttonStar' and method 'onStarToggled'");
    target.buttonStar = Utils.castView(view, R.id.button_star, "field 'buttonStar'", ToggleImageButton.class);
    buttonStarView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before calling
    // onStarToggled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarToggled();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_filter, "field 'buttonFilter' and method 'onFilterClicked'");
    target.buttonFilter = Utils.castView(view, R.id.button_filter, "field 'buttonFilter'", ToggleImageButton.class);
    buttonFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_profile, "field 'buttonProfile' and method 'onProfileClicked'");
    target.buttonProfile = Utils.castView(view, R.id.button_profile, "field 'buttonProfile'", ImageButton.class);
    buttonProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    // Settings is bound only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.button_settings, "method 'onSettingsClicked'");
    buttonSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment stops holding views of a torn-down layout.
    target.toolbar = null;
    target.textViewTitle = null;
    target.buttonStar = null;
    target.buttonFilter = null;
    target.buttonProfile = null;
    target.tabLayout = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // listener classes.
    buttonStarView.setOnClickListener(null);
    buttonStarView = null;
    buttonFilterView.setOnClickListener(null);
    buttonFilterView = null;
    buttonProfileView.setOnClickListener(null);
    buttonProfileView = null;
    buttonSettingsView.setOnClickListener(null);
    buttonSettingsView = null;
  }
}
