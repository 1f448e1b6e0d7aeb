package app.chat.model;

public enum ConversationType {
    @jf.c_2("private")
    PRIVATE("private"),
    @jf.c_2("group")
    GROUP("group");

    /**
     * Holds the lowercase value, e.g. "private", while name() still returns the constant name
     * "PRIVATE".
     */
    public String name;

    ConversationType(String name) {
        this.name = name;
    }
}
