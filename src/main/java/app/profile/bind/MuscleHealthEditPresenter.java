/*
 * Edits five muscle values of a user profile's appearance as list rows. onContextReady creates one
 * item per field, onBindEditable shows each row's current value from profile.appearance, and
 * onTextChanged writes the parsed text back into that same field. The profile is changed in place,
 * so rows bound later and any later reads see every edit.
 */
package app.profile.bind;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.callback.ThemeStyle;
import app.health.ProfileField;
import app.health.ProfileItem;
import app.nav.PreferenceStore;
import app.paging.RecyclerAdapterHelper;

import de.lorletec.core.db.model.UserProfile;
import de.lorletec.ui.profile.edit.EditProfileAdapter;

import java.util.ArrayList;

/**
 * Muscle health editing
 */
public class MuscleHealthEditPresenter extends EditProfileAdapter {

    /**
     * All arguments go to the base adapter; the overrides below read and write the inherited
     * profile field.
     */
    public MuscleHealthEditPresenter(LifecycleOwner activity, ThemeStyle styler, PreferenceStore preferenceStore, UserProfile profile) {
        super(activity, styler, preferenceStore, profile);
    }

    @Override
    protected void onTextChanged(RecyclerAdapterHelper.BaseViewHolder holder, ProfileItem it, String text) {
        // Each text change writes straight into profile.appearance. Types other than the five muscle
        // fields leave the profile unchanged.
        switch (it.type) {
            // Each case parses and assigns at once, with no separate save step here; a field added
            // in onContextReady needs a case both in this switch and in onBindEditable.
            case health_torso_muscles:
                profile.appearance.torso_muscles = parseFloatOrZero(text);
                break;
            case health_right_arm_muscles:
                profile.appearance.right_arm_muscles = parseFloatOrZero(text);
                break;
            case health_left_arm_muscles:
                profile.appearance.left_arm_muscles = parseFloatOrZero(text);
                break;
            case health_right_leg_muscles:
                profile.appearance.right_leg_muscles = parseFloatOrZero(text);
                break;
            case health_left_leg_muscles:
                profile.appearance.left_leg_muscles = parseFloatOrZero(text);
                break;
        }
    }

    /**
     * Replaces items with a fresh list on each call, so repeated calls never duplicate rows; the
     * order is torso, right arm, left arm, right leg, left leg.
     */
    @Override
    public void onContextReady(Context context) {
        items = new ArrayList<>();
        items.add(new ProfileItem(ProfileField.health_torso_muscles));
        items.add(new ProfileItem(ProfileField.health_right_arm_muscles));
        items.add(new ProfileItem(ProfileField.health_left_arm_muscles));
        items.add(new ProfileItem(ProfileField.health_right_leg_muscles));
        items.add(new ProfileItem(ProfileField.health_left_leg_muscles));
    }

    /**
     * Reads the same appearance field that onTextChanged writes, so a rebound row shows the last
     * edited value; item types not listed here get no value set.
     */
    @Override
    protected void onBindEditable(EditableViewHolder holder, ProfileItem it, int position) {
        switch (it.type) {
            case health_torso_muscles:
                holder.setNumberValue(profile.appearance.torso_muscles, it);
                break;
            case health_right_arm_muscles:
                holder.setNumberValue(profile.appearance.right_arm_muscles, it);
                break;
            case health_left_arm_muscles:
                holder.setNumberValue(profile.appearance.left_arm_muscles, it);
                break;
            case health_right_leg_muscles:
                holder.setNumberValue(profile.appearance.right_leg_muscles, it);
                break;
            case health_left_leg_muscles:
                holder.setNumberValue(profile.appearance.left_leg_muscles, it);
                break;
        }
    }
}
