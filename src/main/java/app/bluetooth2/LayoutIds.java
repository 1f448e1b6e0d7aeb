package app.bluetooth2;

/**
 * Integer constants for layout resource identifiers.
 */
public final class LayoutIds {

    /**
     * This is a constant folded into its callers, so rebuild them whenever the value changes.
     */
    public static final int activitySearchHr = 0x7f0d0090;

    public static final int itemHrSensor = 0x7f0d0173;
}
