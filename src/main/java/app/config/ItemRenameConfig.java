package app.config;

import jf.c_2;

/**
 * Both labels may be null; check before displaying either.
 */
public class ItemRenameConfig {
    @c_2("class_booking")
    public String class_booking;
    @c_2("my_class_schedule")
    public String my_class_schedule;
}
