/*
 * Gson model of body composition readings. Most measurements are held in FloatAsStr wrappers,
 * while height, fat_visceral_rate and body_mass_index are plain floats. The getters unwrap each
 * wrapper's value into a float for callers, so code reading the model deals only with floats and
 * never with the wrapper or its null.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.model.FloatAsStr;

public class BodyComposition {
    @SerializedName("sports")
    public String sports;
    @SerializedName("piercings")
    public String piercings;
    @SerializedName("tattoos")
    public String tattoos;
    /**
     * Plain primitive: a missing height key simply leaves 0 here, with no getter involved, unlike
     * the wrapped fields.
     */
    @SerializedName("height")
    public float height;
    @SerializedName("water")
    public FloatAsStr water;
    @SerializedName("muscle_mass")
    public FloatAsStr muscle_mass;
    @SerializedName("fat_mass")
    public FloatAsStr fat_mass;
    @SerializedName("fat_visceral")
    public FloatAsStr fat_visceral;
    @SerializedName("fat_essential")
    public FloatAsStr fat_essential;
    @SerializedName("fat_reserve")
    public FloatAsStr fat_reserve;
    @SerializedName("fat_visceral_rate")
    public float fat_visceral_rate;
    @SerializedName("right_arm_muscles")
    public FloatAsStr right_arm_muscles;
    @SerializedName("left_arm_muscles")
    public FloatAsStr left_arm_muscles;
    @SerializedName("torso_muscles")
    public FloatAsStr torso_muscles;
    @SerializedName("right_leg_muscles")
    public FloatAsStr right_leg_muscles;
    @SerializedName("left_leg_muscles")
    public FloatAsStr left_leg_muscles;
    @SerializedName("body_mass_index")
    public float body_mass_index;

    @SerializedName("language")
    public String language;

    /**
     * Each getter in this class follows this pattern: a null wrapper, which is what a key absent
     * from the JSON leaves behind, reads as 0.0f, so callers can't tell a missing reading from a
     * real zero.
     */
    public float getTorsoMuscles() {
        return torso_muscles == null ? 0.0f : torso_muscles.value;
    }

    public float getRightArmMuscles() {
        return right_arm_muscles == null ? 0.0f : right_arm_muscles.value;
    }

    public float getLeftArmMuscles() {
        return left_arm_muscles == null ? 0.0f : left_arm_muscles.value;
    }

    public float getRightLegMuscles() {
        return right_leg_muscles == null ? 0.0f : right_leg_muscles.value;
    }

    public float getLeftLegMuscles() {
        return left_leg_muscles == null ? 0.0f : left_leg_muscles.value;
    }

    public float getMuscleMass() {
        return muscle_mass == null ? 0.0f : muscle_mass.value;
    }

    public float getFatMass() {
        return fat_mass == null ? 0.0f : fat_mass.value;
    }

    public float getFatVisceral() {
        return fat_visceral == null ? 0.0f : fat_visceral.value;
    }

    public float getFatEssential() {
        return fat_essential == null ? 0.0f : fat_essential.value;
    }

    public float getFatReserve() {
        return fat_reserve == null ? 0.0f : fat_reserve.value;
    }

    public float getWater() {
        return water == null ? 0.0f : water.value;
    }
}
