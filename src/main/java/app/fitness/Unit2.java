package app.fitness;

/**
 * Unit of a characteristic field; title is what a value is shown with.
 */
public enum Unit2 {
    unnamed(""),
    count(""),
    second("s"),
    metre("m"),
    km("km"),
    km_h("km/h"),
    per_min("/min"),
    watt("W"),
    kcal("kcal"),
    beats_min("bpm");

    public final String title;

    Unit2(String title) {
        this.title = title;
    }
}
