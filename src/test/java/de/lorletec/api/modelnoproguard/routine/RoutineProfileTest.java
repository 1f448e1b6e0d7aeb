/*
 * Parses RoutineProfile from JSON with Gson and checks how its fields map from the server's
 * snake_case names, when isActive holds and where getCategory finds its data.
 */
package de.lorletec.api.modelnoproguard.routine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class RoutineProfileTest {

    private final Gson gson = new Gson();

    @Test
    public void parsesTheServerNamesAndReadsTheCategoryFromTheReferences() {
        // routine_category holds only the id "c1"; the title and duration expected from
        // getCategory appear only in the nested references object.
        RoutineProfile profile = gson.fromJson("{\"id\":\"rp1\",\"status\":\"active\",\"progress\":0.5,"
                + "\"routine_category\":\"c1\",\"references\":{\"routine_category\":{\"_id\":\"c1\",\"title\":\"Back fit\",\"duration\":4}},"
                + "\"schedule\":[{\"day\":2}]}", RoutineProfile.class);

        assertEquals("rp1", profile.id);
        assertTrue(profile.isActive());
        assertEquals(0.5f, profile.progress, 0f);
        assertEquals("c1", profile.routine_category);
        assertEquals("Back fit", profile.getCategory().title);
        assertEquals(4, profile.getCategory().duration);
        assertEquals(1, profile.schedule.size());
    }

    @Test
    public void anotherOrMissingStatusIsInactiveAndMissingReferencesGiveNoCategory() {
        // A status other than "active" and an absent status are both expected to be inactive. With
        // no references, getCategory is expected to give null rather than throw.
        RoutineProfile paused = gson.fromJson("{\"status\":\"paused\"}", RoutineProfile.class);
        RoutineProfile bare = gson.fromJson("{}", RoutineProfile.class);

        assertFalse(paused.isActive());
        assertFalse(bare.isActive());
        assertNull(bare.getCategory());
    }
}
