package app.fitness;

/**
 * A field present in one packet, with the value decoded for it.
 */
public class FieldSelection {
    public final FieldDef field;
    public float value;

    public FieldSelection(FieldDef field) {
        this.field = field;
    }
}
