/*
 * Copies views from the inflated licenses layout into the fragment's bound fields and clears them
 * again later. The constructor looks up each required id and casts it, so a missing or wrongly
 * typed view fails at bind time. unbind nulls the fields and can be called only once.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LicensesFragment_ViewBinding implements Unbinder {
  private LicensesFragment target;

  public LicensesFragment_ViewBinding(LicensesFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_licenses, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    LicensesFragment target = this.target;
    // target is cleared below, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.listView = null;
  }
}
