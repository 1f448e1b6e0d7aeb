/*
 * Callback that gets each marker after its item has been rendered and tagged.
 */
package de.lorletec.core.model.user;

import com.google.android.gms.maps.model.Marker;

public interface IClusterRenderer {
    void onClusterRendered(Marker marker);
}
