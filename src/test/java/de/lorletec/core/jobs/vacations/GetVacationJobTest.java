/*
 * Creates a trip owned by the member's profile directly at the backend. It then loads the trip
 * with GetVacationJob by id and checks the id and destination of the returned trip.
 */
package de.lorletec.core.jobs.vacations;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.lorletec.LorleTecApp;
import de.lorletec.MemberSession;
import de.lorletec.core.jobs.auth.SignedInTestBase;

/** A member's trip is loaded by its id from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class GetVacationJobTest extends SignedInTestBase {
    @Test
    public void loadsTripById() throws Exception {
        signIn();
        // The owner is set to the profileId from signIn, so the trip belongs to the member who
        // loads it.
        String id = MemberSession.call(token, "POST", "api/trip", "{\"destination\":\"Rom\",\"owner\":\"" + profileId + "\"}")
                .getAsJsonObject().get("_id").getAsString();
        // Only the id is given; the two middle constructor arguments are null. The result is read
        // as a GetVacationTask whose value2 is the trip.
        GetVacationTask loaded = (GetVacationTask) new GetVacationJob(id, null, null, "get")
                .executeAndPost(RuntimeEnvironment.getApplication());
        assertEquals(id, loaded.value2.id);
        assertEquals("Rom", loaded.value2.destination);
    }
}
