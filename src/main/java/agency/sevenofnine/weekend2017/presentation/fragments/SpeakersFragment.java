/*
 * Lists all speakers in a two-column grid. onCreate builds the presenter; onCreateView binds the
 * list, sets up the grid and asks the presenter for speakers; onSpeakers then installs a
 * SpeakerAdapter with the result. Errors are only logged, and loading state is ignored.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.presentation.contracts.SpeakersContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.SpeakersPresenter;
import agency.sevenofnine.weekend2017.presentation.views.adapters.SpeakerAdapter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

public class SpeakersFragment extends BaseFragment<SpeakersContract.Presenter> implements SpeakersContract.View {

    public static final String TAG = SpeakersFragment.class.getSimpleName();

    @BindView(R.id.recyclerview_speakers) public RecyclerView recyclerViewSpeakers;

    public static SpeakersFragment newInstance() {
        return new SpeakersFragment();
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built here so it exists when onCreateView requests speakers.
        presenter = new SpeakersPresenter(getContext(), this);
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_speakers, container, false);
        super.bind(this, view);

        setupRecyclerView();

        // The request comes after setupRecyclerView so results land in a list that already has its
        // layout manager.
        presenter.speakers();

        return view;
    }

    @Override public void showError(final Throwable t) {
        Log.e(TAG, t.getMessage(), t);
    }

    @Override public void onSpeakers(final ImmutableList<Person> speakers) {
        // Each result replaces the adapter rather than updating it.
        recyclerViewSpeakers.setAdapter(new SpeakerAdapter(getContext(), speakers));
    }

    @Override public void showLoading(final boolean isLoading) {

    }

    private void setupRecyclerView() {
        recyclerViewSpeakers.setHasFixedSize(true);
        // Two columns per row.
        recyclerViewSpeakers.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    /**
     * Shows a long toast each time the fragment is reported as visible to the user.
     */
    @Override public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Toast.makeText(getContext(), "haha", Toast.LENGTH_LONG).show();
        }
    }
}
