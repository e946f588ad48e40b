/*
 * Gives each repository subclass the shared scheduler provider, which is fetched when the subclass
 * is constructed.
 */
package agency.sevenofnine.weekend2017.domain.respositories.implementation;

import agency.sevenofnine.weekend2017.domain.schedulers.SchedulerProvider;

public abstract class BaseRepository {
    protected final SchedulerProvider schedulerProvider;

    protected BaseRepository() {
        this.schedulerProvider = SchedulerProvider.getInstance();
    }
}
