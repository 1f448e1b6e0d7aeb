/*
 * Writes the given DateFormatter into MagazineDetailsActivity's field; until it is set, showNews
 * leaves the date view untouched.
 */
package de.lorletec.ui.magazine;

import app.feed.DateFormatter;

/**
 * Sets MagazineDetailsActivity's injected date formatter.
 */
public final class MagazineDetailsFieldSetter {

    private MagazineDetailsFieldSetter() {
    }

    public static void setDateFormatter(MagazineDetailsActivity instance, DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }
}
