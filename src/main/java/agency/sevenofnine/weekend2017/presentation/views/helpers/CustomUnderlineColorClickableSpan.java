/*
 * Clickable text span that paints its text in a fixed colour, with or without underline, and
 * forwards clicks to an optional listener. Colour and underline are fixed at construction, while
 * the listener can be set or replaced at any time through setListener.
 */
package agency.sevenofnine.weekend2017.presentation.views.helpers;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class CustomUnderlineColorClickableSpan extends ClickableSpan {
    private int color;
    private boolean useUnderline;
    private OnSpannableClickListener clickListener;

    public CustomUnderlineColorClickableSpan(int clr, boolean underline) {
        color = clr;
        useUnderline = underline;
    }

    @Override
    public void onClick(View widget) {
        // Clicks that arrive before setListener is called, or after null was passed to it, are
        // ignored.
        if (clickListener != null) {
            clickListener.onTextClicked();
        }
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // The superclass applies the default link styling first, so the underline and colour set
        // here override it.
        super.updateDrawState(ds);
        ds.setUnderlineText(useUnderline); // set to false to remove underline
        ds.setColor(color);
    }

    public void setListener(OnSpannableClickListener listener) {
        clickListener = listener;
    }

    public interface OnSpannableClickListener {
        void onTextClicked();
    }
}
