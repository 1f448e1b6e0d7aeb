package de.lorletec;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Base of the tests that run the app against the backend stand-in: the stand-in starts before the application is
 * made, and each test's application ends so that the next one starts anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public abstract class MemberTestBase {

    @BeforeClass
    public static void pointAppAtBackend() throws Exception {
        MemberSession.backend();
    }

    @After
    public void endApp() throws ReflectiveOperationException {
        MemberSession.endApp();
    }
}
