/*
 * Read-only contract for one stored user: profile, contact and social-link strings, a token and a
 * language, three boolean flags, and a numeric last-update value.
 */
package agency.sevenofnine.weekend2017.data.models.local;

public interface UserTable {

    long id();

    boolean available();

    String email();

    String facebookUrl();

    String firstName();

    boolean firstRun();

    String headline();

    String language();

    String lastName();

    String pictureUrl();

    String title();

    String token();

    boolean notificationsAllowed();

    String phone();

    String twitterUrl();

    String linkedinUrl();

    String linkedinId();

    long lastUpdate();
}
