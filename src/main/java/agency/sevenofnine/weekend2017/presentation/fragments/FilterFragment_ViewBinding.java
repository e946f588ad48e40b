/*
 * Connects FilterFragment to its layout. The constructor assigns the toolbar, title and stage list
 * to the fragment's public fields and forwards debounced clicks on the close button to
 * onCloseClicked. unbind clears those fields and the click listener, and throws if it is called a
 * second time.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  /**
   * The close button, kept so unbind can remove its click listener.
   */
  private View view2131296309;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_stages, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClicked'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // Setting target to null first marks the binding as cleared, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.recyclerView = null;

    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
