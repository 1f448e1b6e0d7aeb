/*
 * Runs CategorySectionsJob as a signed-in member for a fixed category id. It checks that the
 * Category in the job's result event carries that same id.
 */
package de.lorletec.core.jobs.category;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.message.ResultGuard;
import de.lorletec.LorleTecApp;
import de.lorletec.core.jobs.auth.SignedInTestBase;
import de.lorletec.core.model.Category;

/** The sections job loads the category it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class CategorySectionsJobTest extends SignedInTestBase {
    @Test
    public void loadsTheGivenCategory() throws Exception {
        // The member must be signed in on the app before the job runs, so the job acts as that
        // member.
        signIn();
        ResultGuard<Category> event = (ResultGuard<Category>) new CategorySectionsJob("cat::strength", "sections")
                .executeAndPost(RuntimeEnvironment.getApplication());
        // value2 holds the loaded Category.
        assertEquals("cat::strength", event.value2.getId());
    }
}
