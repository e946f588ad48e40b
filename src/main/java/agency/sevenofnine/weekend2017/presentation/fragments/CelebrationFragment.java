/*
 * Plays a one-off celebration screen. A balloon image rises when the view opens, can be dragged,
 * and bursts where the finger lifts. Confetti then streams from just above the top edge, a candles
 * image rises, and a few seconds later the screen closes itself. Closing always goes through
 * onCloseClicked. It first writes firstRun(false) through UserRepository and then finishes the
 * activity, unless onPause has already disposed the CompositeDisposable, in which case it finishes
 * straight away.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.domain.respositories.UserRepository;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import hr.apps.n982654.R;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class CelebrationFragment extends BaseFragment implements View.OnTouchListener {

    //region Variables

    public static final String TAG = "CelebrationFragment";

    /**
     * Offset between the view's position and the finger's raw screen position, captured on
     * ACTION_DOWN, so the grabbed point stays under the finger while dragging.
     */
    private float dX;
    private float dY;

    /**
     * Created in onCreateView and disposed in onPause. onCloseClicked also reads it as a "paused"
     * flag.
     */
    private CompositeDisposable disposable;
    /**
     * Built once in setupKonfetti and only started later by runConfetti.
     */
    private ParticleSystem particleSystem;


    //endregion


    //region Views

    @BindView(R.id.root_layout)
    public RelativeLayout container;

    @BindView(R.id.konfetti_view)
    public KonfettiView konfettiView;

    @BindView(R.id.imageview_baloons)
    public ImageView imageViewBaloons;

    @BindView(R.id.imageview_candles)
    public ImageView imageViewCandles;

    //endregion


    //region Constructor

    public CelebrationFragment() {
        // Required empty constructor
    }

    public static CelebrationFragment newInstance() {
        return new CelebrationFragment();
    }

    //endregion


    //region Fragment lifecycle

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_celebration, container, false);

        super.bind(this, view);

        // A fresh composite is needed each time the view is built, because a disposed
        // CompositeDisposable disposes anything added to it immediately.
        disposable = new CompositeDisposable();

        // These calls need the views bound just above. The balloon gets its touch listener before
        // it starts moving.
        setupKonfetti();
        setupBaloons();
        moveBaloons();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a pending autoFinish timer or firstRun write, so nothing closes the activity
        // while it is paused.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    //endregion


    //region onTouch

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Example: a view at x=100 grabbed at rawX=150 gives dX=-50. A later move to
                // rawX=300 puts the view at x=250.
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                view.setX(event.getRawX() + dX);
                view.setY(event.getRawY() + dY);
                break;
            // Any release bursts the balloon, including a tap with no movement.
            case MotionEvent.ACTION_UP:
                Log.i(TAG, view.getX() + " --- " + view.getY());
                explodeBaloons(view.getX(), view.getY());
                break;
            default:
                // Other actions such as ACTION_CANCEL are not consumed.
                return false;
        }

        return true;
    }

    //endregion


    //region onClick

    @OnClick({
            R.id.button_close
    })
    public void onCloseClicked() {
        // After onPause the firstRun flag is not written and the activity just finishes.
        if (disposable.isDisposed()) {
            activityFinish();
        } else {
            // The activity finishes only once the firstRun(false) write completes.
            disposable.add(UserRepository.getInstance(getContext())
                    .firstRun(false)
                    .subscribe(this::activityFinish));
        }
    }

    //endregion


    //region Animations

    private void setupKonfetti() {
        // Particles fly in every direction (0 to 359 degrees) and fade within 2 s. setPosition
        // spans x from -50 to screen width + 50 at a fixed y of -50, so they start just above the
        // top edge and slightly wider than the screen.
        particleSystem = konfettiView.build()
                .addColors(
                        Color.parseColor("#f6e0c1"),
                        Color.parseColor("#f4d4a4"),
                        Color.parseColor("#e9a537"),
                        ContextCompat.getColor(getContext(), R.color.colorPrimary),
                        ContextCompat.getColor(getContext(), R.color.colorPrimaryDark),
                        ContextCompat.getColor(getContext(), R.color.colorSecondary),
                        ContextCompat.getColor(getContext(), R.color.colorSecondary_30),
                        ContextCompat.getColor(getContext(), R.color.colorAccent)
                )
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT)
                .addSizes(
                        new Size(14, 14f),
                        new Size(12, 12f),
                        new Size(10, 10f),
                        new Size(8, 8f),
                        new Size(6, 6f)
                )
                .setPosition(-50f, getResources().getDisplayMetrics().widthPixels + 50f, -50f, -50f);
    }

    private void setupBaloons() {
        imageViewBaloons.setPivotX(0.5f);
        imageViewBaloons.setPivotY(0.5f);

        imageViewBaloons.setOnTouchListener(this);
    }

    private void moveBaloons()
    {
        // Rises by half the screen height, using integer division (e.g. 1920 px gives -960), over
        // 1375 ms while slowing down.
        imageViewBaloons.animate()
                .translationY(-getResources().getDisplayMetrics().heightPixels / 2)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(1375)
                .start();
    }

    private void explodeBaloons(float x, float y)
    {
        imageViewBaloons.setPivotX(x);
        imageViewBaloons.setPivotY(y);

        // Scales up tenfold and fades out in 100 ms around the new pivot. Only then does
        // runConfetti remove the balloon.
        imageViewBaloons.animate()
                .scaleX(10f)
                .scaleY(10f)
                .alpha(0f)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(100)
                .withEndAction(this:: runConfetti)
                .start();

        // Candles wait 2225 ms and then rise for another 2225 ms, so they settle about 4.45 s
        // after the burst and trigger autoFinish.
        imageViewCandles.animate()
                .alpha(1f)
                .setStartDelay(2225L)
                .translationY(-getResources().getDisplayMetrics().heightPixels / 2)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(2225L)
                .withEndAction(this::autoFinish)
                .start();
    }

    private void runConfetti()
    {
        // Removing the balloon from the layout also ends its touch handling.
        container.removeView(imageViewBaloons);

        // Emits 400 particles per second for 3000 ms.
        particleSystem.stream(400, 3000L);
    }

    private void autoFinish()
    {
        // The timer is added to the disposable so that onPause cancels the automatic close.
        disposable.add(Completable.timer(3L, TimeUnit.SECONDS).subscribe(this::onCloseClicked));
    }

    //endregion


    //region Helper methods

    private void activityFinish() {
        getActivity().finish();
    }

    //endregion
}
