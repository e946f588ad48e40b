/*
 * Gson model mapping a display image's "elements" list to ImageElement entries.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.models

import com.google.gson.annotations.SerializedName

data class Display(
        @SerializedName("elements") var elements: List<ImageElement>
)
