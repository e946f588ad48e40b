/*
 * Works through ProfileActivity's edit fragment for the signed-in user. Done saves the edited
 * title and phone to the server and to the local user, but only while the shadow connectivity
 * manager reports a network. Delete, once confirmed, removes the profile on the server, clears the
 * local id and the LinkedIn token, and finishes with a result code that makes MainActivity switch
 * back to login. A third test closes the screen while the profile picture is still loading.
 * MainActivity is not running ProfileActivity here, so the tests build it from the intent
 * MainActivity records and hand its result back with receiveResult.
 */
package agency.sevenofnine.weekend2017.presentation;

import agency.sevenofnine.weekend2017.ApiTest;
import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.data.sources.linkedIn.LinkedInTokenValidator;
import agency.sevenofnine.weekend2017.domain.respositories.NetworkingRepository;
import agency.sevenofnine.weekend2017.presentation.activities.MainActivity;
import agency.sevenofnine.weekend2017.presentation.activities.ProfileActivity;
import agency.sevenofnine.weekend2017.presentation.fragments.LoginFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.MainFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.PeopleFragment;
import agency.sevenofnine.weekend2017.presentation.fragments.ProfileEditFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;

import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen edits the signed-in user on the server and here, or deletes them. */
public class ProfileEditTest extends ApiTest {

    private static final int NESTED = agency.sevenofnine.weekend2017.R.id.nested_fragment_container;

    @Test
    public void doneSavesTheEditedProfileOnlyWithANetwork() {
        language("en");
        signIn(null);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ProfileEditFragment profile = (ProfileEditFragment) activity.getSupportFragmentManager().findFragmentByTag(ProfileEditFragment.TAG);
        // The fields are filled in asynchronously from the stored user, so the name is awaited
        // before the other fields are read.
        await(() -> "Marta Kos".equals(profile.textViewName.getText().toString()));
        assertEquals("Art director", profile.editTextJob.getText().toString());
        assertEquals("marta.kos@mail.example", profile.editTextMail.getText().toString());

        profile.editTextJob.setText("Creative director");
        profile.editTextPhone.setText("+385 91 100 0009");
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // The network is reported as disconnected, so Done must leave the screen open and send
        // nothing.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        click(profile.buttonDone);
        assertFalse(activity.isFinishing());
        assertTrue(server().requests("api/networking/user").isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(profile.buttonDone);
        await(activity::isFinishing);
        // The activity finishes with result code 0, Activity.RESULT_CANCELED, even after a
        // successful save.
        assertEquals(0, shadowOf(activity).getResultCode());
        // Only the second Done reached the server, so the request count is exactly one.
        assertEquals(1, server().requests("api/networking/user").size());
        JsonObject stored = server().networking().profile(MARTA);
        assertEquals("Creative director", stored.get("title").getAsString());
        assertEquals("+385 91 100 0009", stored.get("contact_phone").getAsString());
        User user = first(NetworkingRepository.getInstance(app()).loadUser());
        assertEquals("Creative director", user.title());
        assertEquals("+385 91 100 0009", user.phone());
    }

    @Test
    public void deletingTheProfileRemovesItEverywhereAndNetworkingAsksToSignInAgain() {
        language("en");
        signIn(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG) != null);
        MainFragment mainFragment = (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        click((View) mainFragment.tabLayout.getTabAt(4).getCustomView().getParent());
        Fragment networking = mainFragment.getChildFragmentManager().findFragmentById(NESTED);
        // The profile button is awaited as well as the people page, because it is clicked next.
        await(() -> networking.getChildFragmentManager().findFragmentById(NESTED) instanceof PeopleFragment
                && mainFragment.buttonProfile.getVisibility() == View.VISIBLE);
        while (shadowOf(main).getNextStartedActivityForResult() != null) ;

        click(mainFragment.buttonProfile);
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        // ProfileActivity is built from the recorded intent, so the result can later be matched to
        // that request.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, opened.intent).setup().get();
        ProfileEditFragment profile = (ProfileEditFragment) activity.getSupportFragmentManager().findFragmentByTag(ProfileEditFragment.TAG);
        await(() -> "Marta Kos".equals(profile.textViewName.getText().toString()));
        click(profile.buttonDelete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        await(activity::isFinishing);

        // After a delete, MainActivity reacts to this specific result code, which is passed on
        // unchanged below.
        assertEquals(12345, shadowOf(activity).getResultCode());
        assertNull(server().networking().profile(MARTA));
        assertEquals("", first(NetworkingRepository.getInstance(app()).loadUser()).id());
        assertNull(LinkedInTokenValidator.INSTANCE.getTokenValue(app()));
        // Both the stored token value and the validator's token state must be cleared.
        assertFalse(LinkedInTokenValidator.INSTANCE.isTokenValid());

        // Handing the result to MainActivity must replace the people pages with the login fragment
        // and hide the profile button.
        shadowOf(main).receiveResult(opened.intent, shadowOf(activity).getResultCode(), new Intent());
        await(() -> networking.getChildFragmentManager().findFragmentById(NESTED) instanceof LoginFragment);
        assertEquals(View.GONE, mainFragment.buttonProfile.getVisibility());
    }

    @Test
    public void closingWhileThePictureLoadsDoesNotCrash() throws IOException {
        language("en");
        MockWebServer pictures = slowPicture();
        // The signed-in user's picture comes from the slow picture server, so the edit screen
        // starts a load that stays pending.
        signIn(pictures.url("/marta.jpg").toString());
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileEditFragment profile = (ProfileEditFragment) controller.get().getSupportFragmentManager().findFragmentByTag(ProfileEditFragment.TAG);
        await(() -> pictures.getRequestCount() == 1);

        click(profile.getView().findViewById(agency.sevenofnine.weekend2017.R.id.button_close));
        assertTrue(controller.get().isFinishing());
        // The activity is taken all the way to destroy while the picture is still pending, and
        // afterThePicture then lets the response arrive.
        controller.pause().stop().destroy();
        afterThePicture(pictures);
    }

    private static void click(View view) {
        view.performClick();
        await(() -> true);
    }
}
