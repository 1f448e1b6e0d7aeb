package de.lorletec.core.db.model;

import org.parceler.Parcel;

/**
 * A studio as stored for lookups: its id, title and city.
 */
@Parcel
public class PoiSimple {
    public String id;
    public String title;
    public String city;
}
