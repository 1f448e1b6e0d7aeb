/*
 * Saves a login request through one AuthDataStore and reads it back through fresh instances on the
 * same context, so the values must come from storage, not from the first object.
 */
package app.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import user.model.LoginRequest;

/** The silent login reads the credentials back after a restart, and logout forgets them. */
@RunWith(RobolectricTestRunner.class)
public class AuthDataStoreTest {

    @Test
    public void loginOutlivesRestartUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        new AuthDataStore(context).saveLoginRequest(new LoginRequest("anna", "secret", null));

        // A new instance on the same context acts as the app after a restart.
        AuthDataStore restarted = new AuthDataStore(context);
        assertEquals("anna", restarted.getLoginRequest().username);
        assertEquals("secret", restarted.getPassword());

        // clear runs on a different instance than the save, and a third instance must then find no
        // request.
        restarted.clear();
        assertNull(new AuthDataStore(context).getLoginRequest());
    }
}
