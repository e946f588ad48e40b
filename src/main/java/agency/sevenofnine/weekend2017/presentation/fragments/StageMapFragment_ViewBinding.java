/*
 * Binds the toolbar, title and map view of a StageMapFragment from its layout. Close-button taps
 * go through a debounced listener to onCloseClicked. unbind nulls the fields, removes the listener
 * and rejects a second call.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

public class StageMapFragment_ViewBinding implements Unbinder {
  private StageMapFragment target;

  private View view2131296309;

  public StageMapFragment_ViewBinding(final StageMapFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    // The view with id mapview must be a MapView, or binding fails.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClicked'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StageMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.mapView = null;

    // Removing the listener drops its reference to the fragment.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
