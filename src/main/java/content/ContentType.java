/*
 * Content types mapped to lowercase name strings, with a reverse lookup by name.
 */
package content;

public enum ContentType {
    NEWS("news"),
    EVENT("event"),
    POI("poi"),
    MEDIA("media"),
    ACTIVITY("activity"),
    PROFILE("profile"),
    ALBUMS("albums"),
    ACTIVITIES("activities"),
    COURSES("courses"),
    ACT("act"),
    BODYSCALE("bodyscale"),
    EXERCISE("exercises"),
    UNKNOWN("unknown");

    private final String name;

    ContentType(String typeName) {
        name = typeName;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans values() for an exact, case-sensitive name match. An unmatched or null name returns
     * null rather than UNKNOWN, and "exercise" finds nothing because EXERCISE maps to "exercises".
     */
    public static ContentType fromName(String typeName) {
        for (ContentType contentType : ContentType.values()) {
            if (contentType.getName().equals(typeName))
                return contentType;
        }
        return null;
    }
}
