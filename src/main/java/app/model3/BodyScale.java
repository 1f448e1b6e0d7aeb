/*
 * Holds one body-composition measurement mapped by Gson from the JSON keys in its @SerializedName
 * annotations, and exposes it as an activity item of type "body-scale". It can also travel between
 * Android components as a Parcelable, but only nine values cross the Parcel: id, weight, total
 * body water, lean mass, fat mass, biological age, metabolic rate, the muscle-mass assessment int
 * and protein mass, written and read in that same order. The static parseFloatArray turns a
 * bracketed text list into a float array only when the entry count, every number and a Gson
 * serialization all succeed.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.EmptyChecks;
import de.lorletec.api.modelnoproguard.activity.ActivityEntry;
import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BodyScale implements ActivityItem, Parcelable {

    private static final float[] radarScales = new float[]{0.143f, 0.286f, 0.429f, 0.571f, 0.714f, 0.857f};

    @SerializedName("_id")
    public String _id;
    @SerializedName("weight")
    public float weight;
    @SerializedName("total_body_water")
    public float total_body_water;
    @SerializedName("lean_mass")
    public float lean_mass;
    @SerializedName("fm_fat_mass")
    public float fm_fat_mass;
    @SerializedName("body_mass_index")
    public float body_mass_index;
    @SerializedName("biological_age")
    public float biological_age;
    @SerializedName("body_type_analysis_axis_x")
    public float body_type_analysis_axis_x;
    @SerializedName("body_type_analysis_axis_y")
    public float body_type_analysis_axis_y;
    @SerializedName("free_fat_mass")
    public float free_fat_mass;
    @SerializedName("bacal_metabolic_rate")
    public float bacal_metabolic_rate;
    @SerializedName("skeletal_muscle_mass")
    public float skeletal_muscle_mass;
    @SerializedName("smm_standardization")
    public float smm_standardization;
    @SerializedName("percentage_body_fat")
    public float percentage_body_fat;
    @SerializedName("left_arm_fat_mass")
    public float left_arm_fat_mass;
    @SerializedName("right_arm_fat_mass")
    public float right_arm_fat_mass;
    @SerializedName("trunk_fat_mass")
    public float trunk_fat_mass;
    @SerializedName("left_leg_fat_mass")
    public float left_leg_fat_mass;
    @SerializedName("right_leg_fat_mass")
    public float right_leg_fat_mass;
    @SerializedName("left_arm_lean_mass")
    public float left_arm_lean_mass;
    @SerializedName("right_arm_lean_mass")
    public float right_arm_lean_mass;
    @SerializedName("trunk_lean_mass")
    public float trunk_lean_mass;
    @SerializedName("left_leg_lean_mass")
    public float left_leg_lean_mass;
    @SerializedName("right_leg_lean_mass")
    public float right_leg_lean_mass;
    @SerializedName("protein_mass")
    public float protein_mass;
    @SerializedName("muscle_mass_assessment")
    public int muscle_mass_assessment;
    @SerializedName("health_score")
    public float health_score;
    @SerializedName("profile")
    public String profile;
    @SerializedName("left_arm_fat_mass_radar")
    public float leftArmFatMassRadar;
    @SerializedName("right_arm_fat_mass_radar")
    public float rightArmFatMassRadar;
    @SerializedName("trunk_fat_mass_radar")
    public float trunkFatMassRadar;
    @SerializedName("left_leg_fat_mass_radar")
    public float leftLegFatMassRadar;
    @SerializedName("right_leg_fat_mass_radar")
    public float rightLegFatMassRadar;

    @SerializedName("icw_range_lower")
    public float icw_range_lower;
    @SerializedName("icw_range_upper")
    public float icw_range_upper;
    @SerializedName("user_height")
    public float user_height;
    @SerializedName("ecw_normal_range_lower_limit")
    public float ecw_normal_range_lower_limit;
    @SerializedName("ecw_normal_range_upper_limit")
    public float ecw_normal_range_upper_limit;
    @SerializedName("protein_normal_range_lower_limit")
    public float protein_normal_range_lower_limit;
    @SerializedName("protein_normal_range_upper_limit")
    public float protein_normal_range_upper_limit;
    @SerializedName("fat_mass_normal_range_lower_limit")
    public float fat_mass_normal_range_lower_limit;
    @SerializedName("fat_mass_normal_range_upper_limit")
    public float fat_mass_normal_range_upper_limit;

    /**
     * Nested activity entry; getAnalysisBody reads its body_str and falls back to an empty string
     * when this is null.
     */
    @SerializedName("analysis_activity")
    public ActivityEntry analysis_activity;

    @SerializedName("created")
    public Date created;

    //Helper-fields, not serialized
    public transient Date analysisDate;
    public transient Date updatedDate;
    public transient boolean synced;

    /**
     * Reads values in exactly the order writeToParcel writes them; adding or reordering a field on
     * one side without the other shifts every later value into the wrong field. Fields not read
     * here keep their Java defaults (0, null, false).
     */
    protected BodyScale(Parcel in) {
        _id = in.readString();
        weight = in.readFloat();
        total_body_water = in.readFloat();
        lean_mass = in.readFloat();
        fm_fat_mass = in.readFloat();
        biological_age = in.readFloat();
        bacal_metabolic_rate = in.readFloat();
        muscle_mass_assessment = in.readInt();
        protein_mass = in.readFloat();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<BodyScale> CREATOR = new Creator<BodyScale>() {
        @Override
        public BodyScale createFromParcel(Parcel in) {
            return new BodyScale(in);
        }

        @Override
        public BodyScale[] newArray(int size) {
            return new BodyScale[size];
        }
    };

    /**
     * Leaves every field at its default: 0 for numbers, null for the id, dates and nested entry.
     */
    public BodyScale() {
    }

    /**
     * Sets only the id; all measurements stay 0.
     */
    public BodyScale(String id) {
        _id = id;
    }

    /**
     * Accepts only a bracketed, comma-separated list with exactly 95, 64 or 63 entries, e.g.
     * "[1.5, 2]" gives 2 entries and so returns null. An empty "[]" yields one empty entry and
     * also returns null. text must not be null.
     */
    public static float[] parseFloatArray(com.google.gson.Gson gson, String text) {
        if (!text.startsWith("[") || !text.endsWith("]")) {
            return null;
        }

        // Strips the brackets and splits on commas; String.split drops trailing empty strings, so
        // "[1,2,]" yields 2 entries, and entries keep any spaces, which Float.parseFloat trims.
        String[] split = text.substring(1, text.length() - 1).split(",");
        // Any other count rejects the whole text, e.g. 96 entries returns null.
        if (split.length != 95 && split.length != 64 && split.length != 63) {
            return null;
        }

        float[] data = new float[split.length];
        for (int i = 0; i < split.length; i++) {
            // A single unparsable entry, such as "abc", discards the whole array instead of
            // returning a partly filled one.
            try {
                data[i] = Float.parseFloat(split[i]);
            } catch (Throwable ignore) {
                return null;
            }
        }

        //the parsed values are only returned if they can be serialized as well
        try {
            // The JSON result is discarded; the call only tests serialization. With Gson's default
            // settings a parsed "NaN" or "Infinity" entry makes toJson throw, so such input
            // returns null.
            gson.toJson(data);
        } catch (Throwable t) {
            return null;
        }

        return data;
    }

    @Override
    public String getId() {
        return _id;
    }

    @Override
    public String getType() {
        // Fixed type tag for every instance, independent of any deserialized data.
        return "body-scale";
    }

    @Override
    public void setType(String type) {

    }

    public String getAnalysisBody() {
        // Never returns null: a missing activity entry or an empty body string both give "", so
        // callers need no null check.
        if (analysis_activity == null || EmptyChecks.isEmptyString(analysis_activity.body_str)) {
            return "";
        }
        return analysis_activity.body_str;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeFloat(weight);
        dest.writeFloat(total_body_water);
        dest.writeFloat(lean_mass);
        dest.writeFloat(fm_fat_mass);
        dest.writeFloat(biological_age);
        dest.writeFloat(bacal_metabolic_rate);
        dest.writeInt(muscle_mass_assessment);
        dest.writeFloat(protein_mass);
    }

    public float getHealthScore() {
        return health_score;
    }

}
