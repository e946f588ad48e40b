/*
 * Shows speakers in a RecyclerView with name, company or localized job title, and a square avatar.
 * A tap logs a speaker-details event and opens the speaker. Avatars load from the remote media
 * path. On failure, a speaker mapping with the same id, read once in the constructor, selects a
 * bundled asset named after the speaker id. Recycling cancels the image load, clears the avatar
 * and removes the click listener, so a row starts blank before it is bound again.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.Mapping;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.domain.respositories.MappingRepository;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.utils.FirebaseEventsHelper;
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

public class SpeakerAdapter extends RecyclerView.Adapter<SpeakerViewHolder> {

    private final Context context;
    private final LayoutInflater layoutInflater;
    private ImmutableList<Person> items = ImmutableList.of();
    /**
     * Half the screen width in pixels, used for both sides of the square avatar.
     */
    private final int size;
    private final Drawable placeholderDrawable;

    private ImmutableList<Mapping> mappings = ImmutableList.of();

    public SpeakerAdapter(Context context, ImmutableList<Person> items) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
        this.size = context.getResources().getDisplayMetrics().widthPixels / 2;
        this.placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.speaker_missing);

        mappings = MappingRepository.getInstance(context).speakers();

        // getItemId returns person ids, so they must be distinct within the list.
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
        // A non-empty company wins. Otherwise the job title is shown in the current language, and
        // anything but hr uses English.
        holder.textViewJob.setText(TextUtils.isEmpty(person.company()) ? (Weekend10App.language.equalsIgnoreCase("hr") ? person.jobTitleHR() : person.jobTitleEN()) : person.company());

        // With no image URL, no request is made and the avatar is left as it is.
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
                            // A failed remote load keeps the placeholder unless a bundled asset
                            // exists for this speaker.
                            fallbackToAssetsIfFound(holder.imageViewAvatar, person);
                        }
                    });
        }

        holder.rootLayout.setOnClickListener(view -> {
            FirebaseEventsHelper.Companion.getInstance().speakerDetails(person.id());
            Router.showSpeaker(context, person.id());
        });
    }

    @Override
    public void onViewRecycled(SpeakerViewHolder holder) {
        Picasso.with(context).cancelRequest(holder.imageViewAvatar);
        // Clearing the drawable stops the previous speaker's picture from showing in the reused
        // row.
        holder.imageViewAvatar.setImageDrawable(null);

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
        // A mapping with the same id only confirms that an asset exists. The file name is built
        // from the person id itself, so id 12 loads images/speakers/12.jpg from the assets.
        Optional<Mapping> mappingOptional = Stream.of(mappings)
                .filter(item -> item.id() == person.id())
                .findFirst();

        if (mappingOptional.isPresent()) {
            Picasso.with(context).load(String.format("file:///android_asset/images/speakers/%s.jpg", person.id())).noFade().placeholder(placeholderDrawable).resize(size, size).centerCrop().into(imageView);
        }
    }

}
