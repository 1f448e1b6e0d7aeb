package de.lorletec.core.model.user;

import markers.MarkerHandle;

/**
 * Notified for each single item marker after it is rendered and tagged with its item id.
 */
public interface IClusterRenderer {
    void onClusterRendered(MarkerHandle marker);
}
