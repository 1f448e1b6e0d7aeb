/*
 * Checks the steps jobs against the Health Connect client of the test run for a signed-in member.
 * The first test switches on both step settings, grants the read permission through a faked
 * activity result and inserts three step records. It then reads today's total and the tabbed
 * history from StepsLoadJob. The second test clears every granted permission, opens the step
 * details from home and counts the permission dialogs it declines.
 */
package de.lorletec.core.integrations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.records.StepsRecord;
import androidx.health.connect.client.records.metadata.Metadata;

import app.health3.HcSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import de.gartenex.healthconnect.HealthConnectUtils;
import de.lorletec.LorleTecApp;
import de.lorletec.MemberSession;
import de.lorletec.core.jobs.auth.SignedInTestBase;
import de.lorletec.ui.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** With steps switched on and Health Connect's permission allowed, today's steps and the step history come from Health Connect. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class StepsLoadJobTest extends SignedInTestBase {
    @Test
    public void todaysStepsComeFromHealthConnect() throws Exception {
        signIn();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Writes the preferences file and keys the steps code reads; commit stores them
        // synchronously, before the jobs run.
        activity.getSharedPreferences("new_prefs", 0).edit().putBoolean("app_settings_health_connect_enable", true)
                .putBoolean("settings_gfit_steps", true).commit();
        boolean[] allowed = {false};
        HealthConnectUtils.INSTANCE.requestPermission(activity, "android.permission.health.READ_STEPS", granted -> {
            allowed[0] = granted;
            return null;
        });
        // The permission request opens an activity for result. Answering RESULT_OK with the
        // request's own intent is expected to make the callback report granted.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, asked.intent);
        await(() -> allowed[0]);

        // the phone counted 1500 and then 2700 steps today, and 900 yesterday
        Instant midnight = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).toInstant();
        // Today's records start and end at fractions of the seconds since midnight, so they stay
        // inside today and before now. At 12:00, for example, the 1500 steps fall from 03:00 to
        // 04:00 and the 2700 from 06:00 to 08:00, while the 900 steps run from 22:00 to 23:00
        // yesterday.
        long sinceMidnight = Duration.between(midnight, Instant.now()).getSeconds();
        HealthConnectClient device = HealthConnectClient.getOrCreate(activity);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> device.insertRecords(List.of(
                new StepsRecord(midnight.plusSeconds(sinceMidnight / 4), null, midnight.plusSeconds(sinceMidnight / 3), null, 1500, new Metadata()),
                new StepsRecord(midnight.plusSeconds(sinceMidnight / 2), null, midnight.plusSeconds(sinceMidnight * 2 / 3), null, 2700, new Metadata()),
                new StepsRecord(midnight.minusSeconds(7200), null, midnight.minusSeconds(3600), null, 900, new Metadata())), done));

        AtomicInteger steps = new AtomicInteger(-1);
        new StepsLoadJob(activity).setLoadTodayUiCallback(n -> {
            steps.set(n);
            return null;
        }).run();
        await(() -> steps.get() >= 0);
        // 4200 is 1500 + 2700; yesterday's 900 must not count toward today.
        assertEquals(4200, steps.get());

        // the history (from 1 January, so yesterday is in none of its tabs on that day) shows yesterday's 900 steps
        AtomicReference<Map<Integer, ? extends List<? extends HcSteps>>> history = new AtomicReference<>();
        new StepsLoadJob(activity).runWithCallback(tabs -> {
            history.set(tabs);
            return null;
        });
        await(() -> history.get() != null);
        boolean shown = false;
        for (int tab = 1; tab <= 4; tab++) {
            shown |= history.get().get(tab).stream().anyMatch(day -> day.getSteps() == 900);
        }
        // On 1 January yesterday lies in the previous year, so the 900 steps are expected in none
        // of tabs 1 to 4; on any other day they are expected in at least one.
        assertEquals(ZonedDateTime.now().getDayOfYear() > 1, shown);

        // the six-month and year tabs' current month sums today's 4200 steps with yesterday's 900 (when in this month)
        ZonedDateTime now = ZonedDateTime.now();
        // Yesterday falls in the current month unless today is the first: 4200 + 900 = 5100,
        // otherwise 4200 alone.
        long month = now.getDayOfMonth() > 1 ? 5100 : 4200;
        List<? extends HcSteps> sixMonths = history.get().get(3);
        // The six-month tab's last entry is taken as the current month. The year tab is indexed
        // from January at 0, so month m sits at m - 1.
        assertEquals(month, sixMonths.get(sixMonths.size() - 1).getSteps());
        assertEquals(month, history.get().get(4).get(now.getMonthValue() - 1).getSteps());
    }

    @Test
    public void withoutTheStepsPermissionTheHistoryAsksAgainOnceAndStops() throws Exception {
        // the device's stand-in holds its permissions for the whole run: none is granted yet
        java.lang.reflect.Field granted = Class.forName("androidx.health.connect.client.DeviceHealthConnect").getDeclaredField("granted");
        // Opens the static set of granted permissions for reflection so it can be emptied, leaving
        // the member with no Health Connect permission.
        granted.setAccessible(true);
        ((java.util.Set<?>) granted.get(null)).clear();
        MainActivity home = MemberSession.home(MemberSession.newMember());
        home.openStepsDetails();
        int asked = 0;
        // Up to four rounds. Each round settles, stops when no dialog is showing and otherwise
        // presses the negative button, so asked counts the dialogs declined.
        for (Dialog dialog; asked < 4; asked++) {
            MemberSession.settle(20);
            // A dialog that was already dismissed but is still returned as the latest ends the
            // loop through isShowing. The dialog may be of either AlertDialog class, and the two
            // share no getButton method.
            if ((dialog = ShadowDialog.getLatestDialog()) == null || !dialog.isShowing()) break;
            // the member declines access to past data, and the history loads without it
            if (dialog instanceof androidx.appcompat.app.AlertDialog) {
                ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_NEGATIVE).performClick();
            } else {
                ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_NEGATIVE).performClick();
            }
        }
        // the load fails for the missing steps permission: the permission is checked again once, and then it ends
        assertEquals(2, asked);
    }
}
