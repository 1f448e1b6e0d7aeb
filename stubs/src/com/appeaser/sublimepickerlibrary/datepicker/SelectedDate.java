// Stand-in for SublimePicker's SelectedDate (the SublimePicker library is not served by Maven
// Central): the date the user picked.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {

    private final Calendar firstDate;

    public SelectedDate(Calendar date) {
        this.firstDate = date;
    }

    public Calendar getFirstDate() {
        return firstDate;
    }

    /** A single date starts and ends on the picked day. */
    public Calendar getStartDate() {
        return firstDate;
    }
}
