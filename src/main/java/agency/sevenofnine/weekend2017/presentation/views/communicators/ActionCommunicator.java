/*
 * Parcelable callback for showing the star and filter actions or hiding every action.
 */
package agency.sevenofnine.weekend2017.presentation.views.communicators;

import android.os.Parcelable;

public interface ActionCommunicator extends Parcelable {
    void showStarAndFilter();
    void hideAll();
}
