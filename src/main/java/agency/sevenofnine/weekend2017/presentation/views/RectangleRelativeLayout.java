/*
 * Forces the layout's height from its width: each measure pass discards the incoming height spec
 * and measures with half the width instead.
 */
package agency.sevenofnine.weekend2017.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout with height equal to half of its width
 */
public class RectangleRelativeLayout extends RelativeLayout {
	public RectangleRelativeLayout(Context context) {
		super(context);
	}

	public RectangleRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RectangleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec's mode is kept, so an EXACTLY 600 width yields an EXACTLY 300 height, and
		// AT_MOST 600 caps height at 300.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				MeasureSpec.getSize(widthMeasureSpec) / 2, MeasureSpec.getMode(widthMeasureSpec)));
	}
}
