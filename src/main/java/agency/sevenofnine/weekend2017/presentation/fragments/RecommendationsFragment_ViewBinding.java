/*
 * Looks up the fragment's required RecyclerView in the inflated layout and stores it in
 * recyclerViewRecommendations; unbind clears that field and may be called only once.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecommendationsFragment_ViewBinding implements Unbinder {
  private RecommendationsFragment target;

  public RecommendationsFragment_ViewBinding(RecommendationsFragment target, View source) {
    this.target = target;

    target.recyclerViewRecommendations = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommendations, "field 'recyclerViewRecommendations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendationsFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRecommendations = null;
  }
}
