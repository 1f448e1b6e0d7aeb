/*
 * Creates a trip owned by the member at the backend and sends a JSON body through
 * UpdateVacationJob that changes its destination. It then checks the id of the job's returned trip
 * and the destination the backend now stores.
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
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A member's trip is changed at the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class UpdateVacationJobTest extends SignedInTestBase {
    @Test
    public void changesTheTrip() throws Exception {
        signIn();
        String id = MemberSession.call(token, "POST", "api/trip", "{\"destination\":\"Rom\",\"owner\":\"" + profileId + "\"}")
                .getAsJsonObject().get("_id").getAsString();
        // The job takes a ready OkHttp request body; only destination is sent, changing Rom to
        // Wien.
        RequestBody body = RequestBody.create(MediaType.get("application/json"), "{\"destination\":\"Wien\"}");
        UpdateVacationTask updated = (UpdateVacationTask) new UpdateVacationJob(id, body, null, "update")
                .executeAndPost(RuntimeEnvironment.getApplication());
        assertEquals(id, updated.value2.id);
        // This reads back from the backend, so the check does not rest on the job's own result.
        assertEquals("Wien", MemberSession.call(token, "GET", "api/trip/" + id, null).getAsJsonObject().get("destination").getAsString());
    }
}
