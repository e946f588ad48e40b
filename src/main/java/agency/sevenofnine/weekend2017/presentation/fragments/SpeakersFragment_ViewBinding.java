/*
 * Binds the single speaker list into SpeakersFragment and clears it on unbind; a second unbind
 * throws IllegalStateException.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SpeakersFragment_ViewBinding implements Unbinder {
    private SpeakersFragment target;

    public SpeakersFragment_ViewBinding(SpeakersFragment target, View source) {
        this.target = target;

        // Fails when the layout lacks this view or it is not a RecyclerView.
        target.recyclerViewSpeakers = Utils.findRequiredViewAsType(source, R.id.recyclerview_speakers, "field 'recyclerViewSpeakers'", RecyclerView.class);
    }

    @Override public void unbind() {
        SpeakersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewSpeakers = null;
    }
}
