/*
 * Checks that DeleteVacationJob removes a trip in two places. The trip is created at the backend,
 * saved to the local DBFlow table under the backend's id, then deleted by the job. Afterwards
 * neither a backend GET nor a local query by that id may find it.
 */
package de.lorletec.core.jobs.vacations;

import static org.junit.Assert.assertNull;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.lorletec.LorleTecApp;
import de.lorletec.MemberSession;
import de.lorletec.core.jobs.auth.SignedInTestBase;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.Vacation_Table;

/** A member's deleted trip is gone at the backend and on the device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class DeleteVacationJobTest extends SignedInTestBase {
    @Test
    public void deletedTripIsGone() throws Exception {
        signIn();
        Vacation trip = new Vacation();
        // The backend assigns the id, and the local row reuses it so that both copies share one
        // key.
        trip.id = MemberSession.call(token, "POST", "api/trip", "{\"destination\":\"Rom\"}")
                .getAsJsonObject().get("_id").getAsString();
        // Saving locally first gives the job a device row to remove; without it, the local null
        // check would pass trivially.
        trip.save();
        new DeleteVacationJob(trip.id, "delete").executeAndPost(RuntimeEnvironment.getApplication());
        // A null reply from the GET is what the test expects once the backend no longer has the
        // trip.
        assertNull(MemberSession.call(token, "GET", "api/trip/" + trip.id, null));
        assertNull(SQLite.select().from(Vacation.class).where(Vacation_Table.id.eq(trip.id)).querySingle());
    }
}
