/*
 * Gson body whose constructor sets rfid and rfidFormat, each serialized under its matching key.
 */
package app.payload;

import com.google.gson.annotations.SerializedName;

/**
 * rfid and rfid format payload
 *
 */
public class RfidCard {

    @SerializedName("rfid")
    public String rfid;

    @SerializedName("rfidFormat")
    public String rfidFormat;

    public RfidCard(String rfid, String rfidFormat) {
        this.rfid = rfid;
        this.rfidFormat = rfidFormat;
    }
}
