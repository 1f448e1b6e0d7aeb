/*
 * Patches a new member's profile to the studio and project below, then follows the home screen's
 * fitness program block into ProfessionalProgramsActivity. There it checks that two programs
 * appear in the grid and that one of them opens FullScreenPlayerActivity. It also calls
 * openFitnessPrograms with a single program to check the direct path to the player.
 */
package de.lorletec.ui.ai;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import de.aiFitness.R;
import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.api.modelnoproguard.base.ProfProgramMediaSimple;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;

/**
 * The studio's fitness programs of a member who just registered, from the home block (shown as home first
 * shows) to the grid and a program full screen.
 */
public class ProfessionalProgramsActivityTest extends MemberTestBase {
    /**
     * The studio and project whose programs include "Rücken fit" and "Bauch intensiv"; both go
     * into the profile patch.
     */
    static final String PROGRAMS_STUDIO = "poi::e4b8c2d6-1f3a-4e59-b7d0-8a6c2e9f1b34";
    static final String PROGRAMS_PROJECT = "prj::3c7a9e12-5b4d-4f68-8e1a-2d9c6b0f4e57";

    @Test
    public void homeBlockOpensTheStudiosProgramsAndOnePlays() throws Exception {
        String member = MemberSession.newMember();
        // the studio's front desk makes the member one of its own, in its project
        MemberSession.patchProfile(member, "{\"poi\":\"" + PROGRAMS_STUDIO + "\",\"sub_project\":\"" + PROGRAMS_PROJECT
                + "\",\"birthdate\":\"1990-05-01T00:00:00.000Z\"}");
        MainActivity home = MemberSession.home(member);
        View block = home.findViewById(R.id.fitnessprogram_frame);
        // The block counts as shown only when visible right after home appears, since no wait
        // comes before this check.
        assertEquals(View.VISIBLE, block.getVisibility());
        // Any earlier starts are cleared, so the next started activity is the one the block click
        // opened.
        shadowOf(home).clearNextStartedActivities();
        block.performClick();
        Intent grid = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfessionalProgramsActivity.class.getName(), grid.getComponent().getClassName());

        ProfessionalProgramsActivity programs = Robolectric.buildActivity(ProfessionalProgramsActivity.class, grid).setup().get();
        settle(5);
        String shown = MemberSession.shown(programs);
        // The shown text is passed as the message, so a failure prints what the grid actually
        // displayed.
        assertTrue(shown, shown.contains("Rücken fit") && shown.contains("Bauch intensiv"));
        RecyclerView list = programs.findViewById(R.id.main_list);
        MemberSession.row(list, "Bauch intensiv").performClick();
        Intent player = shadowOf(programs).getNextStartedActivity();
        assertEquals(FullScreenPlayerActivity.class.getName(), player.getComponent().getClassName());
        // A player that is not finishing after setup has accepted the intent the grid built.
        assertFalse(Robolectric.buildActivity(FullScreenPlayerActivity.class, player).setup().get().isFinishing());

        // a studio with one program plays it at once
        home.openFitnessPrograms(Collections.singletonList(new ProfProgramMediaSimple()));
        // With one program the grid is skipped and the player starts at once.
        assertEquals(FullScreenPlayerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
