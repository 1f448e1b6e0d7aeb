/*
 * Gson model with one boolean under "marketing", false when absent.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class MarketingSettings {
    @SerializedName("marketing")
    public boolean marketing;
}
