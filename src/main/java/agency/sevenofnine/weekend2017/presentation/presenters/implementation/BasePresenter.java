/*
 * Declares the subscribe and unsubscribe pair for a presenter's lifecycle.
 */
package agency.sevenofnine.weekend2017.presentation.presenters.implementation;

public interface BasePresenter {

  void subscribe();
  void unsubscribe();
}
