package profile.option;

import android.content.Context;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValue;
import jf.c_2;

public enum LookingFor implements TitleValue {
    /**
     * Each c_2 value matches its constant's name; keep them equal when adding constants.
     */
    @c_2("party")
    party(R.string.looking_for_party),
    @c_2("dancing")
    dancing(R.string.looking_for_dancing),
    @c_2("adventure")
    adventure(R.string.looking_for_adventure),
    @c_2("fun")
    fun(R.string.looking_for_fun),
    @c_2("flirt")
    flirt(R.string.looking_for_flirt),
    @c_2("relationship")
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
        // Value is the generated string resource id, so it only holds within one build.
        return description;
    }
}
