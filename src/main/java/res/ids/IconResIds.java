package res.ids;

/**
 * All three are compile-time constants inlined by callers; changing one means recompiling its
 * users.
 */
public final class IconResIds {
    public static final int ic_beacon_24dp = 2131231089;
    public static final int ic_beacon_open_white_24dp = 2131231127;
    public static final int ic_member_row_item_edit_14dp = 2131231291;
    /** The image loaders' placeholders: a person for rounded (avatar) images, else an empty photo. */
    public static final int roundedPlaceholder = de.aiFitness.R.drawable.ic_user_24;
    public static final int placeholder = de.aiFitness.R.drawable.ic_photo_empty;
}
