/*
 * Enumerates item kinds, grouped by comments into materials, nutrition and action entries, each
 * with a title string, row layout and icon resource. TYPE_HEADER and TYPE_BODYSCALE use 0 for
 * title and icon. Lookups by ordinal scan the constants and fall back to TYPE_HEADER, so any
 * stored ordinal depends on the declaration order below. WoymItem holds one of these per entry.
 */
package woym.types;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import de.aiFitness.R;

public enum WoymType {

    // materials
    TYPE_HEADER(0, R.layout.item_woym_header, 0),
    TYPE_PHOTO(R.string.photo_video, R.layout.item_woym_photo, R.drawable.ic_stream_general),
    TYPE_TAGS(R.string.friend_location, R.layout.item_woym_tags, R.drawable.ic_tag),
    TYPE_TAGS_NUTRITION(R.string.friend_location_nutrition, R.layout.item_woym_tags_nutrition, R.drawable.ic_tag),
    TYPE_DESCR(R.string.post, R.layout.item_woym_descr, R.drawable.ic_text),

    //Nutrition
    TYPE_NUTRITION_INGREDIENTS(R.string.ingredients_nutritions, R.layout.item_woym_ingredients, R.drawable.ic_ingredients),
    TYPE_NUTRITION_RECIPE(R.string.preparation, R.layout.item_woym_preparation, R.drawable.ic_cook),
    TYPE_NUTRITION(R.string.meal_nutrition, R.layout.item_woym_cat_time, R.drawable.ic_coffee),

    // actions
    TYPE_WORKOUT_EXERCISE(R.string.exercise_workout, R.layout.item_woym_workout_level_type, R.drawable.ic_workout),
    TYPE_SHARE(R.string.say_something, R.layout.item_woym_share, R.drawable.ic_share),
    TYPE_WORKOUT_PLAN(R.string.workout_plan, R.layout.item_woym_workout_plan, R.drawable.ic_calendar3),

    TYPE_BODYSCALE(0, R.layout.item_woym_bodyscale, 0),
    ;

    @StringRes
    public int title;
    public int layoutRes;
    @DrawableRes
    public int drawable;

    WoymType(int title, @LayoutRes int layoutRes, @DrawableRes int drawable) {
        this.title = title;
        this.layoutRes = layoutRes;
        this.drawable = drawable;
    }

    /**
     * Any ordinal outside 0..11 returns TYPE_HEADER; e.g. 3 gives TYPE_TAGS_NUTRITION and 12 gives
     * TYPE_HEADER.
     */
    public static WoymType fromOrdinal(int ordinal) {
        for (WoymType type : WoymType.values()) {
            if (type.ordinal() == ordinal) {
                return type;
            }
        }
        // return default header
        return WoymType.TYPE_HEADER;
    }

    /**
     * Layout counterpart of fromOrdinal with the same header fallback; e.g. 7 gives the cat-time
     * layout of TYPE_NUTRITION.
     */
    @LayoutRes
    public static int getLayoutResByOrdinal(int ordinal) {
        for (WoymType type : WoymType.values()) {
            if (type.ordinal() == ordinal) {
                return type.layoutRes;
            }
        }
        // return header layout
        return WoymType.TYPE_HEADER.layoutRes;
    }
}
