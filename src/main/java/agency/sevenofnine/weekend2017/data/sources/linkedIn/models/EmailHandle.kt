/*
 * Maps the "handle~" JSON key, which is not a valid Kotlin name, to Email.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.models

import com.google.gson.annotations.SerializedName

data class EmailHandle(
        @SerializedName("handle~") var emailHandler: Email
)
