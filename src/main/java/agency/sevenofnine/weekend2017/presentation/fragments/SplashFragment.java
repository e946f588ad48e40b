/*
 * Plays a looping splash video with a logo animation, then either asks the user for a language or
 * moves on. onCreateView switches to fullscreen, prepares the video and animations, calls
 * presenter.maybeInit and starts both. When the company-logo animation ends, the presenter is
 * asked for the language, and onLanguage shows the picker if it is empty or else sets the app-wide
 * language and tells the host to show the main screen. Choosing a language records a Firebase
 * event and goes through the presenter, which answers through onLanguageSelected.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.SplashContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.SplashPresenter;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;
import agency.sevenofnine.weekend2017.presentation.views.communicators.MainCommunicator;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import hr.apps.n982654.R;

public class SplashFragment extends BaseFragment<SplashContract.Presenter> implements SplashContract.View, Animation.AnimationListener {

    public static final String TAG = SplashFragment.class.getSimpleName();

    @BindView(R.id.videoview) public VideoView videoView;
    @BindView(R.id.imageview_logo_title) public ImageView imageViewLogoTitle;
    @BindView(R.id.imageview_logo_subtitle) public ImageView imageViewLogoSubtitle;
    @BindView(R.id.imageview_date_place) public ImageView imageViewDatePlace;
    @BindView(R.id.layout_company_logo) public RelativeLayout layoutCompanyLogo;
    @BindView(R.id.layout_language) public LinearLayout layoutLanguage;

    /**
     * Set only when the host implements MainCommunicator and cleared in onDetach; both language
     * callbacks call it.
     */
    private MainCommunicator mainCommunicator;

    /**
     * With shareInterpolator false, each child keeps its own interpolator.
     */
    private final AnimationSet animationSetSplash = new AnimationSet(false);

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof MainCommunicator) {
            mainCommunicator = (MainCommunicator) context;
        }
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SplashPresenter(getContext(), this);
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        super.bind(this, view);
        // Hides the status bar; onDestroyView restores it.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        setupVideoView();
        setupLogo();

        // Init runs before the video and animations start.
        presenter.maybeInit();

        videoView.start();
        animationSetSplash.start();

        return view;
    }

    @Override public void onDestroyView() {
        // Playback stops and the system UI is restored before the view is torn down.
        videoView.stopPlayback();
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        super.onDestroyView();
    }

    @Override public void onDetach() {
        super.onDetach();
        mainCommunicator = null;
    }

    @Override public void showError(final Throwable t) {
        Log.e(TAG, t.getMessage(), t);
    }

    @Override public void onLanguage(final String language) {
        Log.i(TAG, language);
        // A null or empty language means none was reported, so the picker is shown instead of
        // moving on.
        if (TextUtils.isEmpty(language)) {
            showLanguageLayout();
        } else {
            Weekend10App.language = language;
            mainCommunicator.showMain();
        }
    }

    @Override public void onLanguageSelected(final String language) {
        Weekend10App.language = language;
        mainCommunicator.showMain();
    }

    @Override public void onAnimationStart(final Animation animationSetSplash) {}

    /**
     * Only the company-logo animation has this listener, so the language is queried once, when
     * that animation ends.
     */
    @Override public void onAnimationEnd(final Animation animationSetSplash) {
        presenter.language();
    }

    @Override public void onAnimationRepeat(final Animation animationSetSplash) { }

    @OnClick(R.id.button_croatian) public void onCroatianClicked() {
        selectLanugage("hr");
    }

    @OnClick(R.id.button_english) public void onEnglishClicked() {
        selectLanugage("en");
    }

    @Override public void showLoading(final boolean isLoading) { }

    private void setupVideoView() {
        // Pivots at the screen centre so any scaling of the video happens around the middle.
        videoView.setPivotX(Math.round(getResources().getDisplayMetrics().widthPixels / 2f));
        videoView.setPivotY(Math.round(getResources().getDisplayMetrics().heightPixels / 2f));
        // Looping can only be turned on once the media player is prepared.
        videoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));
        // Builds a resource URI from the package name and the raw resource id.
        videoView.setVideoURI(Uri.parse(String.format("android.resource://%s/%s", getActivity().getPackageName(), R.raw.splash)));
    }

    private void setupLogo() {
        Animation bladeTopLeftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blade_top_left);
        Animation bladeTopRightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blade_top_right);
        Animation bladeBottomLeftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blade_bottom_left);
        Animation bladeBottomRightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blade_bottom_right);
        Animation logoTitleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.logo_title);
        Animation logoSubtitleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.logo_subtitle);
        Animation datePlaceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.date_place);
        Animation companyLogoAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.company_logo);

        // setAnimation attaches without starting; starting the set starts these too, while the
        // four blade animations are added only to the set.
        imageViewLogoTitle.setAnimation(logoTitleAnimation);
        imageViewLogoSubtitle.setAnimation(logoSubtitleAnimation);
        imageViewDatePlace.setAnimation(datePlaceAnimation);
        layoutCompanyLogo.setAnimation(companyLogoAnimation);

        animationSetSplash.addAnimation(bladeTopLeftAnimation);
        animationSetSplash.addAnimation(bladeTopRightAnimation);
        animationSetSplash.addAnimation(bladeBottomLeftAnimation);
        animationSetSplash.addAnimation(bladeBottomRightAnimation);
        animationSetSplash.addAnimation(logoTitleAnimation);
        animationSetSplash.addAnimation(logoSubtitleAnimation);
        animationSetSplash.addAnimation(datePlaceAnimation);
        animationSetSplash.addAnimation(companyLogoAnimation);

        companyLogoAnimation.setAnimationListener(this);
    }

    /**
     * The picker is made visible before its entry animation starts.
     */
    private void showLanguageLayout() {
        layoutLanguage.setVisibility(View.VISIBLE);
        Animation languageLayoutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.language_layout);
        layoutLanguage.startAnimation(languageLayoutAnimation);
    }

    /**
     * The event is recorded before the presenter handles the selection.
     */
    private void selectLanugage(final String language) {
        FirebaseEventsHelper.Companion.getInstance().eventLanguageSelected(language);
        presenter.selectLanguage(language);
    }
}
