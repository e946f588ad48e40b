/*
 * Lists stage filters for one schedule day, with a synthetic "all" entry placed first, and marks
 * the selected stage with a check icon and a heavier font. Tapping a row stores that stage id as
 * selected and passes it to FilterCommunicator. Labels follow Weekend10App.language, and ids
 * double as stable item ids.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.views.communicators.FilterCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.FilterViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
	private final int day;
	private final Context context;
	private final LayoutInflater layoutInflater;
	private final FilterCommunicator filterCommunicator;
	private ImmutableList<Stage> items = ImmutableList.of();
	/**
	 * Holds a stage id, not a position. The constructor overwrites the -1 default with the
	 * caller's filterId.
	 */
	private long selecteditemId = -1L;

	public FilterAdapter(Context context, ImmutableList<Stage> items, long filterId, FilterCommunicator filterCommunicator, int day) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		// Prepending Stage.ALL makes position 0 the "all" entry and shifts every given stage down
		// by one. Its id must not clash with a real stage id, because ids are used as stable ids.
		this.items = new ImmutableList.Builder<Stage>().add(Stage.ALL()).addAll(items).build();
		this.selecteditemId = filterId;
		this.filterCommunicator = filterCommunicator;
		this.day = day;
		setHasStableIds(true);
	}

	@Override
	public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new FilterViewHolder(layoutInflater.inflate(R.layout.item_stage_filter, parent, false));
	}

	@Override
	public void onBindViewHolder(FilterViewHolder holder, int position) {
		Stage stage = items.get(position);

		String labelFilter = Weekend10App.language.equalsIgnoreCase("hr") ? stage.nameHR() : stage.nameEN();

		// Only stage id 7, and only when this adapter was built for day 1, gets the extra by_pp
		// string appended after its name.
		if (stage.id() == 7L && day == 1) {
			labelFilter = String.format("%s %s", labelFilter, context.getString(R.string.by_pp));
		}

		// The selected row gets the ExtraBold font and the others SemiBold. Both choices are
		// applied on every bind, so a recycled row never keeps the wrong weight.
		CalligraphyUtils.applyFontToTextView(context, holder.textViewTitle, stage.id() == selecteditemId ? "fonts/OpenSans-ExtraBold.ttf" : "fonts/OpenSans-SemiBold.ttf");
		holder.textViewTitle.setText(labelFilter);
		holder.imageViewCheck.setVisibility(stage.id() == selecteditemId ? View.VISIBLE : View.INVISIBLE);
		// The listener updates selecteditemId and notifies the communicator but does not rebind
		// any rows. The check mark and font move only when rows are bound again.
		holder.rootLayout.setOnClickListener(view -> {
			selecteditemId = stage.id();
			filterCommunicator.filter(selecteditemId);
		});
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).id();
	}
}
