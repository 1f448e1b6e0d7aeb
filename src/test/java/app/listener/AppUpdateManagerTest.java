/*
 * Records the store's package as installer for the app and starts the home activity for a
 * signed-in member. It then finds the update manager among the activity's lifecycle observers by
 * reflection and reads its private started flag.
 */
package app.listener;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/**
 * The home screen of an app installed from Play asks the store for an update; the store's
 * stand-in has the installed version as the newest, so no update flow starts.
 */
public class AppUpdateManagerTest extends MemberTestBase {

    @Test
    public void homeChecksForUpdateAndStartsNone() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setInstallSourceInfo(app, "com.android.vending", "com.android.vending");
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                MemberSession.signIn(MemberSession.newMember(), MemberSession.PASSWORD)).setup().get();
        // Lets the update check finish before the observers are inspected.
        settle(10);
        AppUpdateManager updates = null;
        // LifecycleRegistry exposes no list of observers, so its private mObserverMap field is
        // read reflectively; the loop keeps the last observer that is an AppUpdateManager.
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        for (Object entry : (Iterable<?>) observers.get(home.getLifecycle())) {
            if (((Map.Entry<?, ?>) entry).getKey() instanceof AppUpdateManager) {
                updates = (AppUpdateManager) ((Map.Entry<?, ?>) entry).getKey();
            }
        }
        // Null here means home never registered an update manager with its lifecycle.
        assertNotNull(updates);
        // updateStarted is private, so reflection reads it; false means no update flow began.
        Field started = AppUpdateManager.class.getDeclaredField("updateStarted");
        started.setAccessible(true);
        assertFalse(started.getBoolean(updates));
    }
}
