package de.lorletec.api.modelnoproguard.base;

import jf.c_2;

import org.parceler.Parcel;

@Parcel
public class BaseStatusStrModel {

    @c_2("status")
    public String status;

    /**
     * Needed because the generated read creates instances through this no-argument constructor.
     */
    public BaseStatusStrModel() {

    }

    public BaseStatusStrModel(String status) {
        this.status = status;
    }

}
