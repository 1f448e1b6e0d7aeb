/*
 * Post sections, each tied to a section string, with a reverse lookup from that string.
 */
package content;

public enum PostSection {

    article("post-article"),
    event("post-event"),
    workout_of_day("post-wod"),
    offer("offer"),
    company_fitness("company-fitness"),
    post_photo_stream("post-photo-stream");

    private final String sectionName;

    PostSection(String section) {
        sectionName = section;
    }

    public String getSectionName() {
        return sectionName;
    }

    /**
     * Scans values() for an exact match. For example, "post-wod" returns workout_of_day, while an
     * unknown or null string returns null.
     */
    public static PostSection fromSectionName(String section) {
        for (PostSection type : PostSection.values()) {
            if (type.getSectionName().equals(section))
                return type;
        }
        return null;
    }
}
