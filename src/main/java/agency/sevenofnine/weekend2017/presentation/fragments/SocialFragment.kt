/*
 * Shows a news list in a RecyclerView, driven by a NewsPresenter through the NewsContract view
 * callbacks. The presenter is created in onCreate. The adapter and list are set up in
 * onViewCreated, and only then is presenter.news() called. Items then arrive in onNews and are
 * handed to the adapter's prepend. Errors are only logged, and the loading state is ignored.
 */
package agency.sevenofnine.weekend2017.presentation.fragments

import agency.sevenofnine.weekend2017.data.models.presentation.News
import agency.sevenofnine.weekend2017.presentation.contracts.NewsContract
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment
import agency.sevenofnine.weekend2017.presentation.presenters.NewsPresenter
import agency.sevenofnine.weekend2017.presentation.views.adapters.NewsAdapter

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dgreenhalgh.android.simpleitemdecoration.linear.DividerItemDecoration
import com.dgreenhalgh.android.simpleitemdecoration.linear.EndOffsetItemDecoration
import com.dgreenhalgh.android.simpleitemdecoration.linear.StartOffsetItemDecoration
import com.google.common.collect.ImmutableList

import hr.apps.n982654.R

class SocialFragment : BaseFragment<NewsContract.Presenter>(), NewsContract.View {

    /**
     * Null until setupRecyclerView runs; onNews dereferences it with !!, so news must not arrive
     * before onViewCreated.
     */
    private var newsAdapter: NewsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter receives the context and this fragment as its view, and onViewCreated uses
        // it.
        presenter = NewsPresenter(context!!, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_social, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before news() so that the adapter exists when results are delivered.
        setupRecyclerView()
        presenter.news()
    }

    override fun showLoading(loading: Boolean) {

    }

    override fun showError(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    override fun onNews(news: ImmutableList<News>) {
        newsAdapter!!.prepend(news)
    }

    private fun setupRecyclerView() {
        // Relies on this.view, which is set only after onCreateView has returned the inflated
        // layout.
        val context = context!!
        newsAdapter = NewsAdapter(context)

        // Recyclerview for news.
        val view = this.view!!.findViewById<RecyclerView>(agency.sevenofnine.weekend2017.R.id.recyclerview_news)!!
        view.setHasFixedSize(true)
        view.adapter = newsAdapter
        view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The start and end offsets both use margin_small, and the divider between items is a
        // transparent shape drawable.
        val margin = resources.getDimensionPixelSize(R.dimen.margin_small)
        view.addItemDecoration(StartOffsetItemDecoration(margin))
        val divider = ContextCompat.getDrawable(context, R.drawable.shape_divider_transparent)
        view.addItemDecoration(DividerItemDecoration(divider))
        view.addItemDecoration(EndOffsetItemDecoration(margin))
    }

    companion object {

        /**
         * Exposes TAG to Java as a plain static field; showError also uses it as the log tag.
         */
        @JvmField
        val TAG: String = SocialFragment::class.java.simpleName

        fun newInstance(): SocialFragment {
            return SocialFragment()
        }
    }
}
