/*
 * Displays one lecture fetched by id and lets the user toggle it as a favourite. The id travels in
 * the fragment arguments, is read in onCreate, and is sent to LecturePresenter once the views are
 * bound. The presenter answers through onLecture, which fills every view and keeps the lecture. A
 * favourite click asks the presenter to change state, and the screen changes only when onFavored
 * or onUnfavored comes back. Each of these replaces the kept lecture with a copy that carries the
 * new flag.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.LectureContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.LecturePresenter;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;
import agency.sevenofnine.weekend2017.presentation.utils.Router;
import agency.sevenofnine.weekend2017.presentation.utils.kits.DateTimeKit;
import agency.sevenofnine.weekend2017.presentation.views.adapters.PersonAdapter;
import agency.sevenofnine.weekend2017.presentation.views.widgets.StagesView;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dmstocking.optional.java.util.Optional;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

/**
 * Shows one lecture: title, time, stages, description, its speakers and moderators, the sponsor
 * logo and a favourite toggle. An unknown id leaves the screen empty.
 */
public class LectureFragment extends BaseFragment<LectureContract.Presenter> implements LectureContract.View {

    public static final String TAG = LectureFragment.class.getSimpleName();
    private static final String KEY_LECTURE_ID = "key_lecture_id";

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.textview_timespan) public TextView textViewTimespan;
    @BindView(R.id.stages_view) public StagesView stagesView;
    @BindView(R.id.button_favorite) public ImageButton buttonFavorite;
    @BindView(R.id.textview_about) public TextView textViewAbout;
    @BindView(R.id.viewpager_persons) public ViewPager viewPagerPersons;
    @BindView(R.id.imageview_sponsor) public ImageView imageViewSponsor;

    /**
     * Stays -1 when the arguments carry no id, and is still sent to the presenter in that case.
     */
    private long lectureId = -1;
    /**
     * Null until onLecture arrives; the favourite handlers read it.
     */
    private Lecture lecture;

    public static LectureFragment newInstance(final long lectureId) {
        LectureFragment lectureFragment = new LectureFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments so that the id is still there when the system recreates the
        // fragment.
        bundle.putLong(KEY_LECTURE_ID, lectureId);
        lectureFragment.setArguments(bundle);
        return lectureFragment;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Optional<Bundle> bundle = Optional.ofNullable(getArguments());
        if (bundle.isPresent() && bundle.get().containsKey(KEY_LECTURE_ID)) {
            lectureId = bundle.get().getLong(KEY_LECTURE_ID, -1);
        }
        presenter = new LecturePresenter(getContext(), this);
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_lecture, container, false);
        super.bind(this, view);

        setupToolbar();

        presenter.lectureById(lectureId);

        return view;
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the whole hosting activity rather than popping a back stack entry.
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void showError(final Throwable t) {
        Log.e(TAG, t.getMessage(), t);
    }

    @Override public void showLoading(final boolean isLoading) {

    }

    @Override public void onLecture(final Lecture lecture) {
        populate(lecture);
    }

    @Override public void onFavored(final long lectureId) {
        // Keeping the updated copy makes the next click take the opposite branch in
        // onFavoriteClicked.
        lecture = lecture.withFavored(true);
        buttonFavorite.setImageResource(R.drawable.vector_star_yellow);
    }

    @Override public void onUnfavored(final long lectureId) {
        lecture = lecture.withFavored(false);
        buttonFavorite.setImageResource(R.drawable.vector_star_item);
    }

    /**
     * The button stays hidden until a lecture has arrived.
     */
    @OnClick(R.id.button_favorite) public void onFavoriteClicked() {
        // The analytics event records the state being requested, which is the opposite of the
        // current one.
        FirebaseEventsHelper.Companion.getInstance().lectureFavorites(!lecture.favorite(), lecture.id());
        // Example: favorite is true, so unfavorById is sent; when onUnfavored arrives, favorite
        // becomes false and the star goes back to the plain icon.
        if (lecture.favorite()) {
            presenter.unfavorById(lecture.id());
        } else {
            presenter.favorById(lecture.id());
        }
    }

    private void setupToolbar() {
        setupCustomActionBarWithHomeAsUp(toolbar);
    }

    private void populate(final Lecture lecture) {
        this.lecture = lecture;

        // Uses the Croatian title when language is "hr" in any case, and the English one
        // otherwise.
        textViewTitle.setText(Weekend10App.language.equalsIgnoreCase("hr") ? lecture.titleHR() : lecture.titleEN());

        // Builds the text as "<day> <start> - <end>" from the start day, start time and end time;
        // the exact wording of each part comes from DateTimeKit.
        textViewTimespan.setText(String.format(
                "%s %s - %s",
                DateTimeKit.formatToDay(lecture.startTime()),
                DateTimeKit.formatToHoursAndMinutes(lecture.startTime()),
                DateTimeKit.formatToHoursAndMinutes(lecture.endTime())
        ));

        stagesView.addStages(lecture.stage());
        // Tapping a stage opens that stage's screen by its id.
        stagesView.setOnStageClickListener(stage -> Router.showStage(getContext(), stage.id()));

        buttonFavorite.setImageResource(lecture.favorite() ? R.drawable.vector_star_yellow : R.drawable.vector_star_item);
        buttonFavorite.setVisibility(View.VISIBLE);

        String about = Weekend10App.language.equalsIgnoreCase("hr") ? lecture.aboutHR() : lecture.aboutEN();
        // An empty description hides the view, though its text is still set.
        textViewAbout.setVisibility(TextUtils.isEmpty(about) ? View.GONE : View.VISIBLE);
        textViewAbout.setText(Html.fromHtml(about));

        // The pager is shown only when there is someone to list; otherwise its visibility stays as
        // the layout set it.
        if (!lecture.speakers().isEmpty() || !lecture.moderators().isEmpty()) {
            viewPagerPersons.setVisibility(View.VISIBLE);
            viewPagerPersons.setAdapter(new PersonAdapter(getContext(), lecture.moderators(), lecture.speakers()));
        }

        if (!TextUtils.isEmpty(lecture.sponsor())) {
            imageViewSponsor.setVisibility(View.VISIBLE);
            // The logo address is the fixed base address, then media/, then the sponsor value; for
            // example, a sponsor of logo.png ends in media/logo.png.
            Picasso.with(getContext()).load(String.format("%smedia/%s", "https://conference-app.example/", lecture.sponsor())).into(imageViewSponsor);
            // Without a sponsor site, the logo is shown but does nothing when tapped.
            if (!TextUtils.isEmpty(lecture.sponsorWeb())) {
                imageViewSponsor.setOnClickListener(view -> Router.openWebsite(getContext(), lecture.sponsorWeb()));
            }
        }
    }
}
