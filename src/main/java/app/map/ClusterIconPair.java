/*
 * Couples one map cluster item with its marker icon; GymMapIconTask creates one per location, and
 * the icon may be null.
 */
package app.map;

import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.poi.MapIcon;

public class ClusterIconPair {
    public GymMapClusterItem item;
    public MapIcon icon;

    public ClusterIconPair(GymMapClusterItem item, MapIcon icon) {
        this.item = item;
        this.icon = icon;
    }
}
