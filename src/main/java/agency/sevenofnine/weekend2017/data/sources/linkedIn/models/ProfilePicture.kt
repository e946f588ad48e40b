/*
 * Maps the "displayImage~" JSON key, with its tilde, onto a Display property.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.models

import com.google.gson.annotations.SerializedName

data class ProfilePicture(@SerializedName("displayImage~")
                          var displayImage: Display)
