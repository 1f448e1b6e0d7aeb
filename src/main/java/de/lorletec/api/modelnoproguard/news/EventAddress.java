package de.lorletec.api.modelnoproguard.news;

import json.JsonName;

import org.parceler.Parcel;

@Parcel
public class EventAddress {

    @JsonName("street")
    public String street;

    @JsonName("city")
    public String city;

    @JsonName("country")
    public String country;

    /**
     * Null and empty arrays come back as distinct values after parceling.
     */
    @JsonName("loc")
    public double[] loc;

    @JsonName("zip")
    public String zip;

}
