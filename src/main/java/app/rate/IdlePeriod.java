/*
 * Holds one idle period from JSON, with its id and both dates kept as unparsed strings.
 */
package app.rate;

import com.google.gson.annotations.SerializedName;

public class IdlePeriod {
    @SerializedName("id")
    public String id;
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("endDate")
    public String endDate;
}
