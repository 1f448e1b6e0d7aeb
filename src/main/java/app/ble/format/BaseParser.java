package app.ble.format;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import app.ble.uuid.BleUuids;
import app.fitness.CharacteristicValue;
import app.fitness.FeatureType;

public class BaseParser {
    /**
     * name of the parser
     */
    public String name;
    /**
     * stored last value
     */
    protected byte[] value;
    /**
     * decoder of the value
     */
    public CharacteristicValue decoder;

    public BaseParser(String s) {
        name = s;
    }

    /**
     * Reads the first 4 bytes as a little-endian int; fewer than 4 bytes throw
     * BufferUnderflowException. Each key overlapping the flag adds "* name", in ascending key
     * order.
     */
    protected ArrayList<String> listFlags(byte[] arrayToParse, SparseArray<String> source) {
        var subArray = arrayToParse;
        var readBuffer = ByteBuffer.wrap(subArray).order(ByteOrder.LITTLE_ENDIAN);
        int flag = readBuffer.getInt();

        var recs = new ArrayList<String>();
        for (int s = 0; s < source.size(); s++) {
            if ((source.keyAt(s) & flag) != 0) {
                recs.add("* " + source.valueAt(s));
            }
        }
        return recs;
    }

    /**
     * Default reports 0 for every feature; subclasses override for the ones they decode.
     */
    public float getFloat(FeatureType trackUnit) {
        return 0;
    }


    public byte[] getValue() {
        return value;
    }

    /**
     * parses the value of the characteristic
     */
    public Object parse(BluetoothGattCharacteristic ch) {
        // Default routes the characteristic's bytes through parseBytes.
        return parseBytes(ch.getValue());
    }

    /**
     * used to parse by bytes
     */
    public Object parseBytes(byte[] by) {
        return BleUuids.format(by);
    }

    /**
     * check if this returns a value of raw characteristic
     */
    public boolean isRaw() {
        return false;
    }
}
