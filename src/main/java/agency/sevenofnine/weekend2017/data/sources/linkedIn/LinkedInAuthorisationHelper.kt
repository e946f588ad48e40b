/*
 * Exchanges a LinkedIn OAuth authorisation code for an access token and then fetches the member's
 * profile and email address. init must run first, because it fills the lateinit client settings
 * from string resources, and requestAccessToken throws if they are unset. Two Retrofit clients are
 * built when the object is first used: one for the token host and one for the API host. Each base
 * URL can be overridden by a system property. fetchUserData relies on LinkedInTokenValidator
 * already holding a valid token and zips the profile and email calls into one response.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn

import agency.sevenofnine.weekend2017.data.sources.linkedIn.interfaces.ProviderApi
import agency.sevenofnine.weekend2017.data.sources.linkedIn.interfaces.ProviderToken
import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.EmailElement
import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.LinkedInRawResponse
import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.TokenResponse
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories.GsonFactory
import android.content.Context
import hr.apps.n982654.R
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap

object LinkedInAuthorisationHelper {

    /**
     * Holds the last code given to requestAccessToken; LinkedInTokenValidator.removeToken clears
     * it through removeAccessCode.
     */
    var code: String? = null
        private set
    private lateinit var mClientId: String
    private lateinit var mType: String
    private lateinit var mRedirectUrl: String
    private lateinit var mClientSecret: String
    /**
     * Built eagerly when the object initialises; the system property lets the token host be
     * replaced, for example by a local test server.
     */
    private val mProviderToken: ProviderToken =
        Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.common()))
                .baseUrl(System.getProperty("weekend.linkedin.url", "https://www.linkedin.com/"))
                .client(OkHttpClient())
                .build()
                .create(ProviderToken::class.java)

    private val mProviderApi: ProviderApi =
        Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.common()))
                .baseUrl(System.getProperty("weekend.linkedin.api.url", "https://api.linkedin.com/"))
                .client(OkHttpClient())
                .build()
                .create(ProviderApi::class.java)

    fun init(context: Context) {
        mType = context.getString(R.string.request_type)
        mRedirectUrl = context.getString(R.string.redirect_url)
        mClientId = context.getString(R.string.client_id)
        mClientSecret = context.getString(R.string.client_sec)
    }

    /**
     * The code is stored before the request is made, so it stays set even if the exchange fails.
     * The request is sent only when the returned Observable is subscribed.
     */
    fun requestAccessToken(code: String): Observable<TokenResponse> {
        this.code = code
        return mProviderToken.getToken(mType, code,
                mRedirectUrl, mClientId, mClientSecret)
    }

    fun fetchUserData(): Observable<LinkedInRawResponse> {
        // An invalid token gives an error Observable rather than a thrown exception, so
        // subscribers always see the failure through onError.
        return if (LinkedInTokenValidator.isTokenValid()) {
            val headers = prepareHeaders()
            // zip emits only after both calls have emitted, pairing them one to one. A failure in
            // either call fails the combined stream.
            return Observable
                    .zip(
                            mProviderApi.getUserData(headers),
                            mProviderApi.getUserEmail(headers),
                            BiFunction(this::combineDataAndEmail)
                    )
        } else {
            Observable.error(Throwable("Invalid LinkedIn access token"))
        }
    }

    fun removeAccessCode() {
        code = null
    }

    /**
     * Reached only after isTokenValid has passed, so the token in the bearer header is non-empty.
     */
    private fun prepareHeaders(): Map<String, String> {
        val token = LinkedInTokenValidator.token

        val header = HashMap<String, String>()
        header["Authorization"] = "Bearer $token"
        header["Connection"] = "Keep-Alive"
        header["Accept"] = "application/json"
        header["Content-Type"] = "application/json"

        return header
    }

    private fun combineDataAndEmail(linkedInRawResponse: LinkedInRawResponse,
                                    emailElement: EmailElement): LinkedInRawResponse {
        // Only the first email element is used
        linkedInRawResponse.emailAddress = emailElement.elements.first().emailHandler.email
        // The same profile object is mutated and returned. An empty email list makes first() throw
        // inside the zipper, which reaches the subscriber as onError.
        return linkedInRawResponse
    }
}
