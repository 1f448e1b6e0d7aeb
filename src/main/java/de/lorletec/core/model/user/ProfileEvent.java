package de.lorletec.core.model.user;

import de.lorletec.core.model.media.MediaContainer;

import org.parceler.Parcel;

import java.util.Date;

/**
 * An event of a profile, with its name, text, time span and media.
 */
@Parcel
public class ProfileEvent {
    public String id;
    public String name;
    public String body_str;
    public Date event_start;
    public Date event_end;
    public MediaContainer media;
}
