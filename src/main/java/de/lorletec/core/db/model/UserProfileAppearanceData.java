/*
 * Keeps a stored DBFlow record of a user's body and nutrition values, filled either from a Profile
 * or from a BodyScale reading. Each fill method clears hasChanges, sends every assignment through
 * checkAndSet so the flag rises only when a value really differs, and returns the flag. updateFrom
 * uses that result to decide whether to save the row asynchronously. While a bodycheckId is
 * linked, profile fills leave the composition fields that the scale supplied untouched, so scale
 * readings take precedence over profile data.
 */
package de.lorletec.core.db.model;

import androidx.annotation.Keep;

import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.core.model.user.Profile;

import app.annotation.FieldMapping;
import app.callback.BodycheckData;
import app.model3.BodyComposition;
import app.model3.BodyScale;
import app.model3.Measurement;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.ReflectUtils;

/**
 * Implementing BodycheckData is what exposes the weight, BMR and bodycheck id getters and the
 * update hooks below through that interface.
 */
public class UserProfileAppearanceData extends BaseModel implements BodycheckData {

    public String id;

    public float weight;
    public float bio_age;
    public float water;
    public float fat_mass;
    public float muscle_mass;
    /**
     * setBodycheck fills this from the scale's muscle_mass_assessment, while fillFromProfile uses
     * getFatVisceral, and only when no bodycheck is linked.
     */
    public float fat_visceral; // - muscle_mass_assessment * 1.0f
    public float left_arm_muscles;
    public float right_arm_muscles;
    public float left_leg_muscles;
    public float right_leg_muscles;
    public float torso_muscles;

    /**
     * A null or empty value means no scale reading is linked, and fillFromProfile then writes the
     * composition fields itself.
     */
    public String bodycheckId;

    @FieldMapping(fromField = "appearance_data")
    @Keep
    public float body_mass_index;
    @FieldMapping(fromField = "appearance_data")
    @Keep
    public float fat_visceral_rate;

    @FieldMapping
    @Keep
    public boolean is_menstruation;
    /**
     * Both counts come from the profile's fan counts, with a null count stored as 0.
     */
    public int ig_count;
    public int fb_count;
    public int height;
    public float fat_essential;
    public float fat_reserve;

    public String sports;
    public String language;
    public float bacal_metabolic_rate;

/////////////////////////////////////// NUTRITION

    @FieldMapping(fromField = "nutrition")
    @Keep
    public int meals_per_day;

    @FieldMapping(fromField = "nutrition")
    @Keep
    public int snaks_per_day;

    @FieldMapping(fromField = "nutrition")
    @Keep
    public String stock;

    @FieldMapping(fromField = "nutrition")
    @Keep
    public String pref;
    @FieldMapping(fromField = "nutrition")
    @Keep
    public String non_prefs;
    @FieldMapping(fromField = "nutrition")
    @Keep
    public String intolers;
    @FieldMapping(fromField = "nutrition")
    @Keep
    public String vitamins;

    @FieldMapping(fromField = "nutrition")
    @Keep
    public boolean heart_desease;
    @FieldMapping(fromField = "nutrition")
    @Keep
    public boolean diabetes;
    @FieldMapping(fromField = "nutrition")
    @Keep
    public String social_cultural_adjust;
    @FieldMapping(fromField = "nutrition")
    @Keep
    public boolean office_meal;
    @FieldMapping(fromField = "nutrition")
    @Keep
    public boolean easy_prepare;
    @FieldMapping(fromField = "nutrition")
    @Keep
    public String training_time;
    @FieldMapping(fromField = "nutrition")
    @Keep
    public boolean body_specifics;

    /**
     * This is left out of the table columns and out of Java serialization. It is meaningful only
     * right after a fill method, because each fill method resets it first.
     */
    @ColumnIgnore
    public transient boolean hasChanges;

    // returns the new value and flags a change when it differs from the old one
    private <T> T checkAndSet(T old, T current) {
        // When the values are equal, the old one is kept and the flag is left alone. The flag is
        // only ever raised here, never cleared; clearing is done by the callers.
        if (Equality.equalValues(old, current)) {
            return old;
        }
        hasChanges = true;
        return current;
    }

    @Override
    public String bodycheckId() {
        return bodycheckId;
    }

    /**
     * Returns true only if at least one field changed during this call. p must not be null, since
     * p.getId() is read unconditionally.
     */
    public boolean fillFromProfile(Profile p) {
        hasChanges = false;
        id = checkAndSet(id, p.getId());
        Integer ig_fan_count = p.ig_fan_count;
        // The primitive field is boxed for checkAndSet and unboxed again. For example, a stored
        // 120 with a null fan count becomes 0 and flags a change.
        ig_count = checkAndSet(ig_count, ig_fan_count == null ? 0 : ig_fan_count.intValue()).intValue();
        Integer fb_fan_count = p.fb_fan_count;
        fb_count = checkAndSet(fb_count, fb_fan_count == null ? 0 : fb_fan_count.intValue()).intValue();
        // copies the mapped fields from the profile, flagging any change
        ReflectUtils.copyFieldsWithCallback(this, p, () -> hasChanges = true);
        BodyComposition appearance_data = p.appearance_data;
        if (appearance_data != null) {
            // Height is rounded to the nearest whole number, so 175.6 is stored as 176 and 175.4
            // as 175.
            height = checkAndSet(height, Math.round(appearance_data.height)).intValue();
            sports = checkAndSet(sports, appearance_data.sports);
            language = checkAndSet(language, appearance_data.language);
            fat_essential = checkAndSet(fat_essential, appearance_data.getFatEssential()).floatValue();
            fat_reserve = checkAndSet(fat_reserve, appearance_data.getFatReserve()).floatValue();
            fat_visceral_rate = checkAndSet(fat_visceral_rate, appearance_data.fat_visceral_rate).floatValue();
            body_mass_index = checkAndSet(body_mass_index, appearance_data.body_mass_index).floatValue();

            // These composition values are taken from the profile only while no scale reading is
            // linked. Once bodycheckId is set, the values written by setBodycheck are kept.
            if (EmptyChecks.isEmptyString(bodycheckId)) {
                water = checkAndSet(water, appearance_data.getWater()).floatValue();
                fat_mass = checkAndSet(fat_mass, appearance_data.getFatMass()).floatValue();
                muscle_mass = checkAndSet(muscle_mass, appearance_data.getMuscleMass()).floatValue();
                fat_visceral = checkAndSet(fat_visceral, appearance_data.getFatVisceral()).floatValue();
                left_arm_muscles = checkAndSet(left_arm_muscles, appearance_data.getLeftArmMuscles()).floatValue();
                right_arm_muscles = checkAndSet(right_arm_muscles, appearance_data.getRightArmMuscles()).floatValue();
                left_leg_muscles = checkAndSet(left_leg_muscles, appearance_data.getLeftLegMuscles()).floatValue();
                right_leg_muscles = checkAndSet(right_leg_muscles, appearance_data.getRightLegMuscles()).floatValue();
                torso_muscles = checkAndSet(torso_muscles, appearance_data.getTorsoMuscles()).floatValue();

            }
        } else {
            // Without appearance data, every profile-derived field is reset to 0 or null. This
            // still goes through checkAndSet, so a reset counts as a change only if a value was
            // set before.
            height = checkAndSet(height, 0);
            sports = checkAndSet(sports, null);
            language = checkAndSet(language, null);

            fat_essential = checkAndSet(fat_essential, 0.0f).floatValue();
            fat_reserve = checkAndSet(fat_reserve, 0.0f).floatValue();
            fat_visceral_rate = checkAndSet(fat_visceral_rate, 0.0f).floatValue();
            body_mass_index = checkAndSet(body_mass_index, 0.0f).floatValue();

            // bacal_metabolic_rate is also reset in this branch, but only while no bodycheck is
            // linked.
            if (EmptyChecks.isEmptyString(bodycheckId)) {
                water = checkAndSet(water, 0.0f).floatValue();
                fat_mass = checkAndSet(fat_mass, 0.0f).floatValue();
                muscle_mass = checkAndSet(muscle_mass, 0.0f).floatValue();
                fat_visceral = checkAndSet(fat_visceral, 0.0f).floatValue();
                left_arm_muscles = checkAndSet(left_arm_muscles, 0.0f).floatValue();
                right_arm_muscles = checkAndSet(right_arm_muscles, 0.0f).floatValue();
                left_leg_muscles = checkAndSet(left_leg_muscles, 0.0f).floatValue();
                right_leg_muscles = checkAndSet(right_leg_muscles, 0.0f).floatValue();
                torso_muscles = checkAndSet(torso_muscles, 0.0f).floatValue();
                bacal_metabolic_rate = checkAndSet(bacal_metabolic_rate, 0.0f).floatValue();
            }
        }
        // The flag also includes changes raised by the reflective copy callback above.
        return hasChanges;
    }

    @Override
    public float getBMR() {
        return bacal_metabolic_rate;
    }

    /**
     * A record counts as empty when height is 0 and both sports and language are empty. The body
     * composition and nutrition values are not checked.
     */
    public boolean isEmpty() {
        return height == 0 && EmptyChecks.isEmptyString(sports) && EmptyChecks.isEmptyString(language);
    }

    /**
     * Links the scale's id and copies every scale value, weight included. A null scale only
     * unlinks and leaves the stored measurements as they are, which lets a later fillFromProfile
     * overwrite them again.
     */
    public boolean setBodycheck(BodyScale scale) {
        hasChanges = false;

        if (scale == null) {
            bodycheckId = checkAndSet(bodycheckId, null);
        } else {
            bodycheckId = checkAndSet(bodycheckId, scale._id);
            weight = checkAndSet(weight, scale.weight).floatValue();

            bio_age = checkAndSet(bio_age, scale.biological_age).floatValue();
            water = checkAndSet(water, scale.total_body_water).floatValue();
            fat_mass = checkAndSet(fat_mass, scale.fm_fat_mass).floatValue();
            muscle_mass = checkAndSet(muscle_mass, scale.skeletal_muscle_mass).floatValue();
            // Multiplying by 1.0f promotes the assessment to float, so 3 becomes 3.0f.
            fat_visceral = checkAndSet(fat_visceral, scale.muscle_mass_assessment * 1.0f).floatValue();
            left_arm_muscles = checkAndSet(left_arm_muscles, scale.left_arm_lean_mass).floatValue();
            right_arm_muscles = checkAndSet(right_arm_muscles, scale.right_arm_lean_mass).floatValue();
            left_leg_muscles = checkAndSet(left_leg_muscles, scale.left_leg_lean_mass).floatValue();
            right_leg_muscles = checkAndSet(right_leg_muscles, scale.right_leg_lean_mass).floatValue();
            torso_muscles = checkAndSet(torso_muscles, scale.trunk_lean_mass).floatValue();
            body_mass_index = checkAndSet(body_mass_index, scale.body_mass_index).floatValue();
            bacal_metabolic_rate = checkAndSet(bacal_metabolic_rate, scale.bacal_metabolic_rate).floatValue();
        }
        return hasChanges;
    }

    /**
     * Assigns directly and does not touch hasChanges.
     */
    public void setBodycheckId(String bodycheckId) {
        this.bodycheckId = bodycheckId;
    }

    @Override
    public void setWeight(Float weight) {
        // The Float is unboxed, so passing null throws a NullPointerException.
        this.weight = weight;
    }

    @Override
    public void setWeightAndUpdate(float weight) {
        setWeight(weight);
        // The whole row is saved asynchronously through DBFlow, even when the weight did not
        // change.
        async().update();
    }

    @Override
    public void updateFrom(Object o) {
        // Anything that is not a Profile is ignored. The row is written only when fillFromProfile
        // reports a change, which avoids database updates when nothing differs.
        if (o instanceof Profile && fillFromProfile((Profile) o)) {
            async().update();
        }
    }

    @Override
    public float weight() {
        return weight;
    }

    public UserProfileAppearanceData() {}


    /**
     * Because the fields start at their defaults, any non-default profile value counts as a change
     * here. The returned flag is discarded.
     */
    public UserProfileAppearanceData(Profile p) {
        fillFromProfile(p);
    }

    /**
     * A null scale leaves every field at its default.
     */
    public UserProfileAppearanceData(BodyScale bodyScale) {
        setBodycheck(bodyScale);
    }

    /**
     * Weight comes from whichever of the scale and the measurement is newer, as decided in
     * setBodycheck(BodyScale, Measurement).
     */
    public UserProfileAppearanceData(BodyScale bodyScale, Measurement weight) {
        setBodycheck(bodyScale, weight);
    }

    /**
     * Works like setBodycheck(BodyScale) but chooses the newer weight source. With no scale, a
     * non-null measurement supplies the weight directly and the other stored values stay as they
     * are.
     */
    public boolean setBodycheck(BodyScale scale, Measurement weight) {
        hasChanges = false;

        if (scale == null) {
            bodycheckId = checkAndSet(bodycheckId, null);
            if (weight != null) {
                this.weight = checkAndSet(this.weight, weight.value).floatValue();
            }
        } else {
            bodycheckId = checkAndSet(bodycheckId, scale._id);

            if (weight != null) {
                // The measurement wins only when its date is strictly after the scale's creation
                // time. For example, a weigh-in one day after the scale reading supplies the
                // weight, while one at the same instant or earlier leaves the scale's weight.
                if (weight.date.after(scale.created)) {
                    this.weight = checkAndSet(this.weight, weight.value).floatValue();
                } else {
                    this.weight = checkAndSet(this.weight, scale.weight).floatValue();
                }
            } else {
                this.weight = checkAndSet(this.weight, scale.weight).floatValue();
            }

            // Apart from weight, the copying below matches setBodycheck(BodyScale) field for
            // field, so a change to one mapping should be made in both methods.
            bio_age = checkAndSet(bio_age, scale.biological_age).floatValue();
            water = checkAndSet(water, scale.total_body_water).floatValue();
            fat_mass = checkAndSet(fat_mass, scale.fm_fat_mass).floatValue();
            muscle_mass = checkAndSet(muscle_mass, scale.skeletal_muscle_mass).floatValue();
            fat_visceral = checkAndSet(fat_visceral, scale.muscle_mass_assessment * 1.0f).floatValue();
            left_arm_muscles = checkAndSet(left_arm_muscles, scale.left_arm_lean_mass).floatValue();
            right_arm_muscles = checkAndSet(right_arm_muscles, scale.right_arm_lean_mass).floatValue();
            left_leg_muscles = checkAndSet(left_leg_muscles, scale.left_leg_lean_mass).floatValue();
            right_leg_muscles = checkAndSet(right_leg_muscles, scale.right_leg_lean_mass).floatValue();
            torso_muscles = checkAndSet(torso_muscles, scale.trunk_lean_mass).floatValue();
            body_mass_index = checkAndSet(body_mass_index, scale.body_mass_index).floatValue();
            bacal_metabolic_rate = checkAndSet(bacal_metabolic_rate, scale.bacal_metabolic_rate).floatValue();
        }
        // Like the other fill methods, this returns true only if a value differed. The caller must
        // still save the row, because nothing here triggers an update.
        return hasChanges;
    }
}
