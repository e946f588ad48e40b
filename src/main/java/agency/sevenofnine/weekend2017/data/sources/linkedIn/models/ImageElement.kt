/*
 * Gson model for one display image entry. listOfUrls copies each identifier's URL into a new list,
 * keeping their order, and returns an empty list when there are none.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.models

import com.google.gson.annotations.SerializedName
import java.util.LinkedList

data class ImageElement(
        @SerializedName("identifiers") var identifier: List<ImageIdentifier>
) {
    fun listOfUrls(): List<String> {
        val imagesUrls = LinkedList<String>()
        identifier.forEach {
            imagesUrls.add(it.imageUrl)
        }
        return imagesUrls
    }
}
