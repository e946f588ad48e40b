/*
 * Connects the location fragment to its layout. The constructor finds each required view, casts it
 * into the fragment's field, and gives the four action buttons click listeners that call the
 * matching fragment handler. The button views are also kept here, so unbind can detach their
 * listeners after clearing the fragment's fields. Construction has to follow inflation, and unbind
 * can run only once.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  /**
   * These are kept separately from the fragment's button fields because unbind nulls those fields
   * first but still needs the views to remove the listeners.
   */
  private View viewDirections;
  private View viewCall;
  private View viewEmail;
  private View viewWeb;

  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.imageViewThumb = Utils.findRequiredViewAsType(source, R.id.imageview_thumb, "field 'imageViewThumb'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textViewName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textview_address, "field 'textViewAddress'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    // Looking up the view first and then casting it yields one view that serves as both the field
    // value and the click source. The description string names this binding when the lookup or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.button_directions, "field 'buttonDirections' and method 'onDirectionsClicked'");
    target.buttonDirections = Utils.castView(view, R.id.button_directions, "field 'buttonDirections'", Button.class);
    viewDirections = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been processed,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirectionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_call, "field 'buttonCall' and method 'onCallClicked'");
    target.buttonCall = Utils.castView(view, R.id.button_call, "field 'buttonCall'", Button.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_email, "field 'buttonEmail' and method 'onEmailClicked'");
    target.buttonEmail = Utils.castView(view, R.id.button_email, "field 'buttonEmail'", Button.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_web, "field 'buttonWeb' and method 'onWebClicked'");
    target.buttonWeb = Utils.castView(view, R.id.button_web, "field 'buttonWeb'", Button.class);
    viewWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocationFragment target = this.target;
    // target was cleared by an earlier call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.imageViewThumb = null;
    target.textViewName = null;
    target.textViewAddress = null;
    target.mapView = null;
    target.buttonDirections = null;
    target.buttonCall = null;
    target.buttonEmail = null;
    target.buttonWeb = null;

    // Removing each listener drops the anonymous class, which holds the captured fragment
    // reference.
    viewDirections.setOnClickListener(null);
    viewDirections = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewWeb.setOnClickListener(null);
    viewWeb = null;
  }
}
