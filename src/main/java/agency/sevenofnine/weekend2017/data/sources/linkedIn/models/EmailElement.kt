/*
 * Gson model for the email response's top-level "elements" list.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.models

import com.google.gson.annotations.SerializedName

data class EmailElement(
        @SerializedName("elements") var elements: List<EmailHandle>
)
