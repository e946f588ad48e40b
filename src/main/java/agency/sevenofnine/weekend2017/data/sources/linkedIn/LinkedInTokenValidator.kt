/*
 * Keeps the LinkedIn access token and its absolute expiry time in memory and mirrors them in
 * private SharedPreferences. init turns a TokenResponse into that state, saveTokenResponse
 * persists it, and restoreToken loads it back. isTokenValid reads only the in-memory pair, so
 * after a restart restoreToken must run before any validity check. Long.MAX_VALUE stands for an
 * unknown expiry, which leaves validity resting on the token alone.
 */
package agency.sevenofnine.weekend2017.data.sources.linkedIn

import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.TokenResponse
import android.content.Context
import android.text.TextUtils

object LinkedInTokenValidator {

    var token: String? = null
        private set
    private var expires: Long = java.lang.Long.MAX_VALUE

    fun init(tokenResponse: TokenResponse) {
        token = tokenResponse.token
        // The response expiry is read as seconds from now; for example, 3600 becomes 3,600,000 ms
        // added to the current time.
        expires = tokenResponse.expires * 1000 + System.currentTimeMillis()
    }

    /**
     * Persists whatever is in memory, so call it after init. apply writes asynchronously.
     */
    fun saveTokenResponse(context: Context) {
        setTokenExpiredTime(context, expires)
        setTokenValue(context, token)
    }

    private fun setTokenValue(context: Context, s: String?) {
        val prefs = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE)
        // Putting a null string removes the key, so getTokenValue then returns null.
        prefs.edit().putString("token", s).apply()
    }

    fun getTokenValue(context: Context): String? {
        val prefs = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE)
        return prefs.getString("token", null)
    }

    // The value is already an absolute expiry time in milliseconds
    private fun setTokenExpiredTime(context: Context, l: Long) {
        val prefs = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE)
        prefs.edit().putLong("expiration_time", l).apply()
    }

    fun getTokenExpiredTime(context: Context): Long {
        val prefs = context.getSharedPreferences("token_preferences", Context.MODE_PRIVATE)
        // When nothing has been saved, the default of MAX_VALUE means no expiry.
        return prefs.getLong("expiration_time", java.lang.Long.MAX_VALUE)
    }

    /**
     * Expiry goes back to Long.MAX_VALUE and the in-memory token is cleared, so isTokenValid
     * returns false.
     */
    fun removeToken(context: Context) {
        token = null
        setTokenValue(context, null)
        setTokenExpiredTime(context, java.lang.Long.MAX_VALUE)
        LinkedInAuthorisationHelper.removeAccessCode()
    }

    fun isTokenValid(): Boolean {
        // Both conditions are needed: a non-null, non-empty token and an expiry still in the
        // future.
        return !TextUtils.isEmpty(token) && expires > System.currentTimeMillis()
    }


    /**
     * Loads the values without checking them; callers decide validity through isTokenValid.
     */
    fun restoreToken(context: Context) {
        token =  getTokenValue(context)
        expires = getTokenExpiredTime(context)
    }
}
