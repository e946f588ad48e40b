/*
 * Plays a looping video from a raw resource and shows three event entries whose labels follow the
 * app language. onCreateView binds the views, fills the first event's speaker and moderator lines,
 * bolds the second and third titles up to their bracket, and builds the player. The lifecycle
 * methods then pause the player in onPause, stop it in onStop and release it in onDestroyView.
 * resumePlaying is the shared restart path for onStart and onResume, and it rebuilds or
 * re-prepares the player depending on its state. The player field is the only state these methods
 * share; it is null before creation and after onDestroyView.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.utils.Router;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import hr.apps.n982654.R;

import java.io.IOException;

public class MovieFragment extends BaseFragment {
    @BindView(R.id.player_view)
    public PlayerView playerView;
    @BindView(R.id.textview_first_event_title)
    public TextView textViewFirstTitle;
    @BindView(R.id.first_event_holder)
    public LinearLayout firstEventHolder;
    @BindView(R.id.textview_speakers)
    public TextView textViewSpeakers;
    @BindView(R.id.textview_moderator)
    public TextView textViewModerator;
    @BindView(R.id.stage)
    public TextView stagesView;
    @BindView(R.id.textview_second_event_title)
    public TextView textViewSecondTitle;
    @BindView(R.id.textview_third_event_title)
    public TextView textViewThirdTitle;

    /**
     * Created in preparePlayer, then released and set to null in onDestroyView, so every other use
     * checks it for null first.
     */
    private SimpleExoPlayer simpleExoPlayer;

    public MovieFragment() {}

    public static MovieFragment newInstance() {
        return new MovieFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_movie, container, false);
        // Binding must come before setupLecture and the setText calls, because they write to the
        // annotated view fields.
        super.bind(this, view);
        setupLecture();
        // spannableBoldTitle requires each chosen title string to contain '('. Which resource is
        // used depends on isLanguageHR.
        SpannableStringBuilder spannableSecond = spannableBoldTitle(getString(Weekend10App.isLanguageHR() ? R.string
                .label_first_screen_event_2_hr : R.string.label_first_screen_event_2_en));
        SpannableStringBuilder spannableThird = spannableBoldTitle(getString(Weekend10App.isLanguageHR() ? R.string
                .label_first_screen_event_3_hr : R.string.label_first_screen_event_3_en));
        textViewSecondTitle.setText(spannableSecond);
        textViewThirdTitle.setText(spannableThird);
        // Runs after binding because preparePlayer attaches the new player to playerView.
        preparePlayer();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // On first start, the player built in onCreateView is usually not yet READY, so
        // resumePlaying leaves it as it is. After onStop it is IDLE and gets prepared again.
        resumePlaying();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (simpleExoPlayer != null) {
            // stop() returns the player to STATE_IDLE, which is the state resumePlaying checks for
            // before preparing the media again.
            simpleExoPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (simpleExoPlayer != null) {
            // Only pauses, so the player keeps its media and can continue from READY in onResume.
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlaying();
    }

    @Override
    public void onDestroyView() {
        // Setting the field to null means a later resumePlaying builds a fresh player instead of
        // touching the released one.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
        super.onDestroyView();
    }

    /**
     * Handles three cases. With no player, it builds one through preparePlayer. An IDLE player, as
     * left by onStop, gets fresh media, repeat mode and play-when-ready. A READY player, as left
     * by onPause, only resumes. Other states, such as buffering or ended, are left unchanged.
     */
    private void resumePlaying() {
        if (simpleExoPlayer == null) {
            preparePlayer();
        } else {
            if (simpleExoPlayer.getPlaybackState() == Player.STATE_IDLE) {
                simpleExoPlayer.prepare(prepareMedia());
                simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                simpleExoPlayer.setPlayWhenReady(true);
            } else if (simpleExoPlayer.getPlaybackState() == Player.STATE_READY) {
                simpleExoPlayer.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Title and location come from fixed strings, while speakers and moderator get a localized
     * bold label. Tapping the block passes the fixed id 324 to Router.showLecture.
     */
    private void setupLecture() {
        textViewFirstTitle.setText(getString(R.string.first_day_title));
        stagesView.setText(getString(R.string.first_day_location));
        SpannableStringBuilder spannableStringBuilder = getSpannableBuilder(getString(Weekend10App.isLanguageHR() ? R
                .string.label_speakers_hr : R.string.label_speakers_en), getString(R.string.first_day_speakers));
        SpannableStringBuilder spannableStringBuilder2 = getSpannableBuilder(getString(Weekend10App.isLanguageHR() ? R
                .string.label_lecture_moderator_hr : R.string.label_lecture_moderator_en), getString(R.string
                .first_day_moderator));
        // BufferType.SPANNABLE keeps the bold span on the label part.
        textViewSpeakers.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        textViewModerator.setText(spannableStringBuilder2, TextView.BufferType.SPANNABLE);
        firstEventHolder.setOnClickListener((v) -> Router.showLecture(requireContext(), 324L));
    }

    /**
     * Upper-cases the prefix, appends ": " and bolds that whole part, then appends the suffix
     * unstyled. For example, prefix "Speakers" and suffix "A, B" give "SPEAKERS: A, B", with
     * "SPEAKERS: " bold.
     */
    private SpannableStringBuilder getSpannableBuilder(String prefix, String sufix) {
        SpannableString returnable = new SpannableString(prefix.toUpperCase() + ": ");
        returnable.setSpan(new StyleSpan(Typeface.BOLD), 0, returnable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(returnable).append(sufix);
        return spannableStringBuilder;
    }

    /**
     * Opens a RawResourceDataSource for R.raw.party here. The factory lambda then returns that
     * same opened instance each time the extractor asks for a data source. Each call builds a new
     * source, so IDLE restarts never reuse an old one.
     */
    private MediaSource prepareMedia() {
        Uri rawResourceUri = RawResourceDataSource.buildRawResourceUri(R.raw.party);
        RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(requireContext());
        try {
            rawResourceDataSource.open(new DataSpec(rawResourceUri));
        } catch (IOException e) {
            e.printStackTrace();
        }
        DataSource.Factory factory = () -> rawResourceDataSource;
        return new ExtractorMediaSource.Factory(factory).createMediaSource(rawResourceUri);
    }

    /**
     * Always creates a new player, so any previous one must already be released. Within this class
     * it runs from onCreateView and from resumePlaying only when the field is null.
     */
    private void preparePlayer() {
        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector());
        // Repeat-all makes the single clip loop without end.
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        simpleExoPlayer.prepare(prepareMedia());
        simpleExoPlayer.setPlayWhenReady(true);
        playerView.setPlayer(simpleExoPlayer);
    }

    /**
     * Splits at the first '(': the text before it is bold, and the bracket and everything after
     * stay plain. For example, "Talk (Hall B)" becomes bold "Talk " followed by "(Hall B)". If
     * there is no '(', indexOf returns -1 and substring throws StringIndexOutOfBoundsException. A
     * bracket at index 0 gives an empty bold part.
     */
    private SpannableStringBuilder spannableBoldTitle(String title) {
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        int indexOfBracket = title.indexOf('(');
        String titleBold = title.substring(0, indexOfBracket);
        String titleSmall = title.substring(indexOfBracket);
        SpannableString boldTitle = new SpannableString(titleBold);
        SpannableString smallTitle = new SpannableString(titleSmall);
        boldTitle.setSpan(boldStyle, 0, boldTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(boldTitle).append(smallTitle);
        return spannableStringBuilder;

    }
}
