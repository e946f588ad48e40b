/*
 * Shared view contract for reporting an error and showing a loading state, with a flag for
 * pull-to-refresh loading.
 */
package agency.sevenofnine.weekend2017.presentation.views.implementation;

public interface BaseView {
    void showError(Throwable e);
    void showLoading(boolean pull_to_refresh);
}
