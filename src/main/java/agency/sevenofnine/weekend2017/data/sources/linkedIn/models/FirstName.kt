/*
 * Gson model wrapping the first name's "localized" object as Localized.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.models

import com.google.gson.annotations.SerializedName

data class FirstName(
        @SerializedName("localized") var localized: Localized
)
