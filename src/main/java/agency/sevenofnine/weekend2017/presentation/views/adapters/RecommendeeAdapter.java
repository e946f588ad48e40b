/*
 * Shows recommended people in a RecyclerView as name, localized job title and a square avatar, and
 * opens their recommendations on tap. Binding loads each avatar from the remote media path. If
 * that load fails, the same built URL is looked up among the recommendee mappings read once in the
 * constructor, and a matching bundled asset is loaded instead. Recycling cancels the pending image
 * load and drops the click listener, so a reused row never gets another person's picture or
 * action.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.Mapping;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.domain.respositories.MappingRepository;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.utils.Router;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.SpeakerViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

public class RecommendeeAdapter extends RecyclerView.Adapter<SpeakerViewHolder> {

    private final Context context;
    private final LayoutInflater layoutInflater;
    private ImmutableList<Person> items = ImmutableList.of();
    /**
     * Avatar edge in pixels: half the screen width, used for both sides so that resize plus
     * centerCrop gives a square. A 1080-pixel-wide screen gives 540 by 540.
     */
    private final int size;
    private final Drawable placeholderDrawable;

    /**
     * Recommendee mappings, loaded once in the constructor and read only by the fallback lookup.
     */
    private ImmutableList<Mapping> mappings = ImmutableList.of();

    public RecommendeeAdapter(Context context, ImmutableList<Person> items) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
        this.size = context.getResources().getDisplayMetrics().widthPixels / 2;
        this.placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.speaker_missing);

        mappings = MappingRepository.getInstance(context).recommendees();

        // getItemId returns person.id(), so person ids must be distinct within the list for stable
        // ids to hold.
        setHasStableIds(true);
    }

    @Override
    public SpeakerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpeakerViewHolder(layoutInflater.inflate(R.layout.item_speaker, parent, false));
    }

    @Override
    public void onBindViewHolder(SpeakerViewHolder holder, int position) {
        Person person = items.get(position);

        holder.textViewName.setText(person.name());
        // Any language code other than hr, in any case, falls back to the English title.
        holder.textViewJob.setText(Weekend10App.language.equalsIgnoreCase("hr") ? person.jobTitleHR() : person.jobTitleEN());

        // With an empty image URL no request is made, and the avatar shows the placeholder.
        if (!TextUtils.isEmpty(person.imageUrl())) {
            Picasso.with(context).load(String.format("%smedia/%s", "https://conference-app.example/", person.imageUrl()))
                    .noFade()
                    .placeholder(placeholderDrawable)
                    .resize(size, size)
                    .centerCrop()
                    .into(holder.imageViewAvatar, new Callback() {
                        @Override
                        public void onSuccess() {
                            // nothing to do here
                        }

                        @Override
                        public void onError() {
                            // Runs only when the remote load fails; the avatar keeps the
                            // placeholder unless a bundled asset is found.
                            fallbackToAssetsIfFound(holder.imageViewAvatar, person);
                        }
                    });
        } else {
            // Cancelling first stops an earlier load started for a recycled view from replacing
            // the placeholder.
            Picasso.with(context).cancelRequest(holder.imageViewAvatar);
            holder.imageViewAvatar.setImageDrawable(placeholderDrawable);
        }

        // The lambda captures this row's person, so the listener is set again on every bind.
        holder.rootLayout.setOnClickListener(view -> Router.showRecommendations(context, person.id()));
    }

    @Override
    public void onViewRecycled(SpeakerViewHolder holder) {
        // Cancel the request tied to this ImageView so a late result cannot land in the row once
        // it shows another person.
        Picasso.with(context).cancelRequest(holder.imageViewAvatar);

        holder.rootLayout.setOnClickListener(null);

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

    private void fallbackToAssetsIfFound(ImageView imageView, Person person) {
        // Compares each mapping's link, ignoring case, with the same remote URL the bind step
        // built. The first match's id names the asset file, not the person id.
        Optional<Mapping> mappingOptional = Stream.of(mappings)
                .filter(item -> item.link().equalsIgnoreCase(String.format("%smedia/%s", "https://conference-app.example/", person.imageUrl())))
                .findFirst();

        if (mappingOptional.isPresent()) {
            Picasso.with(context).load(String.format("file:///android_asset/images/speakers/%s.jpg", mappingOptional.get().id())).noFade().placeholder(placeholderDrawable).resize(size, size).centerCrop().into(imageView);
        }
    }

}
