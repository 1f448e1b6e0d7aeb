package app.bluetooth;

public final class BooleanConstants {
    /**
     * The shared boxed false, so identity checks against Boolean.FALSE hold.
     */
    public static final Boolean FALSE = Boolean.FALSE;
}
