/*
 * Shows one recommendee's name and the lectures recommended for them, and lets the user favor or
 * unfavor each lecture. The recommendee id travels in the fragment arguments from newInstance to
 * onCreate. onCreateView then binds the views, sets up the list and asks the presenter for the
 * person and the lectures. The presenter replies through onRecommendee and onLectures. Taps in the
 * list come back through favorUnfavor, and onFavored and onUnfavored apply the outcome to the
 * adapter.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.presentation.contracts.RecommendationsContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.RecommendationsPresenter;
import agency.sevenofnine.weekend2017.presentation.views.adapters.RecommendationsAdapter;
import agency.sevenofnine.weekend2017.presentation.views.communicators.FavorCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.managers.LinearLayoutManagerWithSmoothScroller;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.dgreenhalgh.android.simpleitemdecoration.linear.DividerItemDecoration;
import com.dgreenhalgh.android.simpleitemdecoration.linear.EndOffsetItemDecoration;
import com.dgreenhalgh.android.simpleitemdecoration.linear.StartOffsetItemDecoration;
import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

/**
 * Fragment that represents recommended lectures of a person.
 */
public class RecommendedLecturesFragment extends BaseFragment<RecommendationsContract.Presenter>
    implements RecommendationsContract.View, FavorCommunicator {

  //region Static fields

  public static final String TAG = "RecommendedLecturesFragment";
  /**
   * Bundle key shared by newInstance and onCreate for the recommendee id.
   */
  private static final String KEY_RECOMMENDEE_ID = "key_recommendee_id";

  //endregion

  //region Views

  @BindView(R.id.textview_title) public TextView textViewTitle;
  @BindView(R.id.recyclerview_schedule) public RecyclerView recyclerViewSchedule;

  //endregion

  //region Adapters

  private RecommendationsAdapter recommendationsAdapter;

  //endregion

  //region Private fields

  private long recommendeeId = -1L;

  //endregion

  //region Creators

  public static RecommendedLecturesFragment newInstance(long recommendeeId) {
    RecommendedLecturesFragment fragment = new RecommendedLecturesFragment();
    Bundle args = new Bundle();
    // Stored in the arguments rather than a constructor field, so the id is restored with the
    // fragment when the system recreates it.
    args.putLong(KEY_RECOMMENDEE_ID, recommendeeId);
    fragment.setArguments(args);
    return fragment;
  }

  //endregion

  //region Lifecycle methods

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Missing arguments or a missing key leave recommendeeId at -1, and that -1 is still passed to
    // the presenter in onCreateView.
    Optional.ofNullable(getArguments()).ifPresent(data -> {
      if (data.containsKey(KEY_RECOMMENDEE_ID)) {
        recommendeeId = data.getLong(KEY_RECOMMENDEE_ID, -1L);
      }
    });

    presenter = new RecommendationsPresenter(getContext(), this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View mRootView = inflater.inflate(R.layout.fragment_recommended_lectures, container, false);
    super.bind(this, mRootView);

    setupRecyclerView();

    // Both requests use the same id, so the title and the list fill in independently as each
    // answer arrives.
    presenter.recommendee(recommendeeId);
    presenter.recommendations(recommendeeId);
    return mRootView;
  }

  //region BaseView implementation

  @Override public void showError(Throwable throwable) {
    Log.e(TAG, throwable.getMessage(), throwable);
  }

  @Override public void showLoading(boolean show) {

  }

  //endregion

  //region BaseRecommendedLecturesView implementation

  @Override public void onRecommendee(Person person) {
    textViewTitle.setText(person.name());
  }

  @Override public void onLectures(ImmutableList<Lecture> lectures) {
    // With an empty list no adapter is created, so the RecyclerView keeps what it showed before
    // and recommendationsAdapter is left unchanged.
    if (!lectures.isEmpty()) populateRecyclerView(lectures);
  }

  //endregion

  //region BaseLecturesView implementation

  @Override public void onFavored(long lectureId) {
    // Marks the row with this lecture id as favored in the current adapter; recommendationsAdapter
    // is assigned only by populateRecyclerView.
    recommendationsAdapter.updateItem(lectureId, true);
  }

  @Override public void onUnfavored(long lectureId) {
    recommendationsAdapter.updateItem(lectureId, false);
  }

  //endregion

  //region Communicator implementation

  @Override public void favorUnfavor(long lectureId, boolean isFavored) {
    // isFavored is the lecture's current state, so the request inverts it: a favored lecture
    // (true) is unfavored, and an unfavored one (false) is favored.
    if (isFavored) {
      presenter.unfavorById(lectureId);
    } else {
      presenter.favorById(lectureId);
    }
  }

  //endregion

  //region View click method

  @OnClick(R.id.button_close) public void onCloseClicked() {
    // Ends the hosting activity rather than removing only this fragment.
    getActivity().finish();
  }

  //endregion

  //endregion

  //region Setup methods

  private void setupRecyclerView() {
    // Unlike the recommendations grid, this list is not declared fixed-size, so RecyclerView
    // re-measures it as its content changes.
    recyclerViewSchedule.setHasFixedSize(false);
    recyclerViewSchedule.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getContext()));
    // Decorations apply in this order: a small-margin offset before the first item, a transparent
    // divider between items and the same offset after the last item.
    recyclerViewSchedule.addItemDecoration(
        new StartOffsetItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_small)));
    recyclerViewSchedule.addItemDecoration(new DividerItemDecoration(
        ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_transparent)));
    recyclerViewSchedule.addItemDecoration(
        new EndOffsetItemDecoration(getResources().getDimensionPixelSize(R.dimen.margin_small)));
  }

  //endregion

  //region Helper methods

  private void populateRecyclerView(ImmutableList<Lecture> lectures) {
    // Each non-empty result gets a new adapter, which also receives this fragment as its
    // FavorCommunicator.
    recommendationsAdapter = new RecommendationsAdapter(getContext(), lectures, this);
    recyclerViewSchedule.setAdapter(recommendationsAdapter);
  }

  //endregion
}
