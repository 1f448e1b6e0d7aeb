/*
 * Gson model of club settings: fitpoint level bounds, positions and count, plus a shop discount
 * and its level. All fields are plain ints, so keys missing from the JSON leave them at 0.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class ClubConfig {

    @SerializedName("fitpoint_level_min")
    public int fitpoint_level_min;
    @SerializedName("fitpoint_level_max")
    public int fitpoint_level_max;
    @SerializedName("fitpoint_global_position")
    public int fitpoint_global_position;
    @SerializedName("fitpoint_gym_position")
    public int fitpoint_gym_position;
    @SerializedName("fitpoint_number")
    public int fitpoint_number;
    @SerializedName("shop_discount_level")
    public int shop_discount_level;
    @SerializedName("shop_discount")
    public int shop_discount;

}
