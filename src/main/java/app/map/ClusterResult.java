/*
 * Output of GymMapIconTask: cluster items in location order, the icon map keyed by image URL or
 * default key, and item–icon pairs.
 */
package app.map;

import de.lorletec.core.model.GymMapClusterItem;
import de.lorletec.core.model.poi.MapIcon;

import java.util.ArrayList;
import java.util.HashMap;

public class ClusterResult {
    public ArrayList<GymMapClusterItem> items;
    public HashMap<String, MapIcon> icons;
    public ArrayList<ClusterIconPair> pairs;
}
