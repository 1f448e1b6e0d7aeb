package app.ble;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * One reading of the Keiser bridge characteristic: the text the device sends (digits, ';' between the values,
 * '.' or ',' as decimal mark), read as "power;resistance", with the raw bytes it came from.
 */
public class BeaconTrackData {
    @SerializedName("data")
    public String data;
    @SerializedName("power")
    public float power;
    @SerializedName("resistance")
    public float resistance;
    public transient byte[] bytes;

    public BeaconTrackData() {
    }

    public BeaconTrackData(String data, byte[] bytes) {
        this.data = data;
        this.bytes = bytes;
        String[] values = data.split(";");
        power = parse(values, 0);
        resistance = parse(values, 1);
    }

    private static float parse(String[] values, int index) {
        if (index >= values.length) return 0;
        try {
            return Float.parseFloat(values[index].replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Takes over the values of another reading (the tracked data is kept as one instance). */
    public void update(BeaconTrackData other) {
        data = other.data;
        bytes = other.bytes;
        power = other.power;
        resistance = other.resistance;
    }

    /** The JSON the web workout page receives as beacon track data. */
    public String toPayload() {
        return new Gson().toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BeaconTrackData)) return false;
        BeaconTrackData other = (BeaconTrackData) o;
        return power == other.power && resistance == other.resistance && Arrays.equals(bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        return 31 * Float.floatToIntBits(power) + Float.floatToIntBits(resistance);
    }
}
