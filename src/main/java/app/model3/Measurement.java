/*
 * Single dated measurement value, either parsed from JSON or built locally from a type, date and
 * value or from a BodyScale record.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Measurement {

    @SerializedName("id")
    public String id;

    @SerializedName("measurement_type")
    public String measurement_type;

    @SerializedName("date")
    public Date date;

    @SerializedName("value")
    public Float value;

    /**
     * Transient, so Gson ignores it; set to true only by the BodyScale constructor, marking a
     * measurement built from a scale record.
     */
    public transient boolean fromRecord;

    public Measurement() {
    }

    public Measurement(String type, Date date, Float value) {
        this.measurement_type = type;
        this.date = date;
        this.value = value;
    }

    public Measurement(BodyScale scale) {
        this.fromRecord = true;
        this.id = scale._id;
        this.date = scale.created;
        // A scale record always becomes a weight measurement; its id and creation date carry over
        // unchanged.
        this.measurement_type = "weight";
        this.value = scale.weight;
    }
}
