/*
 * Lazily creates one provider that hands out four RxJava schedulers: computation, io, a new-thread
 * scheduler exposed as network, and the Android main thread. The constructor is private, so
 * callers reach it only through getInstance. Each scheduler is looked up once, when the instance
 * is built, and every later call returns that same object.
 */
package agency.sevenofnine.weekend2017.domain.schedulers;

import agency.sevenofnine.weekend2017.domain.schedulers.implementation.BaseSchedulerProvider;

import android.support.annotation.NonNull;

import com.github.dmstocking.optional.java.util.Optional;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements BaseSchedulerProvider {
    /**
     * Empty until the first getInstance call, which stores the new provider so that later calls
     * reuse it.
     */
    private static Optional<SchedulerProvider>           INSTANCE      = Optional.empty();
    @NonNull private final Scheduler                     computation   = Schedulers.computation();
    @NonNull private final Scheduler                     io            = Schedulers.io();
    /**
     * The newThread scheduler starts a fresh thread for each unit of work instead of drawing from
     * a pool.
     */
    @NonNull private final Scheduler                     network       = Schedulers.newThread();
    @NonNull private final Scheduler                     ui            = AndroidSchedulers.mainThread();

    public static SchedulerProvider getInstance() {
        if(!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new SchedulerProvider());
        }
        return INSTANCE.get();
    }

    private SchedulerProvider() {}

    @NonNull
    @Override
    public Scheduler computation() { return computation; }

    @NonNull
    @Override
    public Scheduler io() { return io; }

    @NonNull
    @Override
    public Scheduler network() { return network; }

    @NonNull
    @Override
    public Scheduler ui() { return ui; }
}
