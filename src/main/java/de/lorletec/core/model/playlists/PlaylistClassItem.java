package de.lorletec.core.model.playlists;

import org.parceler.Parcel;

import java.util.ArrayList;

/**
 * One station of a class playlist: its title, seats, devices and the videos it plays.
 */
@Parcel
public class PlaylistClassItem {
    public String title;
    public int index;
    public int seats;
    public boolean different_sets;
    public String livestreamUrl;
    public ArrayList<String> devices;
    public ArrayList<PlaylistMedia> videos;
}
