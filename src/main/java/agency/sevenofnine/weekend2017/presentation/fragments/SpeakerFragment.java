/*
 * Shows one person's profile: name, a job line, avatar, bio, social buttons and, unless opened
 * from a lecture, that person's lectures. newInstance packs the person id and two flags into the
 * fragment arguments, and onCreate reads them back, loads the speaker mappings and builds the
 * presenter. onCreateView binds the views, sets up the list and asks the presenter for a speaker
 * or a moderator. The presenter answers through onSpeaker, which fills the views and may request
 * lectures, and through onLectures, which installs a ScheduleAdapter. Favorite toggles go from the
 * adapter through favorUnfavor to the presenter and come back via onFavored and onUnfavored.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Mapping;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.domain.respositories.MappingRepository;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.SpeakerContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.SpeakerPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.Router;
import agency.sevenofnine.weekend2017.presentation.views.adapters.ScheduleAdapter;
import agency.sevenofnine.weekend2017.presentation.views.communicators.FavorCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.managers.LinearLayoutManagerWithSmoothScroller;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.annimon.stream.Stream;
import com.dgreenhalgh.android.simpleitemdecoration.linear.DividerItemDecoration;
import com.github.dmstocking.optional.java.util.Optional;
import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

public class SpeakerFragment extends BaseFragment<SpeakerContract.Presenter> implements SpeakerContract.View, FavorCommunicator {

    public static final String TAG = SpeakerFragment.class.getSimpleName();
    /**
     * Argument keys written by newInstance and read in onCreate; both sides must use the same key
     * or the value silently falls back to the field default.
     */
    private static final String KEY_PERSON_ID = "key_person_id";
    private static final String KEY_FROM_LECTURE = "key_from_lecture";
    private static final String KEY_IS_MODERATOR = "key_is_moderator";

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.imageview_avatar) public ImageView imageViewAvatar;
    @BindView(R.id.textview_name) public TextView textViewName;
    @BindView(R.id.textview_job) public TextView textViewJob;
    @BindView(R.id.button_twitter) public ImageButton buttonTwitter;
    @BindView(R.id.button_linkedin) public ImageButton buttonLinkedin;
    @BindView(R.id.textview_about) public TextView textViewAbout;
    @BindView(R.id.recyclerview_lectures) public RecyclerView recyclerViewLectures;

    /**
     * Filled by populate from the speaker and read by the click handlers, which overwrite them
     * with the trimmed last path segment.
     */
    private String twitter;
    private String linkedin;
    private Drawable placeholderDrawable;
    /**
     * Stays -1 when the arguments carry no id, and is then passed to the presenter unchanged.
     */
    private long personId = -1;
    private boolean fromLecture = false;
    private boolean isModerator = false;
    /**
     * Empty until onCreate; fallbackToAssetsIfFound searches it by speaker id.
     */
    private ImmutableList<Mapping> mappings = ImmutableList.of();

    /**
     * Assigned only in onLectures, so onFavored and onUnfavored rely on lectures having arrived
     * first.
     */
    private ScheduleAdapter scheduleAdapter;

    public static SpeakerFragment newInstance(final long personId, final boolean fromLecture, final boolean isModerator) {
        SpeakerFragment speakerFragment = new SpeakerFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_PERSON_ID, personId);
        bundle.putBoolean(KEY_FROM_LECTURE, fromLecture);
        bundle.putBoolean(KEY_IS_MODERATOR, isModerator);
        speakerFragment.setArguments(bundle);
        return speakerFragment;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Arguments are null when the fragment is created without newInstance; every field then
        // keeps its default.
        Optional<Bundle> bundle = Optional.ofNullable(getArguments());
        if (bundle.isPresent()) {
            Bundle b = bundle.get();
            // Each key is checked separately, so a missing key leaves only its own field at the
            // default (-1 or false).
            if (b.containsKey(KEY_PERSON_ID)) {
                personId = b.getLong(KEY_PERSON_ID, -1);
            }
            if (b.containsKey(KEY_FROM_LECTURE)) {
                fromLecture = b.getBoolean(KEY_FROM_LECTURE, false);
            }
            if (b.containsKey(KEY_IS_MODERATOR)) {
                isModerator = b.getBoolean(KEY_IS_MODERATOR, false);
            }
        }
        placeholderDrawable = ContextCompat.getDrawable(getContext(), R.drawable.speaker_missing);
        // The speaker mappings are loaded once here and consulted only when the avatar download
        // fails.
        mappings = MappingRepository.getInstance(getContext()).speakers();
        // The presenter must exist before onCreateView, which issues the first request.
        presenter = new SpeakerPresenter(getContext(), this);
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_speaker, container, false);
        // Binding must come before reloadLayout and the setup calls, since they all touch the
        // bound fields.
        super.bind(this, view);

        reloadLayout();
        setupToolbar();
        setupRecyclerView();

        // The flag picks which presenter lookup runs for the same personId.
        if (isModerator) {
            presenter.moderatorById(personId);
        } else {
            presenter.speakerById(personId);
        }

        return view;
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        // The home button finishes the whole host activity rather than just popping this fragment.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void showError(final Throwable t) {
        Log.e(TAG, t.getMessage(), t);
    }

    @Override public void onSpeaker(final Person speaker) {
        populate(speaker);
    }

    @Override public void onLectures(final ImmutableList<Lecture> lectures) {
        // Each call replaces the adapter, passing this fragment as the favor callback, and swaps
        // the layout manager from setupRecyclerView for a smooth-scrolling one with fixed size
        // turned off.
        scheduleAdapter = new ScheduleAdapter(getContext(), lectures, this, true);
        recyclerViewLectures.setAdapter(scheduleAdapter);
        recyclerViewLectures.setHasFixedSize(false);
        recyclerViewLectures.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getContext()));
    }

    @Override public void onFavored(final long lectureId) {
        scheduleAdapter.updateItem(lectureId, true);
    }

    @Override public void onUnfavored(final long lectureId) {
        scheduleAdapter.updateItem(lectureId, false);
    }

    /**
     * isFavored is the current state, so true leads to unfavoring and false to favoring.
     */
    @Override public void favorUnfavor(final long lectureId, final boolean isFavored) {
        if (isFavored) {
            presenter.unfavorById(lectureId);
        } else {
            presenter.favorById(lectureId);
        }
    }

    @OnClick(R.id.button_twitter) public void onTwitterClicked() {
        // Keeps only the text after the last slash, e.g. "a/b/name" gives "name"; a value with no
        // slash stays whole because lastIndexOf returns -1 and adding 1 gives 0.
        twitter = twitter.substring(twitter.lastIndexOf("/") + 1, twitter.length());
        Router.showTwitter(getContext(), twitter);
    }

    @OnClick(R.id.button_linkedin) public void onLinkedinClicked() {
        // A trailing slash is stripped first, so "a/in/name/" yields "name" instead of an empty
        // string.
        if (linkedin.endsWith("/")) {
            linkedin = linkedin.substring(0, linkedin.length() - 1);
        }
        linkedin = linkedin.substring(linkedin.lastIndexOf("/") + 1, linkedin.length());
        Router.showLinkedin(getActivity(), linkedin);
    }

    @Override public void showLoading(final boolean isLoading) {

    }

    private void reloadLayout() {
        // Language "hr" (any case) selects the Croatian label; any other value selects English.
        textViewTitle.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_speakers_hr : R.string.label_speakers_en));
    }

    private void setupToolbar() {
        setupCustomActionBarWithHomeAsUp(toolbar);
    }

    private void setupRecyclerView() {
        // Auto-measure lets the list size itself to its content, nested scrolling is turned off,
        // and a transparent divider spaces the items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerViewLectures.setHasFixedSize(true);
        recyclerViewLectures.setLayoutManager(layoutManager);
        recyclerViewLectures.setNestedScrollingEnabled(false);
        recyclerViewLectures.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_transparent)));
    }

    /**
     * Stores the handle and LinkedIn value for the click handlers, then fills each view using the
     * current app language.
     */
    private void populate(final Person speaker) {
        twitter = speaker.handle();
        linkedin = speaker.linkedIn();

        textViewName.setText(speaker.name());

        String jobTitle;
        if (Weekend10App.language.equalsIgnoreCase("hr")) {
            jobTitle = speaker.jobTitleHR();
        } else {
            jobTitle = speaker.jobTitleEN();
        }

        String company = speaker.company();

        String country;
        if (Weekend10App.language.equalsIgnoreCase("hr")) {
            country = speaker.countryHR();
        } else {
            country = speaker.countryEN();
        }

        // Builds the job line from whichever parts are non-empty, with the country always in
        // parentheses: title "Dev", company "Acme", country "HR" gives "Dev, Acme (HR)"; company
        // only gives "Acme (HR)"; neither gives "(HR)".
        if (TextUtils.isEmpty(company) && TextUtils.isEmpty(jobTitle)) {
            textViewJob.setText(String.format("(%s)", country));
        } else {
            if (TextUtils.isEmpty(company)) {
                textViewJob.setText(String.format("%s (%s)", jobTitle, country));
            } else {
                if (TextUtils.isEmpty(jobTitle)) {
                    textViewJob.setText(String.format("%s (%s)", company, country));
                } else {
                    textViewJob.setText(String.format("%s, %s (%s)", jobTitle, company, country));
                }
            }
        }

        // Only a non-empty image path is loaded, under the conference media prefix, resized to a
        // square of screen width and fitted inside it; a failed load falls through to the bundled
        // assets.
        if (!TextUtils.isEmpty(speaker.imageUrl())) {
            Picasso.with(getContext())
                    .load(String.format("%smedia/%s", "https://conference.example/", speaker.imageUrl()))
                    .placeholder(placeholderDrawable)
                    .resize(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels)
                    .centerInside()
                    .into(imageViewAvatar, new Callback() {
                        @Override public void onSuccess() {

                        }

                        // On a failed download, looks for a bundled image for this speaker.
                        @Override public void onError() {
                            fallbackToAssetsIfFound(imageViewAvatar, speaker);
                        }
                    });
        }

        // The bio is hidden when the text for the selected language is empty; otherwise it is
        // rendered as HTML.
        textViewAbout.setVisibility(TextUtils.isEmpty(Weekend10App.language.equalsIgnoreCase("hr") ? speaker.aboutHR() : speaker.aboutEN()) ? View.GONE : View.VISIBLE);
        textViewAbout.setText(Html.fromHtml(Weekend10App.language.equalsIgnoreCase("hr") ? speaker.aboutHR() : speaker.aboutEN()));

        // Each button is hidden when its value is empty, so the click handlers only run with a
        // non-empty handle or LinkedIn value.
        buttonTwitter.setVisibility(TextUtils.isEmpty(speaker.handle()) ? View.GONE : View.VISIBLE);
        buttonLinkedin.setVisibility(TextUtils.isEmpty(speaker.linkedIn()) ? View.GONE : View.VISIBLE);

        // When opened from a lecture no lectures are requested, so the list stays empty and
        // scheduleAdapter stays null.
        if (!fromLecture) {
            presenter.lecturesBySpeakerId(personId);
        }
    }

    /**
     * Only speakers whose id appears in the mappings get a local fallback: it loads
     * images/speakers/<id>.jpg from the app assets with the same square sizing and no fade-in.
     */
    private void fallbackToAssetsIfFound(final ImageView imageViewAvatar, final Person speaker) {
        if (Stream.of(mappings)
                .filter(m -> m.id() == speaker.id())
                .findFirst()
                .isPresent()) {
            Picasso.with(getContext())
                    .load(String.format("file:///android_asset/images/speakers/%s.jpg", speaker.id()))
                    .noFade()
                    .placeholder(placeholderDrawable)
                    .resize(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels)
                    .centerInside()
                    .into(imageViewAvatar);
        }
    }
}
