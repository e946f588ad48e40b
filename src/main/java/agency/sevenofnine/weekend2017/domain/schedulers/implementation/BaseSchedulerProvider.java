/*
 * Declares the four schedulers a provider must supply, so callers can depend on this contract
 * rather than on the singleton.
 */
package agency.sevenofnine.weekend2017.domain.schedulers.implementation;

import android.support.annotation.NonNull;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {
    @NonNull
    Scheduler computation();

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler network();

    @NonNull
    Scheduler ui();
}
