/*
 * Gson model that maps a JSON "localized" object onto a Localized value.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.models

import com.google.gson.annotations.SerializedName

data class LastName(@SerializedName("localized")
                    var localized: Localized)
