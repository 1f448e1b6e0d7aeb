package app.payload;

import json.JsonName;

/**
 * rfid and rfid format payload
 *
 */
public class RfidCard {

    @JsonName("rfid")
    public String rfid;

    @JsonName("rfidFormat")
    public String rfidFormat;

    /**
     * Both values are stored unchanged; the format uses the key rfidFormat.
     */
    public RfidCard(String rfid, String rfidFormat) {
        this.rfid = rfid;
        this.rfidFormat = rfidFormat;
    }
}
