/*
 * Gson model of a titled group that carries its id and a list of price plans.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaseGroup {
    @SerializedName("_id")
    public String _id;

    @SerializedName("title")
    public String title;

    @SerializedName("cases")
    public List<PricePlan> cases;

    public CaseGroup() {
    }
}
