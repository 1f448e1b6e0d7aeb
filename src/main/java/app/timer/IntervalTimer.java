/*
 * Runs an interval workout on TickTimer's 100 ms tick. Each set has a preparation phase and a work
 * phase, and after a round's last set an optional rest comes before the next round. phase holds 0
 * for preparation, 1 for work, 2 for rest and 3 for stopped, and the same numbers are posted as
 * progress together with round and set. Durations are given in seconds and counted down in
 * milliseconds, and the remaining time is posted as text.
 */
package app.timer;

import java.util.Calendar;

/**
 * a simple timer class for interval timers
 */
public class IntervalTimer extends TickTimer {

    private int prepMillis;
    private int workMillis;
    private int restMillis;

    private int round;
    private int rounds;
    private int set;
    private int sets;

    private int phase = 3; // stopped

    /**
     * Time left in the preparation, work and rest phases, in ms
     */
    private int prepRemaining;
    private int workRemaining;
    private int restRemaining;

    /**
     * The parameters are the round count, set count, prep seconds, work seconds, the base timer's
     * threshold in ms and rest seconds; prep 10 is stored as 10000.
     */
    public IntervalTimer(int round, int set, int prep, int work, int tickIn, int rest) {
        super(tickIn);
        this.rounds = round;
        this.sets = set;
        this.prepMillis = prep * 1000;
        this.workMillis = work * 1000;
        this.restMillis = rest * 1000;
    }

    private String formatTime(long millis) {
        // The suffix counts hundredths of a second: 1234 ms gives "00:01" plus ":23".
        int tenth = (int) ((millis % 1000) / 10);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        String text = minSecFormat.format(cal.getTime());
        return text + String.format(":%02d", tenth);
    }

    /**
     * Every set begins here: the prep countdown is reset and phase 0 is posted with the current
     * round and set.
     */
    private void startPreparation() {
        phase = 0;
        prepRemaining = prepMillis;

        postProgress(0, round, set);
        postText(formatTime(prepRemaining));
    }

    @Override
    protected void onTick(long elapsedMillis) {
        // Until the threshold passes, each tick posts only stopped progress (3) and no text.
        postProgress(3, round, set);
    }

    /**
     * advances the current phase by the given step
     */
    @Override
    void onPhaseTick(long limitMillis) {
        // Each call removes one step from the current phase's remaining time. Phase 3 marks the
        // first phase tick after start or cancel, which begins preparation.
        switch (phase) {
            case 3: {
                startPreparation();
                break;
            }
            case 2: {
                restRemaining -= limitMillis;
                if (restRemaining <= 0) {
                    startPreparation();
                } else {
                    postText(formatTime(restRemaining));
                }
                break;
            }
            case 1: {
                workRemaining -= limitMillis;
                // When work ends, the set advances; past the last set, set returns to 1 and the
                // round advances. With 2 rounds, 2 sets and rest, the order is sets 1 and 2 of
                // round 1, then rest, then sets 1 and 2 of round 2, then stop.
                if (workRemaining <= 0) {

                    set++;
                    if (set > sets) {
                        set = 1;
                        round++;
                        if (round > rounds) {
                            // stop() calls resetElapsed, which posts stopped progress with round 1
                            // and set 1.
                            stop();
                            return;
                        }
                        if (restMillis > 0) {
                            restRemaining = restMillis;
                            phase = 2;

                            // Rest is posted as phase 2 with set 1 of the next round; its time
                            // text first appears on the following tick.
                            postProgress(2, round, 1);
                            break;
                        }
                    }
                    startPreparation();
                } else {
                    postText(formatTime(workRemaining));
                }
                break;
            }
            case 0: {
                prepRemaining -= limitMillis;
                if (prepRemaining <= 0) {
                    phase = 1;
                    workRemaining = workMillis;

                    postProgress(1, round, set);
                    postText(formatTime(workRemaining));
                } else {
                    postText(formatTime(prepRemaining));
                }
            }
        }
    }

    @Override
    public void cancel() {
        // The base cancel stops the timer, and its resetElapsed sets round and set to 1. Every
        // counter is then zeroed and phase returns to 3, so the next phase tick starts with
        // preparation.
        super.cancel();
        phase = 3;
        round = 0;
        set = 0;
        prepRemaining = 0;
        workRemaining = 0;
        restRemaining = 0;

        postText(formatTime(0));
    }

    @Override
    void resetElapsed() {
        super.resetElapsed();
        // start() runs this twice, once directly and once through stop(); it sets round and set to
        // 1 and leaves phase unchanged.
        round = 1;
        set = 1;
        workRemaining = this.workMillis;

        postProgress(3, 1, 1);
    }

}
