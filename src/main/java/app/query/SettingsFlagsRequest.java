package app.query;

import app.message.ResultGuard;

public class SettingsFlagsRequest extends ResultGuard<Void> {

    public boolean flagOne, flagTwo, flagThree, flagFour, flagFive, flagSix, flagSeven, flagEight, flagNine, flagTen;

    /**
     * Passes a null message id and sets the inherited enabled flag to true.
     */
    public SettingsFlagsRequest() {
        super(null);
        enabled = true;
    }
}
