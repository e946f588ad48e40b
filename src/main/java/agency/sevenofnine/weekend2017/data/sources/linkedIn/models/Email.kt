/*
 * Gson model holding one email address taken from "emailAddress".
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.models

import com.google.gson.annotations.SerializedName

data class Email(
        @SerializedName("emailAddress") var email: String
)
