/*
 * Finds LoginFragment's button in the inflated layout, stores it on the fragment and sends its
 * taps to onLoginClicked; unbind clears the field and detaches the listener.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the login button into a LoginFragment and wires its click; unbind() may be called only
 * once.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept so that unbind can remove the listener from the same button.
   */
  private View view2131296324;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin' and method 'onLoginClicked'");
    target.buttonLogin = Utils.castView(view, R.id.button_login, "field 'buttonLogin'", Button.class);
    view2131296324 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap opens only one web login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonLogin = null;

    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
