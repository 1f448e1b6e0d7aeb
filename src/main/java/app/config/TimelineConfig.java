/*
 * Gson-mapped timeline settings. Several Java names differ from their JSON keys: "gym" maps to
 * gymEnabled, "name_type" to gymTitleType, and "custom_name" to gymCustomTitle.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public class TimelineConfig {
    @SerializedName("fitness_nation")
    public boolean fitness_nation;
    @SerializedName("gym")
    public boolean gymEnabled;
    @SerializedName("gym_chain")
    public boolean gymChainEnabled;
    @SerializedName("gym_visible_all")
    public boolean gym_visible_all;
    @SerializedName("gym_chain_visible_all")
    public boolean gym_chain_visible_all;

    @SerializedName("name_type")
    public String gymTitleType;

    @SerializedName("custom_name")
    public String gymCustomTitle;
    @SerializedName("gym_chain_name")
    public String gymChainCustomTitle;

    /**
     * Returns gymCustomTitle only when name_type is exactly "custom", and null otherwise. Putting
     * the constant first avoids an exception when gymTitleType is null, so a missing name_type
     * gives null.
     */
    public String getCustomGymTitle() {
        return "custom".equals(gymTitleType) ? gymCustomTitle : null;
    }
}
