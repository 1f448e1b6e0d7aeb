/*
 * Posts one logged exercise for a new member to the backend's workout endpoint. It then opens the
 * home, switches the bottom navigation to the Training tab, and checks that the tab's exercise
 * list has a row titled with that exercise. The exercise is stored before the home opens, so the
 * tab's first load can already find it.
 */
package de.lorletec.ui.home;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.ui.MainActivity;

/** The Training tab shows the exercises the member logged on another device. */
@Config(qualifiers = "w400dp-h2000dp")
public class HomeTrainingFragmentTest extends MemberTestBase {

    @Test
    public void trainingTabShowsLoggedExercises() throws Exception {
        String member = MemberSession.newMember();
        // The login response's token authorizes the post. The body holds one exercise, titled
        // Kniebeuge, with a single set of 10 repeats at 40. The title is the text the list row is
        // later matched by.
        MemberSession.call(MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString(), "POST", "api/workout/user-onetime?project=" + MemberSession.PROJECT,
                "{\"exercises\":[{\"title\":\"Kniebeuge\",\"parent\":\"exe::squat\",\"completion_date\":\"2026-01-05T10:00:00.000Z\","
                        + "\"exercise_settings\":{\"set_data\":[{\"repeats\":\"10\",\"weight\":\"40\"}]}}]}");
        MainActivity home = MemberSession.home(member);
        // The Training tab's navigation item is found by its view tag 2 rather than by id.
        home.findViewById(R.id.bottom_navigation).findViewWithTag(2).performClick();
        // Lets the fragment switch and its loading run before the fragment is looked up by its
        // tag.
        settle(20);
        View tab = home.getSupportFragmentManager().findFragmentByTag("HomeTrainingFragment").requireView();
        RecyclerView history = tab.findViewById(R.id.exercises_list);
        // Measuring the list at an exact 400 by 1000 and laying it out makes it bind rows, so
        // row() has children to search.
        history.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 400, 1000);
        assertNotNull(MemberSession.row(history, "Kniebeuge"));
    }
}
