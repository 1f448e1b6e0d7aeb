/*
 * Tests importing workouts from Health Connect. session inserts an exercise record into the Health
 * Connect client of the test application, with the given id as its client record id.
 * importFromHealthConnect opens the account hub, starts WorkManager, switches the integration on
 * and drives the import screen through runImport. The server is then queried by the import id,
 * which equals that record id. The tall screen qualifier keeps the rows the tests click laid out.
 */
package de.lorletec.ui.importData;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.records.ExerciseSessionRecord;
import androidx.health.connect.client.records.metadata.DataOrigin;
import androidx.health.connect.client.records.metadata.Metadata;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.profile.edit.ChangePasswordFragmentTest;
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The member switches Health Connect on in the integrations, allows all data types, and the
 * phone's workouts are imported to the stand-in; the imported workouts can then be shared to the timeline.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ImportActivityTest extends MemberTestBase {

    /**
     * A 30-minute session 3 hours ago must arrive as exactly one workout of 1800 seconds, that is
     * 30 times 60.
     */
    @Test
    public void workoutsOfHealthConnectAreImported() throws Exception {
        String member = MemberSession.newMember();
        session("run-" + member, 3);
        importFromHealthConnect(member);

        JsonArray imported = workouts(member, "run-" + member);
        assertEquals(1, imported.size());
        assertEquals("1800", imported.get(0).getAsJsonObject().get("duration").getAsString());
    }

    @Test
    public void importedWorkoutsAreSharedToTheTimeline() throws Exception {
        // After an import the newest workout is excluded from the timeline; answering yes on the
        // share dialog must clear that flag.
        String member = MemberSession.newMember();
        session("ride-" + member, 2);
        importFromHealthConnect(member);
        // the result offers the newest imported workout
        String newest = "api/act?activity_type=workout&sort=-occurred_at&limit=1&target="
                + MemberSession.login(member, MemberSession.PASSWORD).get("profileId").getAsString();
        assertTrue(MemberSession.read(member, newest).getAsJsonArray().get(0).getAsJsonObject().get("exclude_from_timeline").getAsBoolean());

        // The latest dialog is the share offer shown when the import completes.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        settle(20);
        assertFalse(MemberSession.read(member, newest).getAsJsonArray().get(0).getAsJsonObject().get("exclude_from_timeline").getAsBoolean());
    }

    /** A workout already imported is not imported again; a new one of the phone is. */
    @Test
    public void aSecondImportAddsOnlyNewWorkouts() throws Exception {
        // After a first import of "swim", a new "walk" session is added and the import is started
        // again from the hub's row without choosing data types; each id must then exist exactly
        // once.
        String member = MemberSession.newMember();
        session("swim-" + member, 5);
        EditProfileActivity hub = importFromHealthConnect(member);
        session("walk-" + member, 4);
        ChangePasswordFragmentTest.row((ProfileEditBaseFragment) hub.getSupportFragmentManager().findFragmentById(R.id.content),
                ProfileField.app_settings_health_connect_enable).performClick();
        runImport(hub, false);

        assertEquals(1, workouts(member, "swim-" + member).size());
        assertEquals(1, workouts(member, "walk-" + member).size());
    }

    /** A workout of 30 minutes that the phone recorded the given hours ago, as its other apps write them. */
    public static void session(String id, int hoursAgo) throws InterruptedException {
        // Truncating to whole seconds keeps start and end exact, so the end is start plus exactly
        // 30 minutes and the duration 1800 seconds.
        Instant start = Instant.now().truncatedTo(ChronoUnit.SECONDS).minus(hoursAgo, ChronoUnit.HOURS);
        HealthConnectClient device = HealthConnectClient.getOrCreate(RuntimeEnvironment.getApplication());
        // insertRecords is a suspend function, so it runs inside runBlocking with the lambda's
        // continuation; this blocks until the record is stored.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> device.insertRecords(List.of(
                new ExerciseSessionRecord(start, null, start.plus(30, ChronoUnit.MINUTES), null, 56, "Workout", null,
                        new Metadata(id, new DataOrigin("com.example.watch")))), done));
    }

    private static JsonArray workouts(String member, String session) throws Exception {
        // Filters workouts by the import id, which is the id given to session.
        return MemberSession.read(member, "api/act?activity_type=workout&workout_import.id=" + session).getAsJsonArray();
    }

    /** From the account hub's integrations, Health Connect is switched on and all its data is imported. */
    private static EditProfileActivity importFromHealthConnect(String member) throws Exception {
        EditProfileActivity hub = MemberSession.accountHub(member);
        // Without WorkManager started the import work would not run.
        MemberSession.startWorkManager(hub);
        ((ViewGroup) ChangePasswordFragmentTest.row(ChangePasswordFragmentTest.open(hub, R.string.integrations),
                ProfileField.app_settings_health_connect_enable).findViewById(R.id.value_switch)).getChildAt(1).performClick();
        runImport(hub, true);
        return hub;
    }

    /** Goes through the import screen the hub opened (choosing all data types first, or as chosen before). */
    public static void runImport(Activity hub, boolean chooseAll) throws Exception {
        // Waits for the hub to start the import screen, then builds it from that intent.
        settle(5);
        ImportActivity imports = Robolectric.buildActivity(ImportActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        settle(5);
        if (chooseAll) {
            ((RecyclerView) imports.findViewById(R.id.import_data)).getChildAt(0).performClick();
        }
        // Starting the import may launch Health Connect's permission screen as a for-result start.
        imports.findViewById(R.id.start).performClick();
        settle(5);
        // When that screen was requested it is answered with RESULT_OK and the request intent as
        // data; when nothing was asked, this step is skipped.
        ShadowActivity.IntentForResult asked = shadowOf(imports).getNextStartedActivityForResult();
        if (asked != null) {
            // Health Connect's screen: the member allows what the app asks for
            shadowOf(imports).receiveResult(asked.intent, Activity.RESULT_OK, asked.intent);
            settle(5);
        }
        // The content fragment's second title shows the import state; the loop settles up to 100
        // times until it reads the completed text and returns without asserting if it never does.
        TextView state = imports.getSupportFragmentManager().findFragmentById(R.id.content).requireView().findViewById(R.id.title2);
        for (int i = 0; i < 100 && !imports.getString(R.string.training_import_completed).contentEquals(state.getText()); i++) {
            settle(1);
        }
    }
}
