/*
 * Enumerates the sources from which workout data can be taken.
 */
package app.workout;

public enum DataSource {
    runtastic,
    import_steps,
    health_connect,
    health_connect_3days, // 72h
}
