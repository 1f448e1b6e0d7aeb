package de.lorletec.api.modelnoproguard.base;

import jf.c_2;

import org.parceler.Parcel;

/**
 * Parceled by BaseIdTitleModel$$Parcelable, whose read needs the no-argument constructor.
 */
@Parcel
public class BaseIdTitleModel extends BaseIdModel {

    @c_2("title")
    public String title;
}
