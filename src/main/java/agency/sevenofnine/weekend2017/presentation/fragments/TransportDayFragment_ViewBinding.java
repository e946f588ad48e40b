/*
 * Binds TransportDayFragment's single grid field from the layout, failing if the id is missing or
 * has another type. unbind nulls the field and throws if it is called a second time.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransportDayFragment_ViewBinding implements Unbinder {
  private TransportDayFragment target;

  public TransportDayFragment_ViewBinding(TransportDayFragment target, View source) {
    this.target = target;

    target.recyclerViewTransport = Utils.findRequiredViewAsType(source, R.id.recyclerview_transport, "field 'recyclerViewTransport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransportDayFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTransport = null;
  }
}
