package agency.sevenofnine.weekend2017.presentation.fragments;

import agency.sevenofnine.weekend2017.presentation.Weekend10App;
import agency.sevenofnine.weekend2017.presentation.fragments.implementation.BaseFragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.franmontiel.attributionpresenter.AttributionPresenter;
import com.franmontiel.attributionpresenter.entities.Attribution;
import com.franmontiel.attributionpresenter.entities.Library;
import com.franmontiel.attributionpresenter.entities.License;

import hr.apps.n982654.R;

public class LicensesFragment extends BaseFragment {

    /**
     * Simple class name, available to callers as an identifier for this fragment.
     */
    public static final String TAG = LicensesFragment.class.getSimpleName();

    /**
     * These fields are not private because the binding class in the same package assigns them
     * directly when the layout is bound.
     */
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textview_title) public TextView textViewTitle;
    @BindView(R.id.listview_licenses) public ListView listView;

    /**
     * Created by setupLicenses each time the view is created and read by setupRecyclerView, so it
     * stays null until onCreateView has reached the build step.
     */
    private AttributionPresenter attributionPresenter;


    /**
     * The screen needs no input, so unlike screens that load one record, no arguments Bundle is
     * attached.
     */
    public static LicensesFragment newInstance() {
        return new LicensesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onOptionsItemSelected would not receive the toolbar's home item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_licenses, container, false);
        // Binding must happen before every setup call below, because each of them reads a bound
        // view field.
        super.bind(this, view);
        reloadLayout();
        setupToolbar();
        // Must run before setupRecyclerView, which reads the presenter this call assigns.
        setupLicenses();
        setupRecyclerView();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Ends the host activity outright, and returning true marks the item as handled.
            getActivity().finish();
            return true;
        }
        // Any item other than home is left to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        setupCustomActionBarWithHomeAsUp(toolbar);
    }

    private void setupLicenses() {
        attributionPresenter = new AttributionPresenter.Builder(getContext())
            .addAttributions(

                    new Attribution.Builder("Android Support")
                            .addCopyrightNotice("Copyright (c) 2005-2013, The Android Open Source Project")
                            .addLicense(License.APACHE)
                            .build(),

                    new Attribution.Builder("Calligraphy")
                            .addCopyrightNotice("Copyright 2013 Christopher Jenkins")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/chrisjenx/Calligraphy")
                            .build(),

                    new Attribution.Builder("Picasso 2 OkHttp 3 Downloader")
                            .addCopyrightNotice("Copyright 2016 Jake Wharton")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/JakeWharton/picasso2-okhttp3-downloader")
                            .build(),

                    new Attribution.Builder("PicassoPalette")
                            .addCopyrightNotice("Copyright 2015 florent37, Inc.")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/florent37/PicassoPalette")
                            .build(),

                    new Attribution.Builder("support-optional")
                            .addCopyrightNotice("Copyright 2017 David Stocking")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/dmstocking/support-optional")
                            .build(),

                    new Attribution.Builder("Simple Item Decoration")
                            .addCopyrightNotice("Copyright (c) 2015 Big Nerd Ranch")
                            .addLicense(License.MIT)
                            .setWebsite("https://github.com/bignerdranch/simple-item-decoration")
                            .build(),

                    new Attribution.Builder("joda-time-android")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/dlew/joda-time-android")
                            .build(),

                    new Attribution.Builder("AttributionPresenter")
                            .addCopyrightNotice("Copyright 2017 Francisco Jos\u00e9 Montiel Navarro")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/franmontiel/AttributionPresenter")
                            .build(),


                    new Attribution.Builder("RxJava")
                            .addCopyrightNotice("Copyright (c) 2016-present, RxJava Contributors")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/ReactiveX/RxJava")
                            .build(),

                    new Attribution.Builder("Lightweight-Stream-API")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/aNNiMON/Lightweight-Stream-API")
                            .build(),

                    new Attribution.Builder("Google AutoValue")
                            .addCopyrightNotice("Copyright 2013 Google, Inc.")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/google/auto")
                            .build(),

                    new Attribution.Builder("AutoValue: Gson Extension")
                            .addCopyrightNotice("Copyright 2015 Ryan Harter.")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/rharter/auto-value-gson")
                            .build(),

                    new Attribution.Builder("Guava: Google Core Libraries for Java")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/google/guava")
                            .build(),

                    new Attribution.Builder("Retrofit")
                            .addCopyrightNotice("Copyright 2013 Square, Inc.")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/square/retrofit")
                            .build(),

                    new Attribution.Builder("OkHttp")
                            .addCopyrightNotice("Copyright 2013 Square, Inc.")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/square/okhttp")
                            .build(),

                    new Attribution.Builder("google-gson")
                            .addCopyrightNotice("Copyright 2008 Google Inc.")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/google/gson")
                            .build(),

                    new Attribution.Builder("Requery")
                            .addCopyrightNotice("Copyright (C) 2017 requery.io")
                            .addLicense(License.APACHE)
                            .setWebsite("https://github.com/requery/requery")
                            .build(),

                    new Attribution.Builder("Stetho")
                            .addCopyrightNotice("Copyright (c) 2015, Facebook, Inc. All rights reserved.")
                            .addLicense(License.BSD_3)
                            .setWebsite("http://facebook.github.io/stetho/")
                            .build()
            )
            .addAttributions(
                    Library.BUTTER_KNIFE,
                    Library.PICASSO,
                    Library.RX_ANDROID
            )
            .build();
    }

    private void setupRecyclerView() {
        // The presenter provides an adapter over every attribution added in setupLicenses, and the
        // list view displays it.
        listView.setAdapter(attributionPresenter.getAdapter());
    }

    private void reloadLayout() {
        // Weekend10App.language is a static app-wide value. Any value equal to "hr", ignoring
        // case, selects the Croatian string, and every other value selects English. For example,
        // "HR" gives label_license_hr and "de" gives label_license_en.
        textViewTitle.setText(getString(Weekend10App.language.equalsIgnoreCase("hr") ? R.string.label_license_hr : R.string.label_license_en));
    }

}
