/*
 * Runs a LinkedIn sign-in inside a WebView and reports the outcome to an OnLogin listener. The
 * view loads the permissions URL, and each navigation is checked against the redirect URL. When a
 * navigation matches, the text after "code=" is exchanged for a token through
 * LinkedInAuthorisationHelper on the io scheduler. A received token is passed to
 * LinkedInTokenValidator before onAccessPermitted fires, while a missing code or a failed request
 * calls onAccessDenied. If the helper already holds a code at onCreate, the exchange starts at
 * once.
 */
package agency.sevenofnine.weekend2017.presentation.fragments

import agency.sevenofnine.weekend2017.data.sources.linkedIn.LinkedInAuthorisationHelper
import agency.sevenofnine.weekend2017.data.sources.linkedIn.LinkedInTokenValidator
import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.TokenResponse
import agency.sevenofnine.weekend2017.domain.schedulers.SchedulerProvider

import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import hr.apps.n982654.R

import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * A simple [Fragment] subclass.
 * Use the [LoginWebViewFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class LoginWebViewFragment : Fragment() {

    /**
     * Set only in newInstance, so every callback path requires the fragment to have been built
     * through that factory.
     */
    private lateinit var mListener: OnLogin

    override fun onCreate(savedInstanceState: Bundle?) {
        // A code already held by the helper goes straight to the token exchange, and the
        // permissions page is still loaded in onViewCreated.
        val code = LinkedInAuthorisationHelper.code
        if (!TextUtils.isEmpty(code)) {
            obtainToken(code!!)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's root must itself be a WebView, or this cast throws.
        val webView = view as WebView
        webView.settings.javaScriptEnabled = true
        setupWebViewClient(webView)
        webView.loadUrl(getString(R.string.permissions_url))
    }

    private fun setupWebViewClient(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // After detach there is no context for getString, so the load is left to the
                // WebView.
                if (isDetached) {
                    return false
                }

                val redirectUrl = getString(R.string.redirect_url)

                // A redirect back to the app carries the result in its URL, and any other URL is
                // loaded in this same WebView. Returning false in both branches also lets the
                // WebView go on with its own load.
                if (url.startsWith(redirectUrl)) {
                    handleResponse(url)
                } else {
                    webView.loadUrl(url)
                }

                return false
            }
        }
    }

    /**
     * On denial this fragment removes itself from the parent's child manager; the success path
     * does not remove it here.
     */
    private fun handleResponse(url: String) {
        val accessCode = parseAccessCode(url)

        if (accessCode != null) {
            obtainToken(accessCode)
        } else {
            mListener.onAccessDenied()
            dismissFragment()
        }
    }

    /**
     * init is called with the context before each request. The request runs on the io scheduler
     * and results arrive on SchedulerProvider's network scheduler. onNext stores the token in
     * LinkedInTokenValidator before notifying the listener, so the validator is initialised by the
     * time onAccessPermitted runs.
     */
    private fun obtainToken(accessCode: String) {
        LinkedInAuthorisationHelper.init(requireContext())
        LinkedInAuthorisationHelper.requestAccessToken(accessCode)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.getInstance().network())
                .subscribe(
                        object : DisposableObserver<TokenResponse>() {
                            override fun onComplete() {
                                // The observer disposes itself once the single token stream
                                // completes.
                                dispose()
                            }

                            override fun onNext(t: TokenResponse) {
                                LinkedInTokenValidator.init(t)
                                mListener.onAccessPermitted()
                            }

                            override fun onError(e: Throwable) {
                                mListener.onAccessDenied()
                            }
                        })
    }

    private fun parseAccessCode(url: String): String? {
        // The greedy group takes everything after the first "code=", later parameters included:
        // ".../cb?code=abc&state=x" yields "abc&state=x". On a match, groups always has two
        // entries, the whole match plus the one capture, and a URL without "code=" gives null.
        val coreResult: MatchResult? = Regex("code=(.*)").find(url)
        if (null != coreResult && coreResult.groups.size == 2) {
            return coreResult.groupValues[1]
        }
        return null
    }

    private fun dismissFragment() {
        // Looks itself up by the tag "LoginWebViewFragment" in the parent's child manager. With no
        // parent fragment the chain stops and nothing is removed, and a missing tag throws at the
        // !!.
        val childFragmentManager = parentFragment?.childFragmentManager
        val fragment = childFragmentManager?.findFragmentByTag("LoginWebViewFragment")
        childFragmentManager?.beginTransaction()
                ?.remove(fragment!!)
                ?.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnLogin {
        fun onAccessDenied()
        fun onAccessPermitted()
    }

    companion object {

        /**
         * Lets Java callers use LoginWebViewFragment.newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(listener: OnLogin): LoginWebViewFragment {
            val fragment = LoginWebViewFragment()
            fragment.mListener = listener
            return fragment
        }
    }
}
