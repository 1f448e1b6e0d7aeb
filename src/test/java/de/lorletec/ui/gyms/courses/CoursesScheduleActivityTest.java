/*
 * Tests the course schedule screen for a member signed in to a studio. The first test keeps laying
 * out the schedule's view tree until a text containing "Yoga" appears. The second test finds a
 * booking of the Spinning course through the API and asks the screen's CourseViewModel to put a
 * member on its waiting list. It then confirms the dialog that appears and checks both the toast
 * and the server's waiting_list_count.
 */
package de.lorletec.ui.gyms.courses;

import static de.lorletec.MemberSession.STUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.SignedInMember;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.ui.gyms.courses.dialogs.WaitingListDialog;
import waitinglist.CourseViewModel;

/** The course schedule of the member's studio lists its courses and puts the member on a full one's waiting list. */
public class CoursesScheduleActivityTest extends MemberTestBase {

    @Test
    public void scheduleShowsTheStudiosCourses() throws Exception {
        // The signed-in member is created before the activity is built, since the schedule is
        // built with no intent.
        new SignedInMember(STUDIO);
        CoursesScheduleActivity schedule = Robolectric.buildActivity(CoursesScheduleActivity.class).setup().get();
        View root = schedule.getWindow().getDecorView();
        // Each polling round measures and lays out the tree at an exact 1080 by 1920 size, because
        // rows that load later only get views after a new layout.
        MemberSession.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return shows(root, "Yoga");
        });
        assertTrue(shows(root, "Yoga"));
    }

    @Test
    public void aFullCoursesWaitingListTakesTheMember() throws Exception {
        SignedInMember member = new SignedInMember(STUDIO);
        CoursesScheduleActivity schedule = Robolectric.buildActivity(CoursesScheduleActivity.class).setup().get();
        // The query asks for at most one booking of this course, sorted by date. The loop waits
        // until the response contains an _id.
        String spinning = "api/booking?booking_type=course&sort=date&limit=1&target=cou::c41f8b27-9e3d-4a60-b5d2-8e7a1f0c3b64";
        MemberSession.await(() -> member.call("GET", spinning, null).contains("_id"));
        // Only _id is set on the Booking, which is the part of the booking the waiting list
        // request is given here.
        Booking full = new Booking();
        full._id = JsonParser.parseString(member.call("GET", spinning, null)).getAsJsonArray().get(0)
                .getAsJsonObject().get("_id").getAsString();

        new ViewModelProvider(schedule).get(CourseViewModel.class).joinWaitingList(full, null, "Anna", "Muster", "anna@example.org", null);
        MemberSession.await(() -> schedule.getSupportFragmentManager().findFragmentByTag("WaitingListDialog") != null);
        ((WaitingListDialog) schedule.getSupportFragmentManager().findFragmentByTag("WaitingListDialog"))
                .requireView().findViewById(R.id.ok).performClick();

        String added = schedule.getString(R.string.you_added_on_waiting_list);
        MemberSession.await(() -> added.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(added, ShadowToast.getTextOfLatestToast());
        // The count of 1 is read back from the server after the toast, to check that the member
        // was actually added.
        assertTrue(member.call("GET", "api/booking/" + full._id, null).contains("\"waiting_list_count\":1"));
    }

    /**
     * Searches depth first for a TextView whose text contains the given string, not one that
     * equals it. A leaf with no match returns false.
     */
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
