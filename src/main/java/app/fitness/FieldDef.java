package app.fitness;

/**
 * One field of a characteristic: its size in bytes (little-endian, unsigned) and the resolution
 * a raw value is multiplied by.
 */
public class FieldDef {
    public final String name;
    public final FeatureType type;
    public final boolean optional;
    public final Unit2 unit;
    public final int size;
    public final float resolution;

    public FieldDef(String name, FeatureType type, boolean optional, Unit2 unit, int size, float resolution) {
        this.name = name;
        this.type = type;
        this.optional = optional;
        this.unit = unit;
        this.size = size;
        this.resolution = resolution;
    }

    /**
     * Reads this field at offset, times the resolution; 0 when the data is too short.
     */
    public int parse(byte[] bytes, int offset) {
        if (bytes == null || offset < 0 || offset + size > bytes.length) {
            return 0;
        }
        long raw = 0;
        for (int i = size - 1; i >= 0; i--) {
            raw = (raw << 8) | (bytes[offset + i] & 0xFF);
        }
        return (int) (raw * resolution);
    }
}
