/*
 * Each constant copies one drawable resource id from R, one per cockpit metric: elapsed time,
 * speed, heart rate, resistance and distance.
 */
package ui;

import de.aiFitness.R;

/**
 * Icons of the cardio cockpit metric cells.
 */
public final class IconIds {
    public static final int elapsedTime = R.drawable.ic_clock_coockpit;
    public static final int speed = R.drawable.ic_power;
    public static final int heartRate = R.drawable.ic_hearth_rate;
    public static final int resistance = R.drawable.ic_resistance;
    public static final int distance = R.drawable.ic_distance;
}
