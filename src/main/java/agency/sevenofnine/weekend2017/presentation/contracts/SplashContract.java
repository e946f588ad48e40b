/*
 * Declares a View and Presenter pair. maybeInit, language and selectLanguage are void calls, and
 * the View hears back a language string through onLanguage or onLanguageSelected.
 */
package agency.sevenofnine.weekend2017.presentation.contracts;

import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;
import agency.sevenofnine.weekend2017.presentation.views.implementation.BaseView;

public interface SplashContract {

    interface View extends BaseView {
        
        void onLanguage(String language);
        
        void onLanguageSelected(String language);
    }

    interface Presenter extends BasePresenter {

        void maybeInit();

        void language();
        
        void selectLanguage(String language);
    }
}
