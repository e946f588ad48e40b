/*
 * Assigns NewsFragment's toolbar, title and list fields from an inflated layout and clears them
 * again. Each lookup throws if the id is missing or the view has another type. unbind works once;
 * a repeated call throws IllegalStateException.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what the repeat-call check tests.
   */
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, hr.apps.n982654.R.id.recyclerview_news, "field 'recyclerViewNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTitle = null;
    target.recyclerViewNews = null;
  }
}
