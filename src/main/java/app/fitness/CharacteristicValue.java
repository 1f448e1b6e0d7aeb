package app.fitness;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Decodes the fields a packet's flags select: after the flag bytes they follow one another in the
 * order they were added.
 */
public class CharacteristicValue {
    private final int flagBytes;
    private final List<FieldSelection> fields = new ArrayList<>();

    public CharacteristicValue(int flagBytes) {
        this.flagBytes = flagBytes;
    }

    public void add(FieldSelection field) {
        fields.add(field);
    }

    public boolean isEmpty() {
        return fields.isEmpty();
    }

    /**
     * Reads each field in turn; a field that runs past the end of the data keeps 0. Returns one
     * "name: value unit" line a field.
     */
    public String parseValue(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        int pos = flagBytes;
        for (FieldSelection f : fields) {
            FieldDef def = f.field;
            if (pos + def.size <= bytes.length) {
                long raw = 0;
                for (int i = def.size - 1; i >= 0; i--) {
                    raw = (raw << 8) | (bytes[pos + i] & 0xFF);
                }
                f.value = raw * def.resolution;
            }
            pos += def.size;
            if (text.length() > 0) text.append('\n');
            text.append(def.name).append(": ").append(String.format(Locale.US, "%.2f", f.value));
            if (!def.unit.title.isEmpty()) text.append(' ').append(def.unit.title);
        }
        return text.toString();
    }

    /**
     * The decoded value of the first field of this type, or 0 when the packet has none.
     */
    public float getValue(FeatureType type) {
        for (FieldSelection f : fields) {
            if (f.field.type == type) return f.value;
        }
        return 0;
    }
}
