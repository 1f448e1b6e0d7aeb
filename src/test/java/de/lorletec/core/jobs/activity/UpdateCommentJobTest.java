/*
 * Checks the comment edit job from start to finish. A signed-in member creates a comment activity
 * straight through the backend and runs UpdateCommentJob on its id with new text. The test then
 * checks the job's Boolean result and reads the stored body back.
 */
package de.lorletec.core.jobs.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.message.ResultGuard;
import de.lorletec.LorleTecApp;
import de.lorletec.MemberSession;
import de.lorletec.core.jobs.auth.SignedInTestBase;

/** A member's edited comment keeps its new text at the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class UpdateCommentJobTest extends SignedInTestBase {
    @Test
    public void editedCommentIsStored() throws Exception {
        // signIn signs a new member in on the app and fills the shared token used for the direct
        // backend calls below.
        signIn();
        String id = MemberSession.call(token, "POST", "api/activity", "{\"activity_type\":\"comment\",\"body_str\":\"Gutes Training\"}")
                .getAsJsonObject().get("_id").getAsString();
        // The returned object is read as the job's result event, with the outcome in value2.
        ResultGuard<Boolean> event = (ResultGuard<Boolean>) new UpdateCommentJob(id, "Sehr gutes Training", "edit")
                .executeAndPost(RuntimeEnvironment.getApplication());
        assertEquals(Boolean.TRUE, event.value2);
        // This reads the activity again with the member's token, so the check sees what the
        // backend stored rather than what the job returned.
        assertEquals("Sehr gutes Training", MemberSession.call(token, "GET", "api/activity/" + id, null)
                .getAsJsonObject().get("body_str").getAsString());
    }
}
