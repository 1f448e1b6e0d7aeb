/*
 * Builds ProfileStreamJob for the coupons stream, page 1 with up to 10 items, and runs it as a
 * signed-in member. The single coupon the backend holds must come back with its id.
 */
package de.lorletec.core.jobs.profile;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.message.ResultGuard;
import de.lorletec.LorleTecApp;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.auth.SignedInTestBase;
import de.lorletec.ui.home.model.StreamItem;

/** The coupon timeline's job lists the coupons the backend holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class ProfileStreamJobTest extends SignedInTestBase {
    @Test
    public void couponTimelineListsTheCoupons() throws Exception {
        signIn();
        // The builder takes the stream name first, then the paging, and build() yields an
        // AuthenticatedJob.
        AuthenticatedJob job = ProfileStreamJob.create("coupons").setPage(1).setLimit(10).build();
        ResultGuard<List<StreamItem>> event = (ResultGuard<List<StreamItem>>) job.executeAndPost(RuntimeEnvironment.getApplication());
        // Exactly one item is expected, although the limit of 10 would allow more.
        assertEquals(1, event.value2.size());
        assertEquals("cpn::3f9a1c6e-8b2d-4d70-a5e4-1c7b9f2d6e08", event.value2.get(0).id);
    }
}
