/*
 * Shows a list of news items under a toolbar with an up button. onCreate enables the options menu
 * and builds the presenter. onCreateView binds the views, sets the localized title, the toolbar
 * and the RecyclerView, then asks the presenter for news. The news arrives in onNews and goes to
 * the adapter. Pressing the home item finishes the hosting activity.
 */
package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.data.models.presentation.News;
import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.contracts.NewsContract;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;
import agency.sevenofnine.weekend2017.presentation.presenters.NewsPresenter;
import agency.sevenofnine.weekend2017.presentation.views.adapters.NewsAdapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dgreenhalgh.android.simpleitemdecoration.linear.DividerItemDecoration;
import com.dgreenhalgh.android.simpleitemdecoration.linear.EndOffsetItemDecoration;
import com.dgreenhalgh.android.simpleitemdecoration.linear.StartOffsetItemDecoration;
import com.google.common.collect.ImmutableList;

import hr.apps.n982654.R;

public class NewsFragment extends BaseFragment<NewsContract.Presenter> implements NewsContract.View {
    public static final String TAG = NewsFragment.class.getSimpleName();
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.recyclerview_news) public RecyclerView recyclerViewNews;

    /**
     * Created in setupRecyclerView; onNews depends on it, so news cannot be delivered before
     * onCreateView has run.
     */
    private NewsAdapter newsAdapter;

    public NewsFragment() {
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onOptionsItemSelected would not receive the toolbar's home item.
        setHasOptionsMenu(true);
        this.presenter = new NewsPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        super.bind(this, view);
        // These calls need the bound views, so they follow bind. presenter.news() comes last so
        // that newsAdapter exists when results arrive.
        reloadLayout();
        setupToolbar();
        setupRecyclerView();
        presenter.news();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // android.R.id.home is the up button's id. Here it closes the whole activity instead of
        // popping a back stack; every other item falls through to super.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showLoading(boolean state) {

    }

    @Override
    public void showError(Throwable throwable) {
        Log.e(TAG, throwable.getMessage(), throwable);
    }

    @Override
    public void onNews(ImmutableList<News> news) {
        newsAdapter.prepend(news);
    }

    private void reloadLayout() {
        // Compares Weekend10App.language with "hr" ignoring case; any other value selects the
        // English label.
        textViewTitle.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string
                .label_news_hr : R.string.label_news_en));
    }

    private void setupToolbar() {
        setupCustomActionBarWithHomeAsUp(toolbar);
    }

    /**
     * The list is vertical, with margin_small offsets before the first item and after the last,
     * and a transparent drawable between items. Fixed size tells the RecyclerView that adapter
     * changes do not resize the view itself.
     */
    private void setupRecyclerView() {
        newsAdapter = new NewsAdapter(getContext());
        recyclerViewNews.setHasFixedSize(true);
        recyclerViewNews.setAdapter(newsAdapter);
        recyclerViewNews.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewNews.addItemDecoration(new StartOffsetItemDecoration(getResources().getDimensionPixelSize(R
                .dimen.margin_small)));
        recyclerViewNews.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R
                .drawable.shape_divider_transparent)));
        recyclerViewNews.addItemDecoration(new EndOffsetItemDecoration(getResources().getDimensionPixelSize(R
                .dimen.margin_small)));
    }
}
