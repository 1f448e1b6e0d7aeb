package de.lorletec.ui.home.blocks;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import app.health.ProfileField;
import de.aiFitness.R;
import de.gartenex.healthconnect.HealthConnectSettings;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.importData.ImportActivityTest;
import de.lorletec.ui.importData.work.ImportDataWorkerPeriodic;
import de.lorletec.ui.profile.edit.ChangePasswordFragmentTest;
import de.lorletec.ui.profile.edit.ProfileEditBaseFragment;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * From the Training tab the member switches Health Connect on and imports; back on the tab, it
 * shows the latest imported workout, and the daily sync the app scheduled imports what the phone recorded since.
 * With Polar Flow connected, the tab shows the latest night's sleep that Polar handed over.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class HomeImportsBlockTest extends MemberTestBase {

    @Test
    public void theTrainingTabShowsTheLatestImportedWorkout() throws Exception {
        String member = MemberSession.newMember();
        ImportActivityTest.session("hike-" + member, 1);
        importFromTrainingTab(member);

        // at the member's next start, the Training tab pulled to refresh
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(10);
        home.findViewById(R.id.button2).performClick();
        settle(5);
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(home.findViewById(R.id.swipe_refresh))).onRefresh();
        settle(20);
        home.findViewById(R.id.gfit_icon).performClick();
        settle(5);
        assertEquals(View.GONE, home.findViewById(R.id.no_items).getVisibility());
        RecyclerView values = home.findViewById(R.id.values);
        values.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        values.layout(0, 0, 400, 1000);
        assertNotNull(MemberSession.row(values, "30 min " + home.getString(R.string.duration)));
    }

    @Test
    public void theDailySyncImportsWhatThePhoneRecordedSince() throws Exception {
        String member = MemberSession.newMember();
        MainActivity home = importFromTrainingTab(member);
        List<WorkInfo> daily = WorkManager.getInstance(home).getWorkInfosByTag("ImportDataWorkerPeriodicTag").get();
        assertEquals(WorkInfo.State.ENQUEUED, daily.get(0).getState());

        ImportActivityTest.session("yoga-" + member, 6);
        runDailySync(home);
        String imported = "api/act?activity_type=workout&workout_import.id=yoga-" + member;
        for (int i = 0; i < 100 && MemberSession.read(member, imported).getAsJsonArray().size() == 0; i++) {
            settle(1);
        }
        assertEquals(1, MemberSession.read(member, imported).getAsJsonArray().size());
    }

    @Test
    public void theTrainingTabShowsTheLatestNightFromPolar() throws Exception {
        String member = MemberSession.newMember();
        String profile = MemberSession.profileId(member);
        // the member signed in on Polar Flow's page
        new OkHttpClient().newCall(new Request.Builder().url(MemberSession.backend().url() + "/polar/authorize?profile=" + profile)
                .build()).execute().close();
        MemberSession.call(null, "POST", "polar/sleep/" + profile, "{\"sleep_start_time\":\"2026-03-01T22:30:00.000Z\","
                + "\"sleep_end_time\":\"2026-03-02T06:30:00.000Z\",\"total_sleep_duration\":25200,\"awakenings_number\":3,\"sleep_score\":82.7}");

        MainActivity home = MemberSession.home(member);
        home.findViewById(R.id.button2).performClick();
        settle(10);
        home.findViewById(R.id.polar_icon).performClick(); // Polar is not on yet on this phone: its settings open
        Intent integrations = shadowOf(home).getNextStartedActivity();
        Robolectric.buildActivity(EditProfileActivity.class, integrations).setup();
        settle(10);
        shadowOf(home).receiveResult(integrations, Activity.RESULT_OK, new Intent());
        settle(20);
        home.findViewById(R.id.polar_icon).performClick();
        settle(5);
        assertEquals("83%", ((TextView) home.findViewById(R.id.sleep_value)).getText().toString());
        assertEquals("3", ((TextView) home.findViewById(R.id.sleep_awake_count)).getText().toString());
    }

    /** With every Health Connect data type switched off, the daily run stops all import work. */
    @Test
    public void theDailySyncStopsWhenNothingIsToBeImported() throws Exception {
        MainActivity home = importFromTrainingTab(MemberSession.newMember());
        new HealthConnectSettings(home.getSharedPreferences("new_prefs", 0)).clearPreferences();

        runDailySync(home);
        settle(20);
        assertEquals(WorkInfo.State.CANCELLED,
                WorkManager.getInstance(home).getWorkInfosByTag("ImportDataWorkerPeriodicTag").get().get(0).getState());
    }

    /**
     * On the Training tab, Health Connect's icon opens the integrations, where the member switches it on and
     * imports all data; then the member returns to the tab.
     */
    private static MainActivity importFromTrainingTab(String member) throws Exception {
        MainActivity home = MemberSession.home(member);
        MemberSession.startWorkManager(home);
        home.findViewById(R.id.button2).performClick();
        settle(10);
        home.findViewById(R.id.gfit_icon).performClick();
        Intent integrations = shadowOf(home).getNextStartedActivity();
        EditProfileActivity hub = Robolectric.buildActivity(EditProfileActivity.class, integrations).setup().get();
        settle(5);
        ((ViewGroup) ChangePasswordFragmentTest.row((ProfileEditBaseFragment) hub.getSupportFragmentManager()
                .findFragmentById(R.id.content), ProfileField.app_settings_health_connect_enable)
                .findViewById(R.id.value_switch)).getChildAt(1).performClick();
        ImportActivityTest.runImport(hub, true);
        shadowOf(home).receiveResult(integrations, Activity.RESULT_OK, new Intent());
        settle(20);
        return home;
    }

    /** A day on, WorkManager runs the worker of the daily request with its input. */
    private static void runDailySync(MainActivity home) {
        WorkManager.getInstance(home).enqueue(new OneTimeWorkRequest.Builder(ImportDataWorkerPeriodic.class)
                .setInputData(new Data.Builder().putInt("EXTRA_TYPE", 6).build()).build());
    }
}
