/*
 * Image button that carries a plain checked flag which callers set and read. Nothing here changes
 * the image or toggles the flag on click.
 */
package agency.sevenofnine.weekend2017.presentation.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * Custom image button view that has possibility to be checked/unchecked
 */
public class ToggleImageButton extends AppCompatImageButton {
	/**
	 * Defaults to false and changes only through setChecked.
	 */
	private boolean checked = false;

	public ToggleImageButton(Context context) {
		super(context);
	}

	public ToggleImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ToggleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}
}
