/*
 * Read view of a stored contact: numeric id, type, names, title, headline, picture, profile links,
 * email and phone.
 */
package agency.sevenofnine.weekend2017.data.models.local;

public interface ConnectionTable {
    long id();

    String type();

    String firstName();

    String lastName();

    String title();

    String headline();

    String pictureUrl();

    String linkedinUrl();

    String facebookUrl();

    String twitterUrl();

    String email();

    String phone();
}
