package de.lorletec;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/**
 * Base of the tests of a member at the studio the stand-in's data holds: each test class starts
 * the stand-in before its application is made, and each test lets the next one's application
 * start anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public abstract class StudioMemberTestBase {
    protected static final String STUDIO = "poi::0b7c41d2-58e4-4f3a-9c1e-2a6d8f0e5b17";
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = SignedInMember.startBackend();
    }

    @After
    public void releaseApp() throws Exception {
        SignedInMember.releaseApp();
    }
}
