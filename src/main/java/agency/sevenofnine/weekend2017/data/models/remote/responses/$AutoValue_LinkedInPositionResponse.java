/*
 * Holds a long count from _total and a required list of LinkedInCompanyResponse entries from
 * values, in the same shape as the picture response but with structured elements. Equality and
 * hashing reach into each company through its own equals and hashCode.
 */
package agency.sevenofnine.weekend2017.data.models.remote.responses;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_LinkedInPositionResponse extends LinkedInPositionResponse {
    private final long total;
    private final ImmutableList<LinkedInCompanyResponse> companies;

    $AutoValue_LinkedInPositionResponse(
            long total,
            ImmutableList<LinkedInCompanyResponse> companies) {
        this.total = total;
        // A null companies list throws; an empty list is valid and total is kept as given, even if
        // it is nonzero.
        if (companies == null) {
            throw new NullPointerException("Null companies");
        }
        this.companies = companies;
    }

    @Override
    @SerializedName("_total") public long total() {
        return total;
    }

    @Override
    @SerializedName("values") public ImmutableList<LinkedInCompanyResponse> companies() {
        return companies;
    }

    @Override
    public String toString() {
        return "LinkedInPositionResponse{"
                + "total=" + total + ", "
                + "companies=" + companies
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LinkedInPositionResponse) {
            LinkedInPositionResponse that = (LinkedInPositionResponse) o;
            // total is compared first, so a count mismatch returns false before any company is
            // compared.
            return (this.total == that.total())
                    && (this.companies.equals(that.companies()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((total >>> 32) ^ total);
        h *= 1000003;
        // The list hash combines each company's hash in order, so reordering companies changes the
        // result.
        h ^= this.companies.hashCode();
        return h;
    }

}
