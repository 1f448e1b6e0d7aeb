/*
 * Lists content categories, each with a fixed integer code from getValue; codes 6 to 8 are unused.
 */
package de.lorletec.core.db.model;

public enum ContentType {
    shoutouts(1), offers(2), events(3), exercises(4), video_and_tutor(5), news(9);

    private final int value;

    ContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
