/*
 * Shows Info entries in three row layouts chosen purely by position: positions 0 and 1 use the
 * top-up layout, position 6 a banner, and the rest a standard info row. The banner shows its
 * English name and always opens id 10. Other rows show a localized title and subtitle and an asset
 * image, and open their own id. Because layouts differ, bindInfo null-checks every optional view.
 * Whatever binding hides or shows is reset in onViewRecycled so reused rows start clean.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.Info;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.views.communicators.InfoCommunicator;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.InfoViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

public class InfoAdapter extends RecyclerView.Adapter<InfoViewHolder> {

	/**
	 * These values are returned by getItemViewType and chosen in onCreateViewHolder, so each must
	 * map to one layout.
	 */
	private final int VIEWTYPE_TOPUP = 0;
	private final int VIEWTYPE_INFO = 1;
	private final int VIEWTYPE_404 = 2;

	private final Context context;
	private final InfoCommunicator infoCommunicator;
	private final LayoutInflater layoutInflater;
	private ImmutableList<Info> items = ImmutableList.of();


	public InfoAdapter(Context context, ImmutableList<Info> items, InfoCommunicator infoCommunicator) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		this.items = items;
		this.infoCommunicator = infoCommunicator;
		setHasStableIds(true);
	}

	@Override
	public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View view;
		final int layoutId;

		if (viewType == VIEWTYPE_TOPUP) {
			layoutId = R.layout.item_info_topup;
		} else if (viewType == VIEWTYPE_404) {
			layoutId = R.layout.item_info_404;
		} else {
			layoutId = R.layout.item_info;
		}

		view = layoutInflater.inflate(layoutId, parent, false);
		return new InfoViewHolder(view);
	}

	@Override
	public void onBindViewHolder(InfoViewHolder holder, int position) {
		Info info = items.get(position);

		// Top-up rows go through bindInfo too. Only the banner position uses bindBanner.
		if (getItemViewType(position) != VIEWTYPE_404) {
			bindInfo(holder, info);
		} else {
			bindBanner(holder, info);
		}
	}

	private void bindBanner(InfoViewHolder holder, Info info) {
		holder.textViewTitle.setText(info.nameEN());

		if (!TextUtils.isEmpty(info.imageUrl())) {
			Picasso.with(context)
					.load(String.format("file:///android_asset/%s", info.imageUrl()))
					.noFade()
					.into(holder.imageViewBackground);
		}

		// The banner opens id 10 whatever Info sits at this position.
		holder.itemView.setOnClickListener(view -> infoCommunicator.openById(10L));
	}

	private void bindInfo(InfoViewHolder holder, Info info) {
		holder.textViewTitle.setText(Weekend10App.language.equalsIgnoreCase("hr") ? info.nameHR() : info.nameEN());
		// The subtitle, top-up icon, like-us image and both root layouts exist only in some of the
		// three layouts, so each is touched only when the holder found it.
		if (holder.textViewSubtitle != null) {

			// Id 3 gets a fixed transport subtitle. All other rows get the language-specific
			// generic subtitle.
			if (info.id() == 3L) {
				holder.textViewSubtitle.setText(context.getString(R.string.label_transport_bus_subtitle));
			} else {
				holder.textViewSubtitle.setText(context.getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_info_subtitle_hr : R.string.label_info_subtitle_en));
			}
		}

		// Hiding the top-up icon for id 3 is undone in onViewRecycled. Without that, a reused row
		// would keep the icon hidden.
		if (holder.topUpIcon != null && info.id() == 3L) {
			holder.topUpIcon.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(info.imageUrl())) {
			Picasso.with(context)
					.load(String.format("file:///android_asset/%s", info.imageUrl()))
					.noFade()
					.into(holder.imageViewBackground);
		}

		// The like-us image is set explicitly in both branches, so visibility is correct even if a
		// row was bound without being recycled first.
		if (info.id() == 8L) {
			if (holder.imageViewLikeus != null) {
				holder.imageViewLikeus.setVisibility(View.VISIBLE);
			}
		} else {
			if (holder.imageViewLikeus != null) {
				holder.imageViewLikeus.setVisibility(View.GONE);
			}
		}

		// A layout may have rootLayout, rootLayoutTopup or both. Whichever exists opens this row's
		// id.
		if (holder.rootLayout != null) {
			holder.rootLayout.setOnClickListener(view -> infoCommunicator.openById(info.id()));
		}

		if (holder.rootLayoutTopup != null) {
			holder.rootLayoutTopup.setOnClickListener(view -> infoCommunicator.openById(info.id()));
		}
	}

	/**
	 * Restores the defaults that bindInfo may have changed: listeners cleared, like-us hidden,
	 * top-up icon visible again. It also cancels any pending asset load.
	 */
	@Override
	public void onViewRecycled(InfoViewHolder holder) {
		if (holder.rootLayout != null) {
			holder.rootLayout.setOnClickListener(null);
		}

		if (holder.rootLayoutTopup != null) {
			holder.rootLayoutTopup.setOnClickListener(null);
		}

		if (holder.imageViewLikeus != null) {
			holder.imageViewLikeus.setVisibility(View.GONE);
		}

		if (holder.topUpIcon != null && holder.topUpIcon.getVisibility() == View.GONE) {
			holder.topUpIcon.setVisibility(View.VISIBLE);
		}

		Picasso.with(context).cancelRequest(holder.imageViewBackground);
		super.onViewRecycled(holder);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).id();
	}

	@Override
	public int getItemViewType(int position) {
		// The type depends on position, not on the Info item. A list shorter than seven entries
		// therefore has no banner, and reordering items moves content between layouts.
		if (position == 0 || position == 1) {
			return VIEWTYPE_TOPUP;
		} else if (position == 6) {
			return VIEWTYPE_404;
		}

		return VIEWTYPE_INFO;
	}
}
