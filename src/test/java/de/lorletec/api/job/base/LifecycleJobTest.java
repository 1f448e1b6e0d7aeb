/*
 * Runs a LifecycleJob on a live screen whose execute throws at once, and checks that the callback
 * given to withOnFinish still runs.
 */
package de.lorletec.api.job.base;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/** A screen's job that fails with no error listener still runs its finish callback, which clears the progress. */
public class LifecycleJobTest extends MemberTestBase {
    @Test
    public void failureWithoutErrorListenerStillFinishes() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda set the flag. The test then waits through
        // MemberSession.await instead of checking the flag right after run.
        boolean[] finished = {false};
        new LifecycleJob<String>(screen) {
            @Override
            public Object execute(CoroutineScope scope, Continuation<? super String> done) {
                throw new IllegalStateException("offline");
            }
        }.withOnFinish(() -> {
            finished[0] = true;
            return Unit.INSTANCE;
        }).run();
        assertTrue(MemberSession.await(() -> finished[0]));
    }
}
