/*
 * Gson model for the profile JSON. It maps the id, firstName, lastName, profilePicture and
 * emailAddress keys onto properties. The name and picture keys go into their own nested model
 * types, and the id and email address stay plain strings.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.models

import com.google.gson.annotations.SerializedName

data class LinkedInRawResponse(@SerializedName("id")
                               var id: String,
                               @SerializedName("firstName")
                               var firstName: FirstName,
                               @SerializedName("lastName")
                               var lastName: LastName,
                               @SerializedName("profilePicture")
                               var profilePicture: ProfilePicture,
                               @SerializedName("emailAddress")
                               var emailAddress: String)
