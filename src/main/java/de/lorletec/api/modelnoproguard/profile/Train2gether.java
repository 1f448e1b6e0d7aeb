package de.lorletec.api.modelnoproguard.profile;

import java.util.List;

import jf.c_2;

import org.parceler.Parcel;

/**
 * Parcelled as preferences, short_text, favorite_sports, in that order. Null lists come back as
 * null.
 */
@Parcel
public class Train2gether {

    @c_2("preferences")
    public List<String> preferences;

    @c_2("short_text")
    public String short_text;

    @c_2("favorite_sports")
    public List<String> favorite_sports;
}
