/*
 * Plain holder pairing a date with a text, both public and mutable.
 */
package app.membership2;

import java.util.Date;

public class DatedLabel {
    public Date date;
    public String text;

    public DatedLabel(Date date, String text) {
        this.date = date;
        this.text = text;
    }
}
