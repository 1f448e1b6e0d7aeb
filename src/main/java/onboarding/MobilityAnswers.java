/*
 * Holds four mobility answers as strings. Gson reads them from JSON, and they are copied to and
 * from preferences under keys formed by prefixing each field name with "mobility_".
 */
package onboarding;

import android.content.SharedPreferences;

import app.callback.Preferences;

import com.google.gson.annotations.SerializedName;

public class MobilityAnswers {

    @SerializedName("fingertip_reach")
    public String fingertip_reach;

    @SerializedName("shoulder_r")
    public String shoulder_r;

    @SerializedName("shoulder_l")
    public String shoulder_l;

    @SerializedName("air_squat")
    public String air_squat;

    /**
     * Must list the same four keys that save writes; otherwise clearing would leave stale answers
     * stored.
     */
    public static void clear(SharedPreferences.Editor editor) {
        editor.remove("mobility_fingertip_reach")
                .remove("mobility_shoulder_r")
                .remove("mobility_shoulder_l")
                .remove("mobility_air_squat");
    }

    /**
     * Reads all four keys into a new object, one call per field. The returned object is never
     * null, even when nothing is stored.
     */
    public static MobilityAnswers load(Preferences preferences) {
        MobilityAnswers mobilityAnswers = new MobilityAnswers();
        mobilityAnswers.fingertip_reach = preferences.getString("mobility_fingertip_reach", null);
        mobilityAnswers.shoulder_r = preferences.getString("mobility_shoulder_r", null);
        mobilityAnswers.shoulder_l = preferences.getString("mobility_shoulder_l", null);
        mobilityAnswers.air_squat = preferences.getString("mobility_air_squat", null);
        return mobilityAnswers;
    }

    /**
     * On Android's editor, putString with a null value removes that key, so an unanswered field
     * clears its stored value.
     */
    private void save(SharedPreferences.Editor editor) {
        editor.putString("mobility_fingertip_reach", fingertip_reach)
                .putString("mobility_shoulder_r", shoulder_r)
                .putString("mobility_shoulder_l", shoulder_l)
                .putString("mobility_air_squat", air_squat);
    }

    public static void saveOrClear(SharedPreferences.Editor editor, MobilityAnswers mobilityAnswers) {
        if (mobilityAnswers != null) {
            mobilityAnswers.save(editor);
        } else {
            clear(editor);
        }
    }
}
