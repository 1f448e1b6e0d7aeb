/*
 * Gson model that maps a JSON object's equipment, id and type fields to strings.
 */
package app.equipment;

import com.google.gson.annotations.SerializedName;

public class EquipmentInfo {
    @SerializedName("equipment")
    public String equipment;

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;
}
