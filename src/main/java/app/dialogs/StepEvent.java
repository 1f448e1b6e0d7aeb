/*
 * Event passed through StepViewModel, made of an int type taken from the constants here and an
 * optional payload; describe turns a type back into its constant name as text.
 */
package app.dialogs;

public class StepEvent {
    /**
     * The values are neither contiguous nor in order; for example SELECT_COUNTRY is 12 while
     * SELECT_COUNTRY_END is 9. A new constant needs a value no other constant uses, because
     * describe switches on all of them and duplicate case labels do not compile.
     */
    public static final int SELECT_STUDIO_START = 2;
    public static final int SELECT_STUDIO_END = 3;
    public static final int SELECT_AVATAR_START = 4;
    public static final int SELECT_AVATAR_END = 5;
    public static final int SHOW_PROGRESS = 6;
    public static final int HIDE_PROGRESS = 7;
    public static final int SELECT_COUNTRY = 12;
    public static final int SELECT_COUNTRY_END = 9;
    public static final int OPEN_ADD_CREDIT_CARD = 10;
    public static final int OPEN_CREDIT_CARD_ADDED = 16;
    public static final int SAVE_CUSTOMER = 14;
    public static final int CREDIT_CARD_CONTINUE = 15;
    public static final int HIDE_PROGRESS_AND_DISMISS = 18;
    public static final int STEP_MAIN = 23;
    public static final int STEP_COMPLETED_MAIN = 17;
    public static final int STEP_SELECT_AVATAR = 22;
    /**
     * StepController posts this type with the new step number, boxed as an Integer, as its
     * payload.
     */
    public static final int UPDATE_UI_ON_STEP = 1;
    public static final int STEP_ADD_CREDIT_CARD = 24;
    public int type;
    /**
     * Untyped, so a reader must cast it to whatever the poster put in; it is null when the
     * one-argument constructor was used.
     */
    public Object payload;

    public StepEvent(int type) {
        this.type = type;
    }

    public StepEvent(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * A type with no case gives UNKNOWN followed by its number, such as UNKNOWN 8. A null event
     * throws, because event.type is read first.
     */
    public static String describe(StepEvent event) {
        switch (event.type) {
            case UPDATE_UI_ON_STEP: return "UPDATE_UI_ON_STEP";
            case SELECT_STUDIO_START: return "SELECT_STUDIO_START";
            case SELECT_STUDIO_END: return "SELECT_STUDIO_END";
            case SELECT_AVATAR_START: return "SELECT_AVATAR_START";
            case SELECT_AVATAR_END: return "SELECT_AVATAR_END";
            case SHOW_PROGRESS: return "SHOW_PROGRESS";
            case HIDE_PROGRESS: return "HIDE_PROGRESS";
            case HIDE_PROGRESS_AND_DISMISS: return "HIDE_PROGRESS_AND_DISMISS";
            case STEP_MAIN: return "STEP_MAIN";
            case STEP_COMPLETED_MAIN: return "STEP_COMPLETED_MAIN";
            case STEP_SELECT_AVATAR: return "STEP_SELECT_AVATAR";
            case STEP_ADD_CREDIT_CARD: return "STEP_ADD_CREDIT_CARD";
            case SAVE_CUSTOMER: return "SAVE_CUSTOMER";
            case OPEN_CREDIT_CARD_ADDED: return "OPEN_CREDIT_CARD_ADDED";
            case CREDIT_CARD_CONTINUE: return "CREDIT_CARD_CONTINUE";
            case OPEN_ADD_CREDIT_CARD: return "OPEN_ADD_CREDIT_CARD";
            case SELECT_COUNTRY_END: return "SELECT_COUNTRY_END";
            case SELECT_COUNTRY: return "SELECT_COUNTRY";
            default: return "UNKNOWN " + event.type;
        }
    }
}
