/*
 * Wraps one FirebaseAnalytics instance in a process-wide object and turns user actions into named
 * analytics events, each with a small Bundle of parameters. init(context) must run before
 * getInstance(), which otherwise throws IllegalStateException. Each event method builds its Bundle
 * and hands it to logEvent. Boolean flags are sent as the strings "true" or "false", not as
 * boolean values.
 */
package agency.sevenofnine.weekend2017.presentation.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventsHelper {

    /**
     * Only init assigns this field, so an instance made directly with the constructor throws
     * UninitializedPropertyAccessException on its first event call.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    companion object {

        private var sInstance: FirebaseEventsHelper? = null

        /**
         * Each call replaces the held instance with a new one; references taken earlier from
         * getInstance stay usable.
         */
        fun init(context: Context) {
            sInstance = FirebaseEventsHelper()
            sInstance!!.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        }

        fun getInstance(): FirebaseEventsHelper {
            return sInstance ?: throw IllegalStateException("Call init(context) method first")
        }

    }

    fun tabSelected(tabName: String) {
        val bundle = Bundle()
        bundle.putString("selected_tab_name", tabName)
        mFirebaseAnalytics.logEvent("tab_selected", bundle)
    }

    fun lectureDetails(lectureId: Long) {
        val bundle = Bundle()
        bundle.putLong("lecture_id", lectureId)
        mFirebaseAnalytics.logEvent("lecture_details_open", bundle)
    }
    fun lectureFavorites(favorite: Boolean, lectureId: Long) {
        val bundle = Bundle()
        // The flag is stored as text, so true is logged as "true".
        bundle.putString("favorite", favorite.toString())
        bundle.putLong("lecture_id", lectureId)
        mFirebaseAnalytics.logEvent("lecture_favorite", bundle)
    }

    fun speakerDetails(speakerId: Long) {
        val bundle = Bundle()
        bundle.putLong("speaker_id", speakerId)
        mFirebaseAnalytics.logEvent("speaker_details", bundle)
    }

    fun connectionRequestResponse(accept: Boolean) {
        val bundle = Bundle()
        bundle.putString("request_accepted", accept.toString())
        mFirebaseAnalytics.logEvent("connection_request_response", bundle)
    }

    fun eventInfo(title: String) {
        val bundle = Bundle()
        bundle.putString("info_title", title)
        mFirebaseAnalytics.logEvent("info_fragment", bundle)
    }

    fun eventMaps() {
        // Bundle.EMPTY is passed because this event carries no parameters.
        mFirebaseAnalytics.logEvent("maps_open", Bundle.EMPTY)
    }

    fun eventLanguageSelected(language: String) {
        val bundle = Bundle()
        bundle.putString("language", language)
        mFirebaseAnalytics.logEvent("language_select", bundle)
    }

    fun eventLinkedInLogin() {
        mFirebaseAnalytics.logEvent("linkedin_login", Bundle.EMPTY)
    }

    fun eventTransportFavorite(id: String, isPinned: Boolean, departureTime: Long) {
        val bundle = Bundle()
        bundle.putString("favorite", isPinned.toString())
        // The departure time is logged under the key "time" as the raw Long given by the caller.
        bundle.putLong("time", departureTime)
        bundle.putString("transport_id", id)
        mFirebaseAnalytics.logEvent("transport_favorite", bundle)
    }

    fun eventNetworkingRequest() {
        mFirebaseAnalytics.logEvent("connection_request", Bundle.EMPTY)
    }
}
