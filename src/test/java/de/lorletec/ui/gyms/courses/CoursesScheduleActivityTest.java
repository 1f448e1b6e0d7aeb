package de.lorletec.ui.gyms.courses;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import de.lorletec.LorleTecApp;
import de.lorletec.SignedInMember;

/** The course schedule of the member's studio lists its courses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class CoursesScheduleActivityTest {
    private static final String STUDIO = "poi::0b7c41d2-58e4-4f3a-9c1e-2a6d8f0e5b17";
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = SignedInMember.startBackend();
    }

    @After
    public void releaseApp() throws Exception {
        SignedInMember.releaseApp();
    }

    @Test
    public void scheduleShowsTheStudiosCourses() throws Exception {
        new SignedInMember(backend, STUDIO);
        CoursesScheduleActivity schedule = Robolectric.buildActivity(CoursesScheduleActivity.class).setup().get();
        View root = schedule.getWindow().getDecorView();
        SignedInMember.waitUntil(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return shows(root, "Yoga");
        });
        assertTrue(shows(root, "Yoga"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
