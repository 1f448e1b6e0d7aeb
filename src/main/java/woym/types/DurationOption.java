/*
 * Pairs a display label, returned by toString, with a length given in minutes and stored as
 * seconds.
 */
package woym.types;

public class DurationOption {

    public long seconds;
    public String label;

    public DurationOption(int minutes, String label) {
        seconds = minutes * 60;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

}
