package app.model3;

import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;

/**
 * A minimal profile reference holding only id, username and media.
 */
public class RelationProfile {

    @jf.c_2("_id")
    public String _id;

    @jf.c_2("username")
    public String username;

    @jf.c_2("media")
    public MediaContainerSimple media;
}
