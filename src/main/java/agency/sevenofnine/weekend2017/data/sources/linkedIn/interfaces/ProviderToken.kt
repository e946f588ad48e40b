/*
 * Form-encoded POST that trades the authorisation code and client credentials for a TokenResponse,
 * which LinkedInTokenValidator.init then stores in memory.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn.interfaces

import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.TokenResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ProviderToken {
    /**
     * The field names must match the OAuth form parameter names exactly, or the server rejects the
     * exchange.
     */
    @FormUrlEncoded
    @POST("oauth/v2/accessToken")
    fun getToken(@Field("grant_type") grantType: String,
                 @Field("code") code: String,
                 @Field("redirect_uri") redirectUri: String,
                 @Field("client_id") clientId: String,
                 @Field("client_secret") secret: String): Observable<TokenResponse>
}
