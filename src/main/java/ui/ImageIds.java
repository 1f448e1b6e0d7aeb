/*
 * Holds four int constants for the icon, banner, thumbnail and placeholder, each static final and
 * inlined at compile time.
 */
package ui;

public final class ImageIds {
    public static final int iconId = 2131558435;
    public static final int bannerId = 2131558586;
    public static final int thumbnailId = 2131558593;
    public static final int placeholderId = 2131558908;
}
