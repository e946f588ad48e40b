/*
 * Declares read-only accessors for a news record's id, text and image fields, image size, featured
 * flag and creation timestamp.
 */
package agency.sevenofnine.weekend2017.data.models.local;

public interface NewsTable {

    long id();

    String handle();

    String story();

    String text();

    String imageUrl();

    String thumb();

    String source();

    String user();

    String avatarUrl();

    String created();

    boolean featured();

    int imageWidth();

    int imageHeight();

    long createdTimestamp();
}
