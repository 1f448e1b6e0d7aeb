/*
 * Receives workout progress and its end in minutes, and answers beacon sightings with a boolean.
 */
package app.callback;

public interface WorkoutListener {
    void onWorkoutProgress(int minutes);
    void onWorkoutFinished(int min);
    boolean onWorkoutBeacon(WearableBridge wearableBridge, String deviceName);
}
