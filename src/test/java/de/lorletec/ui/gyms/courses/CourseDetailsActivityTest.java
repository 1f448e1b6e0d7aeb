package de.lorletec.ui.gyms.courses;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.model.common.Image;
import de.lorletec.ui.MainActivity;

/**
 * A course of the studio's schedule opens with its description, its video plays as a video, without
 * livestreams it offers none, and a like is counted on it; a course without a video offers none.
 */
public class CourseDetailsActivityTest extends MemberTestBase {

    @Test
    public void scheduleRowOpensTheCourse() throws Exception {
        String member = MemberSession.newMember();
        // the club gives the course its video
        MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "PATCH",
                "api/courses/cou::7d3e9a10-4b2c-4f6e-8a15-0c9b2e7f4d31", "{\"media\":{\"video\":{\"cloudinary_name\":\"club\","
                        + "\"cloudinary_id\":\"yoga-flow\",\"media_type\":\"video\",\"width\":1280,\"height\":720}}}");
        MainActivity home = MemberSession.home(member, "poi::0b7c41d2-58e4-4f3a-9c1e-2a6d8f0e5b17");
        CourseDetailsActivity course = open(home, "Yoga");
        settle(20);
        assertEquals("Ruhiges Yoga für alle Stufen.", ((TextView) course.findViewById(R.id.description)).getText().toString());
        // the course's video plays as a video; the course has no livestreams, none are offered
        course.findViewById(R.id.video).performClick();
        Image video = Parcels.unwrap(shadowOf(course).getNextStartedActivity().getParcelableExtra("KEY_VIDEO"));
        assertTrue(video.getUrl(), video.getUrl().endsWith("/yoga-flow.mp4"));
        assertEquals(View.GONE, course.findViewById(R.id.livestreams).getVisibility());
        course.findViewById(R.id.like).performClick();
        settle(10);
        assertEquals(1, MemberSession.read(member, "api/courses/cou::7d3e9a10-4b2c-4f6e-8a15-0c9b2e7f4d31")
                .getAsJsonObject().get("act_lke_count").getAsInt());
        // a course without a video offers none
        CourseDetailsActivity spinning = open(home, "Spinning");
        settle(20);
        assertEquals(View.GONE, spinning.findViewById(R.id.video).getVisibility());
    }

    /** Opens the course of the title from the schedule of the member's studio, as the home screen's button does. */
    public static CourseDetailsActivity open(MainActivity home, String title) throws Exception {
        MemberSession.row(home.findViewById(R.id.home_buttons), home.getString(R.string.course_schedule_gym)).findViewById(R.id.button).performClick();
        CoursesScheduleActivity schedule = Robolectric.buildActivity(CoursesScheduleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = schedule.getWindow().getDecorView();
        View row = null;
        for (int i = 0; i < 50 && row == null; i++) {
            settle(1);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            row = find(root, title);
        }
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        return Robolectric.buildActivity(CourseDetailsActivity.class, shadowOf(schedule).getNextStartedActivity()).setup().get();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
