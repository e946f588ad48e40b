/*
 * Builds ViewPager pages for a lecture's people from one immutable list, with speakers first and
 * moderators after them. A page whose position is at or past the speaker count is a moderator
 * page: it shows the moderator label and routes to the moderator screen, while the others route to
 * the speaker screen. Each page is inflated in instantiateItem, added to the container and
 * returned as its own key, and destroyItem removes it again. Avatars load from a remote media path
 * and fall back to a bundled asset when the person's id appears in the speaker mappings.
 */
package agency.sevenofnine.weekend2017.presentation.views.adapters;

import agency.sevenofnine.weekend2017.data.models.presentation.Mapping;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.domain.respositories.MappingRepository;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.utils.Router;
import agency.sevenofnine.weekend2017.presentation.views.viewholders.PersonViewHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.annimon.stream.Stream;
import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import hr.apps.n982654.R;

public class PersonAdapter extends PagerAdapter {

    private ImmutableList<Person> items = ImmutableList.of();
    private ImmutableList<Mapping> mappings = ImmutableList.of();

    private final Context context;
    private final LayoutInflater layoutInflater;
    private final Drawable placeholderDrawable;

    /**
     * Avatar size in pixels, used for both resize dimensions in the remote and asset loads.
     */
    private final int size;

    /**
     * Boundary index between the two groups. Example: with 2 speakers and 1 moderator, items is
     * [S0, S1, M0], sizeSpeakers is 2, and only position 2 counts as a moderator.
     */
    private final int sizeSpeakers;

    public PersonAdapter(Context context, ImmutableList<Person> moderators, ImmutableList<Person> speakers) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);

        // Speakers must come before moderators, because instantiateItem decides the role only by
        // comparing the position with sizeSpeakers.
        items = new ImmutableList.Builder<Person>()
                .addAll(speakers)
                .addAll(moderators)
                .build();

        this.sizeSpeakers = speakers.size();

        this.size = context.getResources().getDimensionPixelSize(R.dimen.height_person_avatar);

        mappings = MappingRepository.getInstance(context).speakers();

        placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.speaker_missing);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The inflated page View is itself the key object that instantiateItem returns.
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = layoutInflater.inflate(R.layout.item_person, container, false);
        final PersonViewHolder holder = new PersonViewHolder(view);
        final Person item = items.get(position);
        final boolean isModerator = position >= sizeSpeakers;

        holder.textViewName.setText(item.name());
        holder.textViewJob.setText(item.company());
        holder.textViewModeratorLabel.setVisibility(isModerator ? View.VISIBLE : View.GONE);
        // The label text is set on every page, but it is only visible on moderator pages.
        holder.textViewModeratorLabel.setText(String.format("%s", context.getString(Weekend10App.language.equalsIgnoreCase("hr")
                ? R.string.label_lecture_moderator_hr : R.string.label_lecture_moderator_en)));

        // With an empty imageUrl, no request is made and the avatar view is left as inflated.
        if (!TextUtils.isEmpty(item.imageUrl())) {
            Picasso.with(context)
                    .load(String.format("%smedia/%s", "https://events.example/", item.imageUrl()))
                    .placeholder(placeholderDrawable)
                    .resize(size, size)
                    .centerInside()
                    .into(holder.imageViewAvatar, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // item is captured per page, so the fallback uses this page's person
                            // id.
                            fallbackToAssetsIfFound(holder.imageViewAvatar, item);
                        }
                    });
        }

        if (isModerator) {
            holder.rootLayout.setOnClickListener(view1 -> Router.showModerator(context, item.id(), true));
        } else {
            holder.rootLayout.setOnClickListener(view1 -> Router.showSpeaker(context, item.id(), true));
        }

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts to CardView, so the root of item_person must be a CardView, or this throws
        // ClassCastException.
        container.removeView((CardView) object);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes three quarters of the pager width, so part of the next page shows beside
        // it.
        return 0.75f;
    }

    private void fallbackToAssetsIfFound(ImageView view, Person person) {
        // Same id lookup as the location fallback, but against speaker mappings and the speakers
        // asset folder. With no match, nothing is loaded.
        if (Stream.of(mappings).filter(value -> value.id() == person.id()).findFirst().isPresent()) {
            Picasso.with(context)
                    .load(String.format("file:///android_asset/images/speakers/%s.jpg", person.id()))
                    .noFade()
                    .placeholder(placeholderDrawable)
                    .resize(size, size)
                    .centerInside()
                    .into(view);
        }
    }
}
