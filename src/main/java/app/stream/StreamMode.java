/*
 * Display modes a stream can be shown in.
 */
package app.stream;

public enum StreamMode {
    standard,
    photochallenge,
    details
}
