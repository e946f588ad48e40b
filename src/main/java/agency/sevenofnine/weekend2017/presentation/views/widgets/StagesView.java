/*
 * Shows a location icon beside a wrapped, comma-separated list of stage names in which each name
 * is a tappable span. addStages builds the text: names are picked in Croatian or English by the
 * app language, joined, then every match of each name gets a span holding that Stage. Tapping a
 * span reports its Stage to the listener set through setOnStageClickListener, if any. The icon and
 * text view are created once in init, and every constructor calls it.
 */
package agency.sevenofnine.weekend2017.presentation.views.widgets;

import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Joiner;

import hr.apps.n982654.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StagesView extends LinearLayout {
	private AppCompatImageView locationIcon;
	private TextView textView;
	private OnStagesClickListener clickListener;

	public StagesView(Context context) {
		super(context);
		init();
	}

	public StagesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public StagesView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public void addStages(List<Stage> stages) {
		// Croatian names are used only when the app language is "hr", compared ignoring case; any
		// other value falls back to English.
		List<String> stagesString = convertStagesToString(stages, Weekend10App.language.equalsIgnoreCase("hr"));

		String stageNamesSeparated = Joiner.on(", ").join(stagesString);
		stageNamesSeparated = stageNamesSeparated.trim();

		// stagesString keeps the same order as stages, so index i in both lists refers to the same
		// stage when spans are built.
		SpannableString spannableString = createSpannable(stagesString, stages, stageNamesSeparated);

		textView.setText(spannableString);
	}

	private List<String> convertStagesToString(final List<Stage> stages, final boolean croatian) {
		List<String> stagesList = new ArrayList<>(stages.size());

		for (Stage stage : stages) {
			if (croatian) {
				stagesList.add(stage.nameHR().trim());
			} else {
				stagesList.add(stage.nameEN().trim());
			}
		}

		return stagesList;
	}

	private SpannableString createSpannable(final List<String> stagesStringList, final List<Stage> stages, final String stageNamesSeparated) {
		SpannableString result = new SpannableString(stageNamesSeparated);

		for (int i = 0; i < stages.size(); i++) {
			// Quoting treats the name literally, and the word-boundary markers stop a match inside
			// a longer word; for "Main, Club" the name "Main" matches only at offsets 0 to 4.
			Pattern pattern = Pattern.compile("\\b" + Pattern.quote(stagesStringList.get(i)) + "\\b");

			Matcher matcher = pattern.matcher(stageNamesSeparated);

			// Every occurrence gets a span, so a name that appears twice in the joined text is
			// tappable in both places and each reports the same Stage.
			while (matcher.find()) {
				result.setSpan(new CustomClickableSpan(stages.get(i)), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return result;
	}

	private void init(){
		setClipChildren(false);
		setClipToPadding(false);

		setBaselineAligned(false);
		// Icon is added before the text view, so it sits first in the row; the margins leave no
		// top gap.
		setIcon();
		setTextView();
	}

	private void setIcon(){
		locationIcon = new AppCompatImageView(getContext());
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int margin = getResources().getDimensionPixelSize(R.dimen.margin_small);
		locationIcon.setImageResource(R.drawable.vector_location);
		lp.setMargins(margin,0, margin, margin);

		locationIcon.setLayoutParams(lp);
		addView(locationIcon);
	}
	private void setTextView(){
		textView = new TextView(getContext(), null, 0);
		TextViewCompat.setTextAppearance(textView, R.style.TextStage);
		final LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		textView.setGravity(Gravity.FILL);
		// Without a link movement method the text view would not pass touches to the clickable
		// spans, and onClick would never run.
		textView.setMovementMethod(LinkMovementMethod.getInstance());

		// Line height is the default spacing scaled by 1.2, plus the dimension's pixel amount.
		textView.setLineSpacing(getResources().getDimensionPixelSize(R.dimen.stages_line_spacing), 1.2f);

		textView.setSingleLine(false);
		textView.setHorizontallyScrolling(false);
		textView.setVerticalScrollBarEnabled(false);
		addView(textView, lp);
	}

	public void setOnStageClickListener(OnStagesClickListener clickListener) {
		this.clickListener = clickListener;
	}

	private class CustomClickableSpan extends ClickableSpan {
		private Stage stage;

		public CustomClickableSpan(Stage stage) {
			super();
			this.stage = stage;
		}

		@Override
		public void updateDrawState(final TextPaint tp) {
			super.updateDrawState(tp);
			// The font is loaded from assets each time a span's draw state is updated.
			Typeface normal = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Bold.ttf");
			Typeface typeface = Typeface.create(normal, Typeface.NORMAL);
			tp.setTypeface(typeface);
			tp.setUnderlineText(false);
			tp.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
		}

		@Override
		public void onClick(final View widget) {
			// With no listener set, taps on stage names are ignored.
			if (clickListener != null) {
				clickListener.onStageClicked(stage);
			}
		}

	}

	public interface OnStagesClickListener {
		void onStageClicked(Stage stage);
	}
}
