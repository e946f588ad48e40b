/*
 * Connects a SpeakerFragment to its inflated view. The constructor looks up each required view by
 * id, casts it into the fragment's public field, and wires the two social buttons to
 * onTwitterClicked and onLinkedinClicked through debouncing listeners. unbind undoes this once: it
 * nulls the fragment's fields and removes the click listeners, and a second call throws.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.R;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpeakerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses a null value to detect a repeated call.
     */
    private SpeakerFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View view2131296335;
    private View view2131296323;

    public SpeakerFragment_ViewBinding(final SpeakerFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails when the view is missing or has the wrong type; the quoted text names
        // the field in the error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textViewTitle'", TextView.class);
        target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'imageViewAvatar'", ImageView.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'textViewName'", TextView.class);
        target.textViewJob = Utils.findRequiredViewAsType(source, R.id.textview_job, "field 'textViewJob'", TextView.class);
        // The button is fetched untyped first so the same view both gets the click listener and is
        // cast into the field.
        view = Utils.findRequiredView(source, R.id.button_twitter, "field 'buttonTwitter' and method 'onTwitterClicked'");
        target.buttonTwitter = Utils.castView(view, R.id.button_twitter, "field 'buttonTwitter'", ImageButton.class);
        view2131296335 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(final View p0) {
                target.onTwitterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_linkedin, "field 'buttonLinkedin' and method 'onLinkedinClicked'");
        target.buttonLinkedin = Utils.castView(view, R.id.button_linkedin, "field 'buttonLinkedin'", ImageButton.class);
        view2131296323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(final View p0) {
                target.onLinkedinClicked();
            }
        });
        target.textViewAbout = Utils.findRequiredViewAsType(source, R.id.textview_about, "field 'textViewAbout'", TextView.class);
        target.recyclerViewLectures = Utils.findRequiredViewAsType(source, R.id.recyclerview_lectures, "field 'recyclerViewLectures'", RecyclerView.class);
    }

    @Override public void unbind() {
        SpeakerFragment target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textViewTitle = null;
        target.imageViewAvatar = null;
        target.textViewName = null;
        target.textViewJob = null;
        target.buttonTwitter = null;
        target.buttonLinkedin = null;
        target.textViewAbout = null;
        target.recyclerViewLectures = null;

        // Removing the listeners stops the views from keeping a reference to the fragment.
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131296323.setOnClickListener(null);
        view2131296323 = null;
    }
}
