/*
 * Adapts a gym search result to the ClusterItem interface of the Google Maps Android clustering
 * library, holding its position, title, id and the category id used to pick a marker icon. getIcon
 * looks the icon up by that category id and falls back to a premium or a no-category icon.
 */
package de.lorletec.core.model;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.core.model.poi.SearchResultPoi;

import java.util.HashMap;

import com.google.maps.android.clustering.ClusterItem;

import com.google.android.gms.maps.model.BitmapDescriptor;

public class GymMapClusterItem implements ClusterItem {
    private LatLng mPosition;
    private String title;
    private String id;
    private boolean premium;
    public String imageUrl;
    private String imageId;

    public GymMapClusterItem(SearchResultPoi poi) {
        mPosition = new LatLng(poi.latitude, poi.longitude);
        title = poi.title;
        id = poi.id;
        // The category id doubles as the icon key that getIcon looks up.
        imageId = poi.categoryId;
        premium = false;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        // These markers carry no snippet.
        return null;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isPremium() {
        return premium;
    }

    /**
     * A category icon wins over the premium flag; only when the map has no entry for imageId does
     * premium decide. Example: with no icon for imageId and premium true, iconPremium is returned.
     */
    public BitmapDescriptor getIcon(HashMap<String, BitmapDescriptor> categories, BitmapDescriptor iconPremium, BitmapDescriptor iconNoCategory) {
        BitmapDescriptor icon = categories.get(imageId);
        if (icon == null) {
            return premium ? iconPremium : iconNoCategory;
        } else {
            return icon;
        }
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageId() {
        return imageId;
    }

    public String getId() {
        return id;
    }
}
