/*
 * Image button that hands its width spec to the standard measurement for both dimensions, so
 * height follows the width constraint and any height constraint from the parent is discarded.
 */
package agency.sevenofnine.weekend2017.presentation.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * Custom image button that has width and height equal
 */
public class SquareImageButton extends AppCompatImageButton {
    public SquareImageButton(Context context) {
        super(context);
    }

    public SquareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width of 48px, both passed specs are exactly 48px, so the button is
        // measured 48px by 48px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
