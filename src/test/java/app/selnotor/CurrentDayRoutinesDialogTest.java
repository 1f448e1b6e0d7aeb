package app.selnotor;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.lorletec.MemberTestBase;

/** On a day without routines, today's routine sheet closes at once instead of crashing the home screen. */
public class CurrentDayRoutinesDialogTest extends MemberTestBase {
    @Test
    public void aDayWithoutRoutinesClosesTheSheet() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CurrentDayRoutinesDialog.Companion.show(home.getSupportFragmentManager(), new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(CurrentDayRoutinesDialog.class.getSimpleName()));
    }
}
