// Stand-in for the AttributionPresenter library (com.franmontiel.attributionpresenter), which no
// registry here serves; written from this app's callers.
// Holds the attributions and hands out a ListView adapter that shows them; the rows are plain
// TextViews built in code.
package com.franmontiel.attributionpresenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.franmontiel.attributionpresenter.entities.Attribution;
import com.franmontiel.attributionpresenter.entities.Library;
import com.franmontiel.attributionpresenter.entities.License;

import java.util.ArrayList;
import java.util.List;

public class AttributionPresenter {

    private final Context context;
    private final List<Attribution> attributions;

    private AttributionPresenter(Context context, List<Attribution> attributions) {
        this.context = context;
        this.attributions = attributions;
    }

    /**
     * Lists the attributions in the order they were added.
     */
    public BaseAdapter getAdapter() {
        return new AttributionAdapter(context, attributions);
    }

    public static class Builder {

        private final Context context;
        private final List<Attribution> attributions = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addAttributions(Attribution... attributions) {
            for (Attribution attribution : attributions) {
                this.attributions.add(attribution);
            }
            return this;
        }

        public Builder addAttributions(Library... libraries) {
            for (Library library : libraries) {
                attributions.add(library.getAttribution());
            }
            return this;
        }

        public AttributionPresenter build() {
            return new AttributionPresenter(context, attributions);
        }
    }

    /**
     * One TextView per attribution: the name, then each copyright notice, then the licence names,
     * each on its own line.
     */
    private static class AttributionAdapter extends BaseAdapter {

        private final Context context;
        private final List<Attribution> attributions;

        AttributionAdapter(Context context, List<Attribution> attributions) {
            this.context = context;
            this.attributions = attributions;
        }

        @Override
        public int getCount() {
            return attributions.size();
        }

        @Override
        public Attribution getItem(int position) {
            return attributions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
                textView.setPadding(padding, padding, padding, padding);
            }
            Attribution attribution = getItem(position);
            List<String> lines = new ArrayList<>();
            lines.add(attribution.getName());
            lines.addAll(attribution.getCopyrightNotices());
            for (License license : attribution.getLicenses()) {
                lines.add(license.getName());
            }
            textView.setText(TextUtils.join("\n", lines));
            return textView;
        }
    }
}
