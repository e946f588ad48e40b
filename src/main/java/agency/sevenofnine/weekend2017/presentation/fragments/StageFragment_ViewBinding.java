/*
 * Wires a StageFragment to its layout. Four required views go into the fragment's fields, and the
 * close button gets a debounced listener that calls onCloseClicked. unbind clears the fields and
 * the listener, and it throws if called twice.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StageFragment_ViewBinding implements Unbinder {
  private StageFragment target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  private View view2131296309;

  public StageFragment_ViewBinding(final StageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view is of another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageview_map_background, "field 'imageViewBackground'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_stages, "field 'recyclerView'", RecyclerView.class);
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
    StageFragment target = this.target;
    // After the first unbind target is null, so any repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.imageViewBackground = null;
    target.recyclerView = null;

    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
