package de.lorletec.core.model.courses;

import de.lorletec.core.model.Category;

import org.parceler.Parcel;

import java.util.ArrayList;

/**
 * The objects a livestream refers to: its parent livestream, its members and its categories.
 */
@Parcel
public class LivestreamReferences {
    public Livestream parent;
    public ArrayList<LivestreamMember> members;
    public ArrayList<Category> categories;
}
