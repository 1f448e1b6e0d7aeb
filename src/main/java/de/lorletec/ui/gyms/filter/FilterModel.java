/*
 * Holds the gym search filter: place text and coordinates, studio name, premium flag, selected
 * service and category ids, and search radius. It is passed between screens through Parceler,
 * copied field by field with copyFrom, and tested by isEmpty for having no active criteria.
 */
package de.lorletec.ui.gyms.filter;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.core.model.user.UserSettings;

import java.util.ArrayList;

import org.parceler.Parcel;

import app.util2.EmptyChecks;

@Parcel
public class FilterModel  {

    public String placeCity = "";
    public String placeCityShort = "";
    public String studioName = "";

    public LatLng placeLatLng;
    public boolean onlyPremium;

    public ArrayList<String> services;
    public ArrayList<String> categories;

    // radius
    // null means the user selected "Any"
    public UserSettings.Distance radius;


    /**
     * Copies references, so the service and category lists are shared with the source; a null
     * source sets every field to null or false, unlike a new instance whose strings start empty.
     */
    public void copyFrom(FilterModel filter) {
        if (filter == null) {
            this.radius = null;
            this.studioName = null;
            this.placeCityShort = null;
            this.placeCity = null;
            this.placeLatLng = null;
            this.onlyPremium = false;
            this.services = null;
            this.categories = null;
        } else {
            this.radius = filter.radius;
            this.studioName = filter.studioName;
            this.placeCityShort = filter.placeCityShort;
            this.placeCity = filter.placeCity;
            this.placeLatLng = filter.placeLatLng;
            this.onlyPremium = filter.onlyPremium;
            this.services = filter.services;
            this.categories = filter.categories;
        }
    }


    /**
     * onlyPremium is not checked here, and coordinates of exactly 0,0 count as no place; null and
     * empty strings or lists both count as empty.
     */
    public boolean isEmpty() {
        return radius == null && EmptyChecks.isEmptyCollection(categories)
                && EmptyChecks.isEmptyCollection(services)
                && EmptyChecks.isEmptyString(studioName) && EmptyChecks.isEmptyString(placeCityShort)
                && EmptyChecks.isEmptyString(placeCity) && (placeLatLng == null || (placeLatLng.latitude == 0 && placeLatLng.longitude == 0));
    }

}
