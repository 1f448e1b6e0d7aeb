package app.equipment;

import jf.c_2;

/**
 * Plain data holder; each field stays null until it is assigned.
 */
public class EquipmentInfo {
    @c_2("equipment")
    public String equipment;

    @c_2("id")
    public String id;

    @c_2("type")
    public String type;
}
