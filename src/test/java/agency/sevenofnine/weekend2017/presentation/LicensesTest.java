/*
 * Walks from the settings screen to the licences screen and checks the list of attributions. The
 * settings licence button is clicked, and the intent it started is handed to Robolectric to build
 * LicensesActivity. The test then reads the fragment's title and list rows, and the home menu item
 * closes the screen.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.presentation.activities.LicensesActivity;
import agency.sevenofnine.weekend2017.presentation.activities.SettingsActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.LicensesFragment;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import hr.apps.n982654.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LicensesTest extends AppTest {

    @Test
    public void settingsOpenTheLicencesListWithEveryAttribution() {
        language("en");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.button_license).performClick();
        // The always-true condition gives await nothing to wait for; it is called only for what
        // await does before its check, ahead of reading the started intent.
        await(() -> true);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(LicensesActivity.class.getName(), intent.getComponent().getClassName());

        LicensesActivity activity = Robolectric.buildActivity(LicensesActivity.class, intent).setup().get();
        LicensesFragment licenses = (LicensesFragment) activity.getSupportFragmentManager().findFragmentByTag(LicensesFragment.TAG);
        assertEquals(app().getString(R.string.label_license_en), licenses.textViewTitle.getText().toString());
        ListAdapter adapter = licenses.listView.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the convert view makes the adapter build a fresh row for each index.
            rows.add(((TextView) adapter.getView(i, null, licenses.listView)).getText().toString());
        }
        // There are twenty-one entries, and for rows 1 and 17 only the opening lines of the text
        // are compared.
        assertEquals(21, rows.size());
        assertTrue(rows.get(1).startsWith("Calligraphy\nCopyright 2013 Christopher Jenkins\n"));
        assertTrue(rows.get(17).startsWith("Stetho\nCopyright (c) 2015, Facebook, Inc. All rights reserved.\n"));

        // The home item acts as up navigation, which finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
