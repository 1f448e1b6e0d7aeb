package de.lorletec.core.model.ds;

import java.util.List;

/**
 * A group playlist with its stations (class items), as api/playlists/{id} returns them.
 */
public class DsPlaylist {
    public List<DsPlaylistClassItem> class_items;
}
