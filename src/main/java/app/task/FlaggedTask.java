package app.task;

import app.message.ResultGuard;

/**
 * A ResultGuard without result value that carries a boolean flag.
 */
public class FlaggedTask extends ResultGuard<Void> {

    /**
     * Set and read by callers; this class itself never touches it.
     */
    public boolean enabled;

    public FlaggedTask(String tag) {
        super(tag);
    }
}
