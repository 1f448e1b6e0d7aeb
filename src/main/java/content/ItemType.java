/*
 * Item kinds, each tied to a fixed name string returned by getName; there is no reverse lookup
 * here.
 */
package content;

public enum ItemType {
    RATE("rate"),
    RATES("rates"),
    RATING("rating"),
    RATINGS("ratings"),
    COMMENT("comment"),
    COMMENTS("comments"),
    LIKE("like"),
    LIKES("likes"),
    SHARE("share"),
    SHARES("shares"),
    ATTEND("attend"),
    ATTENDS("attends"),
    MEMBER("member"),
    MEMBERS("members"),
    STATUS("status"),
    STATUSES("statuses"),
    UPLOAD("upload"),
    PROFILES("profiles"),
    RSVP("rsvp"),
    RSVPS("rsvps"),
    WORKOUT("workout"),
    MEAL("meal"),
    PHOTOS("photos"),
    CONVERSATION_SUMMARY("conversation-summary"),
    CALORIE_COUNTING("calorie_counting"),
    GLOBAL_STATUS("global-status"),
    COMPLETION("completion"),
    calories("calories"),
    sleep_data("sleep-data");

    private final String name;

    private ItemType(String s) {
        name = s;
    }

    /**
     * Returns the string as declared, and the spellings vary. For example, CONVERSATION_SUMMARY
     * gives "conversation-summary" with hyphens, while CALORIE_COUNTING gives "calorie_counting"
     * with an underscore.
     */
    public String getName() {
        return name;
    }
}
