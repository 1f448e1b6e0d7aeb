package app.listener;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.LifecycleRegistry;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

import de.lorletec.LorleTecApp;
import de.lorletec.MemberSession;
import de.lorletec.ui.MainActivity;

/**
 * Job 128: the home screen of an app installed from Play asks the store for an update; the store's
 * stand-in has the installed version as the newest, so no update flow starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class AppUpdateManagerTest {

    @BeforeClass
    public static void pointAppAtBackend() throws Exception {
        MemberSession.backend();
    }

    @After
    public void endApp() throws ReflectiveOperationException {
        MemberSession.endApp();
    }

    @Test
    public void homeChecksForUpdateAndStartsNone() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setInstallSourceInfo(app, "com.android.vending", "com.android.vending");
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                MemberSession.signIn(MemberSession.newMember(), MemberSession.PASSWORD)).setup().get();
        settle(10);
        AppUpdateManager updates = null;
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        for (Object entry : (Iterable<?>) observers.get(home.getLifecycle())) {
            if (((Map.Entry<?, ?>) entry).getKey() instanceof AppUpdateManager) {
                updates = (AppUpdateManager) ((Map.Entry<?, ?>) entry).getKey();
            }
        }
        assertNotNull(updates);
        Field started = AppUpdateManager.class.getDeclaredField("updateStarted");
        started.setAccessible(true);
        assertFalse(started.getBoolean(updates));
    }
}
