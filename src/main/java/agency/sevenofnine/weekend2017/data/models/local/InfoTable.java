package agency.sevenofnine.weekend2017.data.models.local;

/**
 * Model for info schema used by Requery.
 */
public interface InfoTable {

    /**
     * Primary key, supplied by the caller.
     */
    long id();

    String nameHR();

    String nameEN();

    String imageUrl();
}
