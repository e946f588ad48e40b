/*
 * Immutable value carrying three required strings, status, error and connection, each read from
 * the JSON key of the same name through the @SerializedName annotations on the accessors. The
 * constructor rejects null for every field with a NullPointerException naming that field, which
 * lets equals and hashCode call methods on the fields without null checks.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_BaseResponse extends BaseResponse {
    private final String status;
    private final String error;
    private final String connection;

    $AutoValue_BaseResponse(
            String status,
            String error,
            String connection) {
        // Checks run in field order, so when several arguments are null the message names the
        // first one: status, then error, then connection.
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (error == null) {
            throw new NullPointerException("Null error");
        }
        this.error = error;
        if (connection == null) {
            throw new NullPointerException("Null connection");
        }
        this.connection = connection;
    }

    @Override
    @SerializedName("status") public String status() {
        return status;
    }

    @Override
    @SerializedName("error") public String error() {
        return error;
    }

    @Override
    @SerializedName("connection") public String connection() {
        return connection;
    }

    @Override
    public String toString() {
        return "BaseResponse{"
                + "status=" + status + ", "
                + "error=" + error + ", "
                + "connection=" + connection
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseResponse) {
            BaseResponse that = (BaseResponse) o;
            return (this.status.equals(that.status()))
                    && (this.error.equals(that.error()))
                    && (this.connection.equals(that.connection()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as h = (h * 1000003) ^ field.hashCode(), so field order changes
        // the result; swapping the status and error values gives a different hash.
        int h = 1;
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= this.error.hashCode();
        h *= 1000003;
        h ^= this.connection.hashCode();
        return h;
    }

}
