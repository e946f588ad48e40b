/*
 * Wires CelebrationFragment to its layout. It assigns the four @BindView fields and routes clicks
 * on the close button to onCloseClicked. unbind then clears the fields, the listener and the
 * target.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.dionsegijn.konfetti.KonfettiView;

public class CelebrationFragment_ViewBinding implements Unbinder {
  private CelebrationFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the close button.
   */
  private View view2131296309;

  public CelebrationFragment_ViewBinding(final CelebrationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.container = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'container'", RelativeLayout.class);
    target.konfettiView = Utils.findRequiredViewAsType(source, R.id.konfetti_view, "field 'konfettiView'", KonfettiView.class);
    target.imageViewBaloons = Utils.findRequiredViewAsType(source, R.id.imageview_baloons, "field 'imageViewBaloons'", ImageView.class);
    target.imageViewCandles = Utils.findRequiredViewAsType(source, R.id.imageview_candles, "field 'imageViewCandles'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClicked'");
    view2131296309 = view;
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CelebrationFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.konfettiView = null;
    target.imageViewBaloons = null;
    target.imageViewCandles = null;

    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
