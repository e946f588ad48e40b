/*
 * Declares ten getters and no setters for a location record, covering a long id, text fields and
 * two double coordinates.
 */
package agency.sevenofnine.weekend2017.data.models.local;

public interface LocationTable {

    long id();

    String name();

    String imageUrl();

    double latitude();

    double longitude();

    String address();

    String url();

    String email();

    String phone();

    String type();
}
