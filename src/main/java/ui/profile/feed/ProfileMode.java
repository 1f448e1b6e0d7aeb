package ui.profile.feed;

/**
 * Modus eines Tabs auf der Profilseite.
 */
public enum ProfileMode {

    MODE_PROFILE,

    MODE_PRO_INFO,

    MODE_POSTS,

    MODE_FEED,

    MODE_MY_FEED,

    MODE_MY_FEED_GALLERY,

    MODE_SONGS,

    MODE_EVENTS,

    MODE_NEWS,

    MODE_SERVICES,

    MODE_COURSES,

    MODE_RATINGS,

    MODE_NUTRITION,

    MODE_WORKOUT,

    MODE_SAVED,

    MODE_APPOINTMENTS,

    TYPE_WOYM;

    /**
     * liefert den ProfileMode zum übergebenen Index
     *
     * @param i der Index
     * @return der Modus, oder null wenn es keinen gibt
     */
    public static ProfileMode fromOrdinal(int i) {
        // Ordinals follow declaration order, so reordering constants changes this mapping;
        // negative or too large indexes return null instead of throwing.
        for (ProfileMode tab : values()) {
            if (tab.ordinal() == i) {
                return tab;
            }
        }
        return null;
    }

}
