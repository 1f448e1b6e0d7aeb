/*
 * An exercise item with optional settings. isSettingsEmpty returns true when settings are absent
 * or all seven numbers are exactly 0, and it ignores settings_type.
 */
package app.workout2;

import de.lorletec.api.modelnoproguard.base.BaseTitleDescIdItem;

import com.google.gson.annotations.SerializedName;

public class ExerciseItem extends BaseTitleDescIdItem {
    @SerializedName("exercise_settings")
    public ExerciseSettings exercise_settings;

    public boolean isSettingsEmpty() {
        if (exercise_settings == null) {
            return true;
        }
        final ExerciseSettings s = exercise_settings;
        return s.heart_rate == 0 && s.step == 0 && s.speed == 0 && s.watts == 0 && s.rpm == 0 && s.duration == 0 && s.distance == 0;
    }
}
