/*
 * Lists the selectable diet types, each pairing a wire value with a string resource for its
 * display title. Static helpers convert a wire value to its constant or ordinal and an ordinal
 * back to its wire value, all by scanning values() in declaration order. As a SelectableOption
 * each constant supplies its own title from a Context and delegates availability and deletion
 * checks to ItemPermissions.
 */
package app.model3;

import android.content.Context;

import de.aiFitness.R;
import app.selectable.ItemPermissions;
import app.selectable.SelectableOption;
import app.util2.EmptyChecks;
import com.google.gson.annotations.SerializedName;

/**
 * All diet types
 */
public enum DietType implements SelectableOption<DietType> {

    @SerializedName("vegetarian")     vegetarian      ("vegetarian"       , R.string.diet_vegetarian),
    @SerializedName("vegan")          vegan           ("vegan"            , R.string.diet_vegan),
    @SerializedName("pescetarian")    pescetarian     ("pescetarian"      , R.string.diet_pescetarian),
    @SerializedName("flexitarian")    flexitarian     ("flexitarian"      , R.string.diet_flexitarian),

    @SerializedName("paleo")          paleo           ("paleo"            , R.string.diet_paleo),
    @SerializedName("ketogenic")      ketogenic       ("ketogenic"        , R.string.diet_ketogenic),
    @SerializedName("low_carb")       low_carb        ("low_carb"         , R.string.diet_low_carb),
    @SerializedName("atkins")         atkins          ("atkins"           , R.string.diet_atkins),
    @SerializedName("mediterranean")  mediterranean   ("mediterranean"    , R.string.diet_mediterranean),
    @SerializedName("dash")           dash            ("dash"             , R.string.diet_dash),
    @SerializedName("intermittent")   intermittent    ("intermittent"     , R.string.diet_intermittent),

    @SerializedName("macrobiotic_diet") macrobiotic_diet("macrobiotic_diet", R.string.diet_macrobiotic),

    @SerializedName("whole30")        whole30         ("whole30"          , R.string.diet_whole30),
    @SerializedName("glyx")           glyx            ("glyx"             , R.string.diet_glyx),
    @SerializedName("volumetrics")    volumetrics     ("volumetrics"      , R.string.diet_volumetrics),
    @SerializedName("raw_food")       raw_food        ("raw_food"         , R.string.diet_raw_food),
    @SerializedName("dr_feil")        dr_feil         ("dr_feil"          , R.string.diet_dr_feil),
    @SerializedName("low_foodmap")    low_foodmap     ("low_foodmap"      , R.string.diet_low_foodmap),
    @SerializedName("scd")            scd             ("scd"              , R.string.diet_scd),

    @SerializedName("varied")         varied          ("varied"           , R.string.diet_varied),
    ;

    public String value;
    public int titleResId;

    DietType(String value, int titleResId) {
        this.value = value;
        this.titleResId = titleResId;
    }

    /**
     * Exact, case-sensitive match; null or empty input and unknown values such as "Vegan" all
     * return null.
     */
    public static DietType fromValue(String value) {
        if (EmptyChecks.isEmptyString(value)) return null;

        for (DietType d : DietType.values()) {
            if (d.value.equals(value)) {
                return d;
            }
        }
        return null;
    }

    /**
     * Falls back to 0 for empty or unknown input, which is also vegetarian's ordinal, so
     * ordinalOf("xyz") and ordinalOf("vegetarian") both give 0; ordinalOf("paleo") gives 4.
     */
    public static int ordinalOf(String value) {
        if (EmptyChecks.isEmptyString(value)) return 0;

        for (DietType d : DietType.values()) {
            if (d.value.equals(value)) {
                return d.ordinal();
            }
        }
        return 0;
    }

    /**
     * Inverse of ordinalOf by declaration position: valueForOrdinal(4) gives "paleo", while -1 or
     * 20 and above match no constant and return null. Reordering the constants changes these
     * mappings.
     */
    public static String valueForOrdinal(int ordinal) {
        for (DietType d : DietType.values()) {
            if (d.ordinal() == ordinal) {
                return d.value;
            }
        }
        return null;
    }

    @Override
    public String getTitle(Context c) {
        // Needs a Context to resolve the string resource, so the title follows that Context's
        // configured language.
        return c.getString(titleResId);
    }

    @Override
    public DietType getValue() {
        return this;
    }

    @Override
    public boolean available() {
        return ItemPermissions.isDeletable(this);
    }

    @Override
    public boolean allowDelete() {
        return ItemPermissions.isEditable(this);
    }
}
