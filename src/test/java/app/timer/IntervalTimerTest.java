/*
 * Drives IntervalTimer without real time by calling onPhaseTick directly in steps of 100. Each
 * onProgress call is recorded as "p/round/set", so whole phase sequences can be compared as lists.
 */
package app.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntervalTimerTest {

    private final List<String> progress = new ArrayList<>();

    private IntervalTimer timer(int rounds, int sets, int prep, int work, int rest) {
        IntervalTimer t = new IntervalTimer(rounds, sets, prep, work, 300, rest);
        t.setListener(new TickTimer.TimerListener() {
            @Override
            public void onProgress(int p, int round, int set) {
                progress.add(p + "/" + round + "/" + set);
            }

            @Override
            public void onText(String text) {
            }
        });
        // Starts the elapsed count from zero so that the tick counts in the tests line up with the
        // phase boundaries.
        t.resetElapsed();
        return t;
    }

    private void tick(IntervalTimer t, int times) {
        for (int i = 0; i < times; i++) t.onPhaseTick(100);
        // Runs callbacks posted to the main looper so the recorded progress is complete before it
        // is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setsAdvanceAfterEachWorkPhaseThenTheTimerStops() {
        IntervalTimer t = timer(1, 2, 1, 1, 0);
        // The 41 ticks are 1 to start, then 10 for each of four phases of length 1. Each 10-tick
        // block adds one entry, and the last entry returns to the starting state once both sets
        // are done.
        tick(t, 1 + 10 + 10 + 10 + 10);
        assertEquals(List.of("3/1/1", "0/1/1", "1/1/1", "0/1/2", "1/1/2", "3/1/1"), progress);
    }

    @Test
    public void restComesBetweenRoundsThenPreparation() {
        IntervalTimer t = timer(2, 1, 1, 1, 1);
        // Ends on round 2's first entry after 21 ticks. The list is cleared so that the next 10
        // ticks can be checked on their own.
        tick(t, 1 + 10 + 10);
        assertEquals(List.of("3/1/1", "0/1/1", "1/1/1", "2/2/1"), progress);
        progress.clear();
        tick(t, 10);
        assertEquals(List.of("0/2/1"), progress);
    }
}
