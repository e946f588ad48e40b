/*
 * Base for fragments that own a presenter of type P and bind views with ButterKnife. A subclass
 * sets presenter before calling super.onCreateView, which subscribes it, and then calls bind with
 * its inflated view. onDestroyView undoes both, unsubscribing the presenter and then unbinding the
 * views.
 */
package agency.sevenofnine.weekend2017.presentation.fragments.implementation;

import agency.sevenofnine.weekend2017.presentation.presenters.implementation.BasePresenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P presenter;

    /**
     * Held only between bind and onDestroyView; null outside that span.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (presenter != null) {
            presenter.subscribe();
        }
        // Returns null so subclasses inflate their own layout; only the presenter subscription
        // happens here.
        return null;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.unsubscribe();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a later onDestroyView, with no new bind in between, does not unbind
            // twice.
            unbinder = null;
        }
        super.onDestroyView();
    }

    protected void bind(Object target, View view) {
        unbinder = ButterKnife.bind(target, view);
    }

    protected void setupCustomActionBar(Toolbar toolbar) {
        // The host must be an AppCompatActivity or the cast fails; the toolbar becomes the action
        // bar with its title hidden.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    protected void setupCustomActionBarWithHomeAsUp(Toolbar toolbar) {
        setupCustomActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
