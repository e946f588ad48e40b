/*
 * Shows a two-column grid of recommended people. onCreate builds the presenter, and onCreateView
 * inflates and binds the layout, configures the grid and asks the presenter for recommendees. The
 * presenter answers through onRecommendees, which installs a fresh adapter for the list it gets,
 * and errors only reach the log.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.presentation.contracts.RecommendeesContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.RecommendeesPresenter;
import agency.sevenofnine.weekend2017.presentation.views.adapters.RecommendeeAdapter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

public class RecommendationsFragment extends BaseFragment<RecommendeesContract.Presenter> implements RecommendeesContract.View {

  public static final String TAG = "RecommendationsFragment";

  @BindView(R.id.recyclerview_recommendations) public RecyclerView recyclerViewRecommendations;

  public static RecommendationsFragment newInstance() {
    return new RecommendationsFragment();
  }

  //region Lifecycle methods

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter is created here, and onCreate runs before onCreateView, so the
    // presenter.recommendees() call there has a presenter to use.
    presenter = new RecommendeesPresenter(getContext(), this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View mRootView = inflater.inflate(R.layout.fragment_recommendations, container, false);
    // Binding fills recyclerViewRecommendations, so setupRecyclerView must come after it.
    super.bind(this, mRootView);
    setupRecyclerView();
    // Requested only after the grid is configured, so a result arriving through onRecommendees
    // finds a layout manager in place.
    presenter.recommendees();
    return mRootView;
  }

  //region BaseView implementation

  @Override public void showError(Throwable throwable) {
    Log.e(TAG, throwable.getMessage(), throwable);
  }

  @Override public void showLoading(boolean show) {

  }

  //endregion

  //region BaseRecommendeesView implementation

  @Override public void onRecommendees(ImmutableList<Person> recommendees) {
    // Each result replaces the adapter rather than updating it, so the grid shows exactly the
    // latest list; an empty list yields an empty grid.
    recyclerViewRecommendations.setAdapter(new RecommendeeAdapter(getContext(), recommendees));
  }

  //endregion

  //endregion

  //region Setup methods

  private void setupRecyclerView() {
    // Fixed size tells RecyclerView that its own dimensions do not change with item changes, so it
    // can skip re-measuring itself.
    recyclerViewRecommendations.setHasFixedSize(true);
    recyclerViewRecommendations.setLayoutManager(new GridLayoutManager(getContext(), 2));
  }

  //endregion
}
