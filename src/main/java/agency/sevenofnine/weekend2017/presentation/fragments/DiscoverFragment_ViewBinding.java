/*
 * Connects DiscoverFragment to its inflated layout. The constructor looks up each required view,
 * stores it in the fragment's public fields, and attaches listeners that forward to
 * onVisibilityChanged, onSearchTextChanged and onClearClicked. Views that received a listener are
 * also kept here, so unbind can later detach exactly those listeners. unbind reverses all of this,
 * sets the fragment's fields to null, and may run only once per binding.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * Views that received listeners, kept so unbind can remove those listeners.
   */
  private View view2131296602;

  private View view2131296377;

  /**
   * The watcher instance is stored because removeTextChangedListener only removes the exact object
   * that was added.
   */
  private TextWatcher view2131296377TextWatcher;

  private View view2131296308;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, so a layout change that drops a view fails at bind time.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_visibility, "field 'switchVisibility' and method 'onVisibilityChanged'");
    target.switchVisibility = Utils.castView(view, R.id.switch_visibility, "field 'switchVisibility'", SwitchCompat.class);
    view2131296602 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onVisibilityChanged(checked);
      }
    });
    target.textViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_subtitle, "field 'textViewSubtitle'", TextView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edittext_search, "field 'editTextSearch' and method 'onSearchTextChanged'");
    target.editTextSearch = Utils.castView(view, R.id.edittext_search, "field 'editTextSearch'", EditText.class);
    view2131296377 = view;
    // Only onTextChanged forwards to the fragment; the before and after hooks are left empty.
    view2131296377TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onSearchTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296377TextWatcher);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.textViewEmpty = Utils.findRequiredViewAsType(source, R.id.textview_empty, "field 'textViewEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_clear, "method 'onClearClicked'");
    view2131296308 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap clears the text only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind fails fast instead of silently setting already-null references to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.switchVisibility = null;
    target.textViewSubtitle = null;
    target.layoutSearch = null;
    target.editTextSearch = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.textViewEmpty = null;

    ((CompoundButton) view2131296602).setOnCheckedChangeListener(null);
    view2131296602 = null;
    ((TextView) view2131296377).removeTextChangedListener(view2131296377TextWatcher);
    view2131296377TextWatcher = null;
    view2131296377 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
