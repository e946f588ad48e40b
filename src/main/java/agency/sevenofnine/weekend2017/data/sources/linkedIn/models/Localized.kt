/*
 * Holds only the "en_US" entry of a localized JSON object, as one string.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.models

import com.google.gson.annotations.SerializedName

data class Localized(@SerializedName("en_US")
                     var value: String)
