/*
 * Gson model that reads the "identifier" field as the image URL.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.models

import com.google.gson.annotations.SerializedName

data class ImageIdentifier(
        @SerializedName("identifier") var imageUrl: String
)
