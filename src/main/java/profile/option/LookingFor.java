/*
 * Dating intentions offered as integer-valued options. Gson reads and writes each constant under
 * its SerializedName, and each constant supplies its localized title from a string resource.
 */
package profile.option;

import android.content.Context;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValue;
import com.google.gson.annotations.SerializedName;

public enum LookingFor implements TitleValue {
    /**
     * Each @SerializedName value matches its constant's name; keep them equal when adding constants.
     */
    @SerializedName("party")
    party(R.string.looking_for_party),
    @SerializedName("dancing")
    dancing(R.string.looking_for_dancing),
    @SerializedName("adventure")
    adventure(R.string.looking_for_adventure),
    @SerializedName("fun")
    fun(R.string.looking_for_fun),
    @SerializedName("flirt")
    flirt(R.string.looking_for_flirt),
    @SerializedName("relationship")
    relationship(R.string.looking_for_relationship);

    public int description;

    LookingFor(int description) {
        this.description = description;
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(description);
    }

    @Override
    public int getValue() {
        // The value is the title's string resource id itself, so it is identical to description,
        // not a position or a separate code.
        return description;
    }
}
