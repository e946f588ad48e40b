/*
 * Converts a user profile in three steps. rawToRemote wraps a raw profile response in a
 * LinkedInResponse view that reads the raw object on each call. remoteToLocal copies that view
 * into a UserTableEntity for storage. localToPresentation turns a stored row into a User with
 * empty strings in place of missing text. The raw response does not supply the headline, positions
 * or public profile address, so after the first two steps the stored title and profile link are
 * empty strings.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.data.models.local.UserTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LinkedInPictureResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LinkedInPositionResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LinkedInResponse;
import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.ImageElement;
import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.LinkedInRawResponse;

import android.text.TextUtils;

import com.google.common.collect.ImmutableList;

public class UserConverter {
    /**
     * Nothing is copied up front: every accessor reads item when it is called. Each name accessor
     * expects the name object and its localized value to be present.
     */
    public LinkedInResponse rawToRemote(LinkedInRawResponse item) {
        return new LinkedInResponse() {
            @Override
            public String id() {
                return item.getId();
            }

            @Override
            public String email() {
                return item.getEmailAddress();
            }

            @Override
            public String firstName() {
                // Takes only the localized value of the first name.
                return item.getFirstName().getLocalized().getValue();
            }

            @Override
            public String lastName() {
                return item.getLastName().getLocalized().getValue();
            }

            @Override
            public LinkedInPictureResponse pictureUrls() {
                // A member without a picture has no picture container: remoteToLocal stores "".
                if (item.getProfilePicture() == null) {
                    return null;
                }
                return new LinkedInPictureResponse() {
                    @Override
                    public long total() {
                        // Casts the first display-image element to ImageElement and counts its
                        // identifiers; this expects the element list to hold at least one entry.
                        return ((ImageElement) item.getProfilePicture().getDisplayImage().getElements().get(0)).getIdentifier().size();
                    }

                    @Override
                    public ImmutableList<String> urls() {
                        // Copies the URLs of that same first element; remoteToLocal later stores
                        // only the first of them.
                        return ImmutableList.copyOf(((ImageElement) item.getProfilePicture().getDisplayImage().getElements().get(0)).listOfUrls());
                    }
                };
            }

            @Override
            public String headline() {
                // The headline is fixed empty, so remoteToLocal always writes "" as the title.
                return "";
            }

            @Override
            public LinkedInPositionResponse positions() {
                // No positions are provided, and remoteToLocal never reads this accessor.
                return null;
            }

            @Override
            public String publicProfileUrl() {
                // Also fixed empty, which gives an empty stored linkedinUrl.
                return "";
            }
        };
    }

    public UserTableEntity remoteToLocal(LinkedInResponse user) {
        UserTableEntity localUser = new UserTableEntity();
        localUser.linkedinId(user.id());
        localUser.email(user.email());
        localUser.firstName(user.firstName());
        localUser.lastName(user.lastName());
        localUser.title(user.headline());
        localUser.linkedinUrl(user.publicProfileUrl());
        // On a rawToRemote view, each pictureUrls() call builds a new wrapper, so this check and
        // the next line each read the raw picture again.
        if (user.pictureUrls() == null) {
            localUser.pictureUrl("");
        } else {
            // Keeps only the first URL, or "" when the list is empty; for example, [a, b] stores
            // a.
            localUser.pictureUrl(user.pictureUrls().urls().isEmpty() ? "" : user.pictureUrls().urls().get(0));
        }
        return localUser;
    }

    /**
     * Every text field that is null or empty becomes "", so the User never carries null text.
     * linkedinUrl is cut to its last path segment, and available and token are passed through as
     * they are.
     */
    public User localToPresentation(UserTableEntity user) {
        return User.builder()
                .id(TextUtils.isEmpty(user.linkedinId()) ? "" : user.linkedinId())
                .firstName(TextUtils.isEmpty(user.firstName()) ? "" : user.firstName())
                .lastName(TextUtils.isEmpty(user.lastName()) ? "" : user.lastName())
                .title(TextUtils.isEmpty(user.title()) ? "" : user.title())
                .headline(TextUtils.isEmpty(user.headline()) ? "" : user.headline())
                .pictureUrl(TextUtils.isEmpty(user.pictureUrl()) ? "" : user.pictureUrl())
                .linkedinUrl(TextUtils.isEmpty(user.linkedinUrl()) ? "" : lastPathSegment(user.linkedinUrl()))
                .twitterUrl(TextUtils.isEmpty(user.twitterUrl()) ? "" : user.twitterUrl())
                .facebookUrl(TextUtils.isEmpty(user.facebookUrl()) ? "" : user.facebookUrl())
                .email(TextUtils.isEmpty(user.email()) ? "" : user.email())
                .phone(TextUtils.isEmpty(user.phone()) ? "" : user.phone())
                .available(user.available())
                .token(user.token())
                .build();
    }

    /**
     * Returns the text after the last slash: "a/b/jane" gives "jane". A string with no slash comes
     * back whole because lastIndexOf yields -1, and a trailing slash gives "".
     */
    private String lastPathSegment(String url) {
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }
}
