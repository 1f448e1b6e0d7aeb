/*
 * Compact profile entry used in relation lists, holding the id, username and media container as
 * Gson reads them from JSON.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

public class RelationProfile {

    @SerializedName("_id")
    public String _id;

    @SerializedName("username")
    public String username;

    @SerializedName("media")
    public MediaContainerSimple media;
}
