/*
 * Drives a small BaseJob subclass through executeAndPost and checks the ResultGuard event it
 * returns. The subclass either throws a given exception from compute or returns "done", and
 * records whether onUnauthorized ran. The tests then read the event's error code, message and
 * prefix, its value, and, for a silent job, the missing event and the publishResult flag.
 */
package de.lorletec.api.job.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.api.error.ApiError;
import app.api.error.ApiResponse;
import app.message.ResultGuard;
import de.lorletec.api.ApiException;

/** How a job turns its result or its failure into the event it posts. */
@RunWith(RobolectricTestRunner.class)
public class BaseJobTest {

    private static class TestJob extends BaseJob<String> {
        /**
         * A null failure makes compute succeed; otherwise compute throws this exception, which is
         * how each test picks the failure path.
         */
        private final RuntimeException failure;
        boolean unauthorized;

        TestJob(RuntimeException failure) {
            super("event");
            this.failure = failure;
        }

        @Override
        protected String compute() {
            if (failure != null) {
                throw failure;
            }
            return "done";
        }

        @Override
        protected ResultGuard<String> createEvent() {
            // The event carries the id handed to the super constructor, "event".
            return new ResultGuard<>(eventId);
        }

        @Override
        protected void onUnauthorized() {
            unauthorized = true;
        }

        @Override
        protected void onError(Throwable ex) {
        }
    }

    @Test
    public void unauthorizedResponseCallsOnUnauthorizedAndPostsCode4400() {
        ApiResponse<Void> response = new ApiResponse<>(401, "Session expired");
        // The body code is set to 500 while the status stays 401. The test therefore expects the
        // status alone to mark the response unauthorized, and the posted code to be 4400 rather
        // than 500.
        response.code = 500;
        TestJob job = new TestJob(new ApiException(response));

        ResultGuard<?> event = (ResultGuard<?>) job.executeAndPost(null);

        assertTrue(job.unauthorized);
        assertTrue(event.hasError());
        assertEquals(4400, event.errorResId);
        assertEquals("Session expired", event.errorMessage);
    }

    @Test
    public void firstListedErrorGivesCodeMessageAndPathBeforeField() {
        Gson gson = new Gson();
        ApiResponse<Void> response = new ApiResponse<>(422, "Invalid input");
        response.code = 4000;
        // The first listed error has code 0 and an empty message, so the expected 4000 and
        // "Invalid input" come from the response itself. Its path wins over its field for the
        // prefix, and the second error's 4100 is never expected.
        response.errors = Arrays.asList(
                gson.fromJson("{\"code\":0,\"message\":\"\",\"path\":\"profile.email\",\"field\":\"email\"}", ApiError.class),
                gson.fromJson("{\"code\":4100,\"message\":\"Second\",\"field\":\"name\"}", ApiError.class));
        TestJob job = new TestJob(new ApiException(response));

        ResultGuard<?> event = (ResultGuard<?>) job.executeAndPost(null);

        assertFalse(job.unauthorized);
        assertEquals(4000, event.errorResId);
        assertEquals("Invalid input", event.errorMessage);
        assertEquals("profile.email", event.prefix);
    }

    @Test
    public void silentJobReturnsNoSuccessEvent() {
        TestJob job = new TestJob(null);
        ResultGuard<?> event = (ResultGuard<?>) job.executeAndPost(null);
        assertEquals("done", event.value2);
        assertFalse(event.hasError());

        TestJob silent = new TestJob(null);
        silent.jobParams = new JobParams();
        silent.jobParams.silent = true;
        assertNull(silent.executeAndPost(null));
        assertFalse(silent.publishResult);
    }
}
