/*
 * Immutable value for a hall with a long id, two required name strings read from name_en and
 * name_hr, and int number and order fields. Both names are null-checked in the constructor, so
 * equals and hashCode can use them without guards. The primitives are compared with == and enter
 * the hash as their raw int values.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_HallResponse extends HallResponse {
    private final long id;
    private final String nameEN;
    private final String nameHR;
    private final int number;
    private final int order;

    $AutoValue_HallResponse(
            long id,
            String nameEN,
            String nameHR,
            int number,
            int order) {
        this.id = id;
        if (nameEN == null) {
            throw new NullPointerException("Null nameEN");
        }
        this.nameEN = nameEN;
        if (nameHR == null) {
            throw new NullPointerException("Null nameHR");
        }
        this.nameHR = nameHR;
        // number and order are taken as given; no range is enforced, so zero or negative values
        // pass.
        this.number = number;
        this.order = order;
    }

    @Override
    @SerializedName("id") public long id() {
        return id;
    }

    @Override
    @SerializedName("name_en") public String nameEN() {
        return nameEN;
    }

    @Override
    @SerializedName("name_hr") public String nameHR() {
        return nameHR;
    }

    @Override
    @SerializedName("number") public int number() {
        return number;
    }

    @Override
    @SerializedName("order") public int order() {
        return order;
    }

    @Override
    public String toString() {
        return "HallResponse{"
                + "id=" + id + ", "
                + "nameEN=" + nameEN + ", "
                + "nameHR=" + nameHR + ", "
                + "number=" + number + ", "
                + "order=" + order
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HallResponse) {
            HallResponse that = (HallResponse) o;
            return (this.id == that.id())
                    && (this.nameEN.equals(that.nameEN()))
                    && (this.nameHR.equals(that.nameHR()))
                    && (this.number == that.number())
                    && (this.order == that.order());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The high and low 32 bits of id are XORed together: id 7 folds to 7, while id 1L << 32
        // folds to 1, so ids that differ only across the halves can share a hash.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= this.nameEN.hashCode();
        h *= 1000003;
        h ^= this.nameHR.hashCode();
        h *= 1000003;
        // Ints need no conversion and are XORed in directly, so a number of 3 adds 3 at this step.
        h ^= this.number;
        h *= 1000003;
        h ^= this.order;
        return h;
    }

}
