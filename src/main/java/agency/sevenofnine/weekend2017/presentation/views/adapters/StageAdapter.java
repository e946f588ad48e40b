/*
 * Binds a list of stages to RecyclerView rows and highlights the row whose stage id equals
 * selectedStageId. onBindViewHolder sets, for each row, the selector background, the number and
 * title colours, and either a number or an icon. Ids 100 and 200 show an icon and a fixed label in
 * place of the stage number and name. A row click reports the id to the StageCommunicator, stores
 * it as the new selection and rebinds every row. onViewRecycled resets selection, listener,
 * visibility and number styling before a holder is reused.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.views.communicators.StageCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.StageViewHolder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

/**
 * Adapter for the StageViewHolder
 */
public class StageAdapter extends RecyclerView.Adapter<StageViewHolder> {
    // Fields
    private final Context context;
    private final LayoutInflater layoutInflater;

    /**
     * Starts empty and is replaced by the constructor argument; the bind methods, getItemCount and
     * getItemId all index into this list.
     */
    private ImmutableList<Stage> items = ImmutableList.of();
    private final StageCommunicator stageCommunicator;

    /**
     * Compared with each stage id on every bind and overwritten on each click, so at most one row
     * looks selected when stage ids are distinct; the constructor always replaces the -1 start
     * value.
     */
    private long selectedStageId = -1L;

    public StageAdapter(final Context context,
                        final ImmutableList<Stage> items,
                        final StageCommunicator stageCommunicator,
                        final long selectedStageId) {
        // Initialize fields
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);

        this.items = items;
        this.stageCommunicator = stageCommunicator;
        this.selectedStageId = selectedStageId;

        // Must run before the adapter is attached, because RecyclerView rejects the change once
        // observers are registered; getItemId returns stage ids, so these need to be unique across
        // the list.
        setHasStableIds(true);
    }

    @Override public StageViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so layout params are resolved.
        return new StageViewHolder(layoutInflater.inflate(R.layout.item_stage_map, parent, false));
    }

    @Override public void onBindViewHolder(final StageViewHolder holder, final int position) {
        // Fetch data
        final Stage stage = items.get(position);

        // Set background
        holder.rootLayout.setBackground(
                ContextCompat.getDrawable(
                        context,
                        R.drawable.background_item_stage_selector)
        );

        // Set if item selected:
        holder.rootLayout.setSelected(stage.id() == selectedStageId);

        // Set views
        holder.textViewNumber.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // The number badge uses a different shape when selected; onViewRecycled puts back the
        // unselected shape.
        holder.textViewNumber.setBackground(
                ContextCompat.getDrawable(
                        context,
                        stage.id() == selectedStageId ?
                                R.drawable.shape_background_stage_number_selected :
                                R.drawable.shape_background_stage_number_unselected)
        );

        holder.textViewTitle.setTextColor(
                ContextCompat.getColor(
                        context,
                        stage.id() == selectedStageId ?
                                R.color.white : R.color.font_gray));

        // Ids 100 and 200 are special rows that hide the number and reuse imageViewTopup for their
        // icon, with a fixed string label in place of the stage name.
        if (stage.id() == 100L) {
            // Top-up stage
            holder.textViewNumber.setVisibility(View.INVISIBLE);
            holder.imageViewTopup.setImageResource(R.drawable.ic_topup);
            holder.imageViewTopup.setVisibility(View.VISIBLE);
            holder.textViewTitle.setText(context.getString(R.string.label_topup));
        } else if (stage.id() == 200L) {
            // WC stage
            holder.textViewNumber.setVisibility(View.INVISIBLE);
            holder.imageViewTopup.setVisibility(View.VISIBLE);
            holder.imageViewTopup.setImageResource(R.drawable.ic_wc);
            holder.textViewTitle.setText(context.getString(R.string.label_wc));
            // Replaces the background set at the top of the method; the selected flag set earlier
            // still applies to the new selector.
            holder.rootLayout.setBackground(
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.background_item_stage_wc_selector)
            );
        } else {
            // The number must be made visible again here because onViewRecycled and the special
            // branches hide it.
            holder.textViewNumber.setText(String.valueOf(stage.number()));
            holder.textViewNumber.setVisibility(View.VISIBLE);
            holder.imageViewTopup.setVisibility(View.INVISIBLE);
            // Only a language code equal to "hr", ignoring case, gets the Croatian name; any other
            // value falls back to English.
            holder.textViewTitle
                    .setText(Weekend10App.language.equalsIgnoreCase("hr") ?
                            stage.nameHR() : stage.nameEN());
        }

        // Must come after the branch above, which has just set the plain WC icon; when the WC row
        // is selected, this swaps in the highlighted icon.
        if (selectedStageId == 200 && stage.id() == 200)
            holder.imageViewTopup.setImageResource(R.drawable.ic_wc_selected);

        // Set listener on item
        holder.rootLayout.setOnClickListener(
                view -> {
                    stageCommunicator.show(stage.id());

                    // Refresh state
                    selectedStageId = stage.id();
                    // Both the previously and the newly selected rows change, and the old position
                    // is not tracked, so every row is rebound.
                    notifyDataSetChanged();
                });
    }

    @Override public void onViewRecycled(StageViewHolder holder) {
        // Clears the state a holder could carry from its previous stage; onBindViewHolder sets all
        // of it again on the next bind.
        holder.rootLayout.setSelected(false);
        holder.rootLayout.setOnClickListener(null);
        holder.imageViewTopup.setVisibility(View.INVISIBLE);
        holder.textViewNumber.setVisibility(View.INVISIBLE);
        holder.textViewNumber.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        holder.textViewNumber.setBackground(
                ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_background_stage_number_unselected)
        );
        super.onViewRecycled(holder);
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(final int position) {
        return items.get(position).id();
    }
}
