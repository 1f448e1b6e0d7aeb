package app.cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

/**
 * A group of items that is drawn on the map as one marker.
 */
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    /**
     * The collection of {@link ClusterItem} objects that are in this Cluster.
     */
    Collection<T> getItems();

    /**
     * The number of items in this cluster.
     */
    int getSize();
}
