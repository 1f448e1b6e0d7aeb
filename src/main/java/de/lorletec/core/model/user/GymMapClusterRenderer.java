/*
 * Draws gym map cluster items as markers. Each icon comes from a map of image id to
 * BitmapDescriptor, and premium and default icons, decoded once in the constructor, are passed to
 * the item as fallbacks. After an item's marker is rendered, the marker is tagged with the item id
 * and the optional listener is told. On update only the title is refreshed. addMarkerIcons adds
 * icons to the map over time, and setMarkerIcons replaces the whole map.
 */
package de.lorletec.core.model.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.GoogleMap;

import com.google.maps.android.clustering.ClusterManager;

import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import app.map.ClusterIconPair;

import app.util2.Equality;

import de.aiFitness.R;
import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.poi.MapIcon;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GymMapClusterRenderer extends DefaultClusterRenderer<GymMapClusterItem> {

    private HashMap<String, BitmapDescriptor> markerIcons;
    private BitmapDescriptor premiumIcon;
    private BitmapDescriptor defaultIcon;
    /**
     * May be null. Rendering then goes ahead without any callback.
     */
    IClusterRenderer cluserRendererListener;

    public GymMapClusterRenderer(Context context, GoogleMap map, ClusterManager<GymMapClusterItem> clusterManager,
                                 IClusterRenderer cluserRendererListener) {
        super(context, map, clusterManager);
        this.cluserRendererListener = cluserRendererListener;

        Bitmap premiumBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_dr_map_marker_preimum);
        premiumIcon = BitmapDescriptorFactory.fromBitmap(premiumBitmap);

        Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_dr_map_marker_default);
        defaultIcon = BitmapDescriptorFactory.fromBitmap(defaultBitmap);
        markerIcons = new HashMap<>();
        // Turns off DefaultClusterRenderer's marker animations.
        setAnimation(false);
    }

    public void addMarkerIcons(HashMap<GymMapClusterItem, BitmapDescriptor> icons) {
        for (Map.Entry<GymMapClusterItem, BitmapDescriptor> entry : icons.entrySet()) {
            // Entries are keyed by image id. Items with the same image id share one icon, and a
            // later entry replaces an earlier one.
            markerIcons.put(entry.getKey().getImageId(), entry.getValue());
        }
    }

    public synchronized void setMarkerIcons(HashMap<String, BitmapDescriptor> icons) {
        // The caller's map becomes the live lookup. Later changes to it affect icons that are
        // rendered afterwards.
        this.markerIcons = icons;
    }

    @Override
    protected void onBeforeClusterItemRendered(GymMapClusterItem item, MarkerOptions markerOptions) {
        markerOptions.title(item.getTitle());

        // The item picks its own icon from the id map and the two fallbacks.
        markerOptions.icon(item.getIcon(markerIcons, premiumIcon, defaultIcon));
    }

    @Override
    protected void onClusterItemRendered(GymMapClusterItem item, Marker marker) {
        super.onClusterItemRendered(item, marker);
        // The tag is set before the listener runs, so the listener can read the item id from the
        // marker.
        marker.setTag(item.getId());
        if (cluserRendererListener != null) {
            cluserRendererListener.onClusterRendered(marker);
        }
    }

    @Override
    protected void onClusterItemUpdated(GymMapClusterItem gymMapClusterItem, Marker markerHandle) {
        String title = gymMapClusterItem.getTitle();
        // The title is written only when it has changed.
        if (!Equality.equalStrings(markerHandle.getTitle(), title)) {
            markerHandle.setTitle(title);
            // Refresh an open info window so it shows the new title
            if (markerHandle.isInfoWindowShown()) {
                markerHandle.showInfoWindow();
            }
        }
    }

    public void addMarkerIcons(ArrayList<ClusterIconPair> updatedItems) {
        for (ClusterIconPair updatedItem : updatedItems) {
            MapIcon mapIcon = updatedItem.icon;
            // Pairs without an icon or descriptor are skipped, which leaves any existing entry for
            // that image id.
            if (mapIcon != null && mapIcon.descriptor != null) {
                markerIcons.put(updatedItem.item.getImageId(), updatedItem.icon.descriptor);
            }
        }

    }
}
