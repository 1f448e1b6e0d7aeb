/*
 * Describes where an imported workout came from and maps that source to a stream item type.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.model.StreamItemType;

import content.ItemType;

public class WorkoutImport {

    // import id
    @SerializedName ( "id" )
    public String id;

    // name of the import source (runtastic, polar)
    @SerializedName ( "from" )
    public String from;

    // the name of the app which created the workout
    @SerializedName ( "app_name" )
    public String app_name;


    /**
     * Checks the sources in a fixed order and returns the first match. A polar source matches only
     * for sleep data, so polar with any other data model name falls through to import_unknown, as
     * does a null or unrecognised from.
     */
    public StreamItemType toStreamItemType(String dataModelName) {
        if (isRuntastic()) {
            return StreamItemType.import_runtastic;
        }
        if (isGfit()) {
            return StreamItemType.import_gfit;
        }
        if (isPolarSleep(dataModelName)) {
            return StreamItemType.import_polar_sleep;
        }
        if (isHkit()) {
            return StreamItemType.import_hkit;
        }
        if (isMilon()) {
            return StreamItemType.import_milon;
        }
        return StreamItemType.import_unknown;
    }

    public boolean isRuntastic() {
        return "runtastic".equals(from);
    }

    public boolean isGfit() {
        return "gfit".equals(from);
    }

    /**
     * Both "hkit" and "hkitstatistic" count as this source, and every source comparison is
     * case-sensitive.
     */
    public boolean isHkit() {
        return "hkit".equals(from) || "hkitstatistic".equals(from);
    }

    private boolean isMilon() {
        return "milon".equals(from);
    }

    public boolean isPolarSleep(String dataModelName) {
        return ItemType.sleep_data.getName().equals(dataModelName) && "polar".equals(from);
    }
}
