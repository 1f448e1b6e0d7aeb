/*
 * Gson-mapped user profile with nested settings holding a gender string, plus a birthdate string
 * and an AI-profiling flag.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

public class UserProfile2 {

    @SerializedName("settings")
    public Settings2 settings;
    @SerializedName("birthdate")
    public String birthdate;
    /**
     * Boxed Boolean, so an absent key stays null rather than false.
     */
    @SerializedName("has_ai_profiling")
    public Boolean has_ai_profiling;

    public UserProfile2() {
    }

    public UserProfile2(Boolean has_ai_profiling) {
        this.has_ai_profiling = has_ai_profiling;
    }

    public static class Settings2 {
        @SerializedName("gender")
        public final String gender;

        public Settings2(String gender) {
            this.gender = gender;
        }
    }
}
