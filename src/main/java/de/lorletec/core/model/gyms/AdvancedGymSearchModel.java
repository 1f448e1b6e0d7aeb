package de.lorletec.core.model.gyms;

import java.util.List;

/**
 * The advanced gym search: a name, a place or the position with a distance, the wanted services
 * and a category.
 */
public class AdvancedGymSearchModel {
    public String poiName;
    public String poiPlace;
    public boolean defaultLocation;
    public double latitude;
    public double longitude;
    public Integer distance;
    public List<String> services;
    public String categoryId;

    public String getPoiName() {
        return poiName;
    }

    public String getPoiPlace() {
        return poiPlace;
    }

    public boolean isDefaultLocation() {
        return defaultLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Integer getDistance() {
        return distance;
    }

    public List<String> getServices() {
        return services;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
