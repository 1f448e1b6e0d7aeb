/*
 * Lists block kinds, each carrying a title string, a row layout and an icon resource; TYPE_HEADER
 * and TYPE_BODYSCALE use 0 for title and icon. TYPE_DESCR and TYPE_SHARE share one layout. Ordinal
 * lookups fall back to the header, so stored ordinals depend on declaration order.
 */
package woym.types;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import de.aiFitness.R;

public enum WoymBlockType {
    TYPE_HEADER(0, R.layout.item_woym2_header, 0),
    TYPE_PHOTO(R.string.photo_video, R.layout.item_woym2_photo, R.drawable.ic_stream_general),
    TYPE_DESCR(R.string.post, R.layout.item_woym2_descr, R.drawable.ic_text),
    TYPE_TAGS(R.string.friend_location, R.layout.item_woym2_tags, R.drawable.ic_tag),
    TYPE_NUTRITION(R.string.meal_nutrition, R.layout.item_woym2_nutrition, R.drawable.ic_coffee),
    TYPE_WORKOUT(R.string.exercise_workout, R.layout.item_woym2_workout, R.drawable.ic_workout),
    TYPE_SHARE(R.string.say_something, R.layout.item_woym2_descr, R.drawable.ic_share),

    TYPE_BODYSCALE(0, R.layout.item_woym_bodyscale, 0),
    ;

    @StringRes
    public int title;
    public int layoutRes;
    @DrawableRes
    public int drawable;

    WoymBlockType(int title, @LayoutRes int layoutRes, @DrawableRes int drawable) {
        this.title = title;
        this.layoutRes = layoutRes;
        this.drawable = drawable;
    }

    /**
     * Linear scan over values; any ordinal outside 0..7 returns TYPE_HEADER.
     */
    public static WoymBlockType fromOrdinal(int ordinal) {
        for (WoymBlockType type : WoymBlockType.values()) {
            if (type.ordinal() == ordinal) {
                return type;
            }
        }
        // return default header
        return WoymBlockType.TYPE_HEADER;
    }

    /**
     * Same scan returning the layout directly; e.g. 6 yields the descr layout through TYPE_SHARE,
     * and -1 yields the header layout.
     */
    @LayoutRes
    public static int getLayoutResByOrdinal(int ordinal) {
        for (WoymBlockType type : WoymBlockType.values()) {
            if (type.ordinal() == ordinal) {
                return type.layoutRes;
            }
        }
        // return header layout
        return WoymBlockType.TYPE_HEADER.layoutRes;
    }
}
