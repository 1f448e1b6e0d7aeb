/*
 * Drives BodyMeasurementJob through its builder as a signed-in member. Operation 1 records a
 * measurement, and operation 0 lists measurements of one type, with optional paging. After a
 * listing, the test reads the weight held by the user in the job's settings. Listing fat readings,
 * or a later page of weights, must leave that weight at 80, the newest weight recorded.
 */
package de.lorletec.core.jobs.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import app.message.ResultGuard;
import app.model3.Measurement;
import de.lorletec.core.jobs.auth.SignedInTestBase;

/** The body measurement job keeps the member's local weight at the newest weight reading. */
public class BodyMeasurementJobTest extends SignedInTestBase {
    /**
     * Returns the job itself rather than the posted event, because the tests inspect its settings
     * afterwards.
     */
    private static BodyMeasurementJob run(BodyMeasurementJob job) throws Exception {
        job.executeAndPost(RuntimeEnvironment.getApplication());
        return job;
    }

    @Test
    public void listingAnotherTypeOrALaterPageLeavesTheWeight() throws Exception {
        signIn();
        // Records a weight of 78 stamped 86,400,000 ms (24 hours) before now.
        run(BodyMeasurementJob.newParams("t").setUserId(profileId).setOperation(1)
                .setMeasurement(new Measurement("weight", new Date(System.currentTimeMillis() - 86_400_000L), 78f)).createJob());
        // Records a weight of 80 stamped now, so 80 is the newest weight reading.
        run(BodyMeasurementJob.newParams("t").setUserId(profileId).setOperation(1)
                .setMeasurement(new Measurement("weight", new Date(), 80f)).createJob());
        // A fat reading stamped now, so the newest measurement overall is not a weight.
        run(BodyMeasurementJob.newParams("t").setUserId(profileId).setOperation(1)
                .setMeasurement(new Measurement("fat", new Date(), 20f)).createJob());

        BodyMeasurementJob fat = run(BodyMeasurementJob.newParams("t").setUserId(profileId).setOperation(0)
                .setMeasurementType("fat").createJob());
        // A listing of another type must not change the local weight.
        assertEquals(80f, fat.settings.getUser().getBodyProfile().weight(), 0f);

        // Page 2 with a limit of 1 is a later page of weights. The local weight must still read 80
        // after it is listed.
        BodyMeasurementJob later = run((BodyMeasurementJob) BodyMeasurementJob.newParams("t").setUserId(profileId)
                .setOperation(0).setMeasurementType("weight").setPage(2).setLimit(1).createJob());
        assertEquals(80f, later.settings.getUser().getBodyProfile().weight(), 0f);
    }

    @Test
    public void listingANewestWeightWithoutValueSucceeds() throws Exception {
        signIn();
        // Records a weight whose value is null, stamped now, so it is the newest weight reading.
        run(BodyMeasurementJob.newParams("t").setUserId(profileId).setOperation(1)
                .setMeasurement(new Measurement("weight", new Date(), null)).createJob());
        ResultGuard<?> listed = (ResultGuard<?>) BodyMeasurementJob.newParams("t").setUserId(profileId).setOperation(0)
                .setMeasurementType("weight").createJob().executeAndPost(RuntimeEnvironment.getApplication());
        // Success is judged only from the event's error flag; the weight itself is not checked
        // here.
        assertFalse(listed.hasError());
    }
}
