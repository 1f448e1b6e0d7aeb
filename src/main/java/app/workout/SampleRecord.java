/*
 * Wraps a ProfileField with either a flag or a position; each constructor sets only one, leaving
 * the other false or 0.
 */
package app.workout;

import app.health.ProfileField;

public class SampleRecord {
    public ProfileField source;
    public boolean flagged;
    public int position;

    public SampleRecord(ProfileField source, boolean flag) {
        this.source = source;
        this.flagged = flag;
    }

    public SampleRecord(ProfileField source, int position) {
        this.source = source;
        this.position = position;
    }
}
