/*
 * Drives the heart-rate sensor sheet inside a plain AppCompatActivity under Robolectric, as a
 * signed-in member. One test types a sensor id, taps save, waits for the sheet to leave the
 * fragment manager and then reads the profile's settings back to find the id under polar_device.
 * The other test shows the sheet, recreates the activity and checks that the restored sheet still
 * shows its save button. Both tests call signIn first and use await to poll the fragment manager
 * by tag, so neither relies on show adding the sheet at once.
 */
package de.lorletec.ui.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.LorleTecApp;
import de.lorletec.core.jobs.auth.SignedInTestBase;

/** A heart-rate sensor entered by its id is paired with the member's profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class HrSensorSearchFragmentTest extends SignedInTestBase {
    @Test
    public void aSensorIdEnteredByHandIsSavedToTheProfile() throws Exception {
        signIn();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HrSensorSearchFragment.Companion.show(activity.getSupportFragmentManager(), true);
        // show does not return the sheet, so the test polls by tag until the sheet is there and
        // only then looks up its views.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("HrSensorSearchFragment") != null);
        HrSensorSearchFragment sheet = (HrSensorSearchFragment) activity.getSupportFragmentManager().findFragmentByTag("HrSensorSearchFragment");
        ((EditText) sheet.requireView().findViewById(R.id.polar)).setText("Polar H10 8C2D4E1A");
        sheet.requireView().findViewById(R.id.save).performClick();
        // The sheet disappearing from the fragment manager marks the end of the save, and the
        // profile is read only after that.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("HrSensorSearchFragment") == null);
        // Only the settings are selected, and the whole reply is read as text. The assertion
        // passes that text as its message, so a failure prints what the server returned.
        String profile = new String(post("api/profile/" + profileId + "?select=settings", null).getInputStream().readAllBytes());
        assertTrue(profile, profile.contains("\"polar_device\":\"Polar H10 8C2D4E1A\""));
    }

    @Test
    public void theSearchSheetKeepsItsSaveButtonWhenRecreated() throws Exception {
        signIn();
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        HrSensorSearchFragment.Companion.show(screen.get().getSupportFragmentManager(), true);
        await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("HrSensorSearchFragment") != null);
        // recreate destroys and rebuilds the activity, so the sheet looked up afterwards is the
        // restored instance and not the one shown above.
        screen.recreate();
        await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("HrSensorSearchFragment") != null);
        HrSensorSearchFragment sheet = (HrSensorSearchFragment) screen.get().getSupportFragmentManager().findFragmentByTag("HrSensorSearchFragment");
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.save).getVisibility());
    }
}
