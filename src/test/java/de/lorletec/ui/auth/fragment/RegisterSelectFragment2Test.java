package de.lorletec.ui.auth.fragment;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import app.biometric.BiometryConfig;
import de.aiFitness.R;
import de.lorletec.LorleTecApp;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.auth.RegisterActivity;

/**
 * Sign-in with fingerprint or face runs to the device: this one has biometrics, but its key store holds no key
 * that could open the stored sign-in, so the sign-in screen offers no biometric sign-in and tries none by itself.
 */
public class RegisterSelectFragment2Test extends MemberTestBase {

    @Test
    public void withoutAKeyTheStoredBiometricSignInIsNotOffered() throws Exception {
        LorleTecApp app = (LorleTecApp) RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        app.getPreferences().setBiometryData(new BiometryConfig("aXY=", "ZW5j"));
        FragmentActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        settle(10);
        assertEquals(View.GONE, register.findViewById(R.id.login_with_biometry).getVisibility());
        assertFalse(register.isFinishing());
        assertEquals(null, shadowOf(register).getNextStartedActivity());
    }
}
