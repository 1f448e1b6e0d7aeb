/*
 * Holds one endurance answer and copies it to and from preferences under the key
 * "endurance_run_1km", while Gson maps it to and from the JSON field run_1km.
 */
package onboarding;

import android.content.SharedPreferences;

import app.callback.Preferences;

import com.google.gson.annotations.SerializedName;

public class EnduranceAnswers {

    @SerializedName("run_1km")
    public float run_1km;

    public static void clear(SharedPreferences.Editor editor) {
        editor.remove("endurance_run_1km");
    }

    public static EnduranceAnswers load(Preferences preferences) {
        EnduranceAnswers enduranceAnswers = new EnduranceAnswers();
        enduranceAnswers.run_1km = preferences.getFloat("endurance_run_1km");
        return enduranceAnswers;
    }

    private void save(SharedPreferences.Editor editor) {
        editor.putFloat("endurance_run_1km", run_1km);
    }

    /**
     * A null answer object removes the stored key instead of writing it, so saving null erases any
     * earlier value.
     */
    public static void saveOrClear(SharedPreferences.Editor editor, EnduranceAnswers enduranceAnswers) {
        if (enduranceAnswers != null) {
            enduranceAnswers.save(editor);
        } else {
            clear(editor);
        }
    }
}
