/*
 * Map point contract: a position plus title and snippet strings.
 */
package app.cluster;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
