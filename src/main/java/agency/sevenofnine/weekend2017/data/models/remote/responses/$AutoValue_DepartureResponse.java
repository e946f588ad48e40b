/*
 * Wraps one required departure string read from the JSON key departure. The constructor throws
 * NullPointerException on null, so equality and hashing use the string directly, and two responses
 * are equal exactly when their departure strings are.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_DepartureResponse extends DepartureResponse {
    private final String departure;

    $AutoValue_DepartureResponse(String departure) {
        if (departure == null) {
            throw new NullPointerException("Null departure");
        }
        this.departure = departure;
    }

    @Override
    @SerializedName("departure") public String departure() {
        return departure;
    }

    @Override
    public String toString() {
        return "DepartureResponse{"
                + "departure=" + departure
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DepartureResponse) {
            DepartureResponse that = (DepartureResponse) o;
            return (this.departure.equals(that.departure()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // With one field, the hash is 1000003 XOR the string's hash.
        h ^= this.departure.hashCode();
        return h;
    }

}
