/*
 * Retrofit calls zipped by fetchUserData. One returns the member's id, names and display image
 * streams, the other the email list. Both take the same header map carrying the bearer token.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.interfaces

import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.EmailElement
import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.LinkedInRawResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface ProviderApi {
    @GET("v2/me?projection=(id,firstName,lastName,profilePicture(displayImage~:playableStreams))")
    fun getUserData(@HeaderMap headerMap: Map<String, String>): Observable<LinkedInRawResponse>

    @GET("v2/emailAddress?q=members&projection=(elements*(handle~))")
    fun getUserEmail(@HeaderMap headerMap: Map<String, String>): Observable<EmailElement>
}
