/*
 * Gson model of a character name and its appearance map; isComplete holds only for a non-empty map
 * with a character set.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CharacterAppearance {
    @SerializedName("appearance")
    public Map<String, String> appearance;
    @SerializedName("character")
    public String character;

    public boolean isComplete() {
        return appearance != null && !appearance.isEmpty() && character != null;
    }
}
