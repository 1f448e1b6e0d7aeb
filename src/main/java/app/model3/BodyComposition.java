package app.model3;

import de.lorletec.api.model.FloatAsStr;

/**
 * Most measures are FloatAsStr and may be null; height, fat_visceral_rate and body_mass_index are
 * plain floats that default to 0.
 */
public class BodyComposition {
    @jf.c_2("sports")
    public String sports;
    @jf.c_2("piercings")
    public String piercings;
    @jf.c_2("tattoos")
    public String tattoos;
    @jf.c_2("height")
    public float height;
    @jf.c_2("water")
    public FloatAsStr water;
    @jf.c_2("muscle_mass")
    public FloatAsStr muscle_mass;
    @jf.c_2("fat_mass")
    public FloatAsStr fat_mass;
    @jf.c_2("fat_visceral")
    public FloatAsStr fat_visceral;
    @jf.c_2("fat_essential")
    public FloatAsStr fat_essential;
    @jf.c_2("fat_reserve")
    public FloatAsStr fat_reserve;
    @jf.c_2("fat_visceral_rate")
    public float fat_visceral_rate;
    @jf.c_2("right_arm_muscles")
    public FloatAsStr right_arm_muscles;
    @jf.c_2("left_arm_muscles")
    public FloatAsStr left_arm_muscles;
    @jf.c_2("torso_muscles")
    public FloatAsStr torso_muscles;
    @jf.c_2("right_leg_muscles")
    public FloatAsStr right_leg_muscles;
    @jf.c_2("left_leg_muscles")
    public FloatAsStr left_leg_muscles;
    @jf.c_2("body_mass_index")
    public float body_mass_index;

    @jf.c_2("language")
    public String language;

    /**
     * Each getter maps a missing measure to 0.0f, so callers cannot tell an absent value from a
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
