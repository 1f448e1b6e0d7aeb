package app.music;

import de.lorletec.api.modelnoproguard.music.Song;

import java.util.ArrayList;

import jf.c_2;

/**
 * Wrapper for a song list; music stays null until assigned.
 */
public class MusicList {
    @c_2("music")
    public ArrayList<Song> music;
}
