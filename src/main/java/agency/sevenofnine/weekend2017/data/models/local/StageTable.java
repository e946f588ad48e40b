/*
 * Read-only speaker-free view of a stage: id, two names, number, order.
 */
package agency.sevenofnine.weekend2017.data.models.local;

public interface StageTable {

    long id();

    String nameEN();

    String nameHR();

    int number();

    int order();
}
