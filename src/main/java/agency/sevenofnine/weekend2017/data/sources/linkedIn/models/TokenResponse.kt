/*
 * Gson model of a token reply: the access_token string and the expires_in value as a Long.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.models

import com.google.gson.annotations.SerializedName

data class TokenResponse(@SerializedName("access_token")
                         var token: String,
                         @SerializedName("expires_in")
                         var expires: Long)
