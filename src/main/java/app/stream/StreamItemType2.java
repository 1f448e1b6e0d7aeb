/*
 * Stream row view types whose numeric ids come from getTypeId and map back through fromId.
 */
package app.stream;

public enum StreamItemType2 {
    TYPE_ITEM_LIST,
    TYPE_ITEM_LIST_IMAGE,
    TYPE_ITEM_LIST_VIDEO,
    TYPE_ITEM_GRID,
    TYPE_ITEM_STAGED,
    TYPE_IMPORTED,
    TYPE_POLAR_SLEEP,
    TYPE_COMMENT,
    TYPE_COMMENT_SHOW_MORE,
    TYPE_MIBENIX_IMAGE,
    TYPE_MIBENIX_VIDEO,
    TYPE_DAILY,
    TYPE_DAILY_IMAGE,
    TYPE_DAILY_VIDEO,
    TYPE_SHARE_NEWS,
    TYPE_SHARE_BODYCHECK,
    TYPE_ROUTINE_IMAGE,
    TYPE_ROUTINE_VIDEO,
    TYPE_WORKOUT,
    TYPE_AD,
    TYPE_HEADER,
    TYPE_FOOTER,
    TYPE_PROGRESS;

    /**
     * Linear search over all constants; an unknown id such as 20, the header's ordinal, falls back
     * to TYPE_ITEM_LIST.
     */
    public static StreamItemType2 fromId(int value) {
        for (StreamItemType2 type : values()) {
            if (type.getTypeId() == value) {
                return type;
            }
        }
        return TYPE_ITEM_LIST;
    }

    /**
     * Ids equal the ordinal except TYPE_HEADER 1000 and TYPE_FOOTER 1001, so inserting a constant
     * shifts later ids; TYPE_COMMENT, for example, is 7.
     */
    public int getTypeId() {
            if (TYPE_FOOTER == this) {
            return 1001;
        }
            if (TYPE_HEADER == this) {
            return 1000;
        }
        return ordinal();
    }
}
