/*
 * Flat, parcelable copy of a gym point of interest built from a Poi, holding display text, image
 * URLs, coordinates and the deepest subproject's settings. The public fields and the no-argument
 * constructor are what the Parceler reader uses: it creates an empty instance and assigns each
 * field.
 */
package de.lorletec.ui.profile;

import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.model.gyms.Poi;

import app.feed.AddressFormatter;
import app.feed.ImageUrls;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import app.config.ProjectDetails;

@Parcel
public class ProfilePoi {

    /**
     * Values for the type field; the Poi constructor leaves type at 0, which is TYPE_ITEM.
     */
    public static final int TYPE_ITEM = 0;

    public static final int TYPE_MY_GYMS = 1;
    public static final int TYPE_ALL_GYMS = 2;

    public String id;
    public String title;
    public String project;
    public String address;
    public String thumbUrl;
    public String headerUrl;
    public String studioCity;
    public String studioZip;
    public String studioStreet;
    public String fenbevia_id;
    public boolean premium;
    public String defaultLang;
    public double lat;
    public double lng;
    public int type;
    public int hour;
    public boolean enableBeacons;
    public boolean allowChat;

    public SubProjectSettings subProjectSettings;

    /**
     * A null list gives null, not an empty list; otherwise one ProfilePoi per Poi, in order.
     */
    public static ArrayList<ProfilePoi> fromList(List<Poi> pois) {
        if (pois == null) {
            return null;
        }
        ArrayList<ProfilePoi> result = new ArrayList<>(pois.size());
        for (Poi p : pois) {
            result.add(new ProfilePoi(p));
        }
        return result;
    }

    public ProfilePoi() {

    }

    public ProfilePoi(Poi p) {
        this.id = p.getId();
        this.project = p.getProject();
        this.title = p.getTitle();
        this.defaultLang = p.default_lang;
        // Location index 0 is latitude and index 1 longitude; with fewer than two values both stay
        // 0.0.
        if (p.getLocation() != null && p.getLocation().length > 1) {
            this.lat = p.getLocation()[0];
            this.lng = p.getLocation()[1];
        }
        this.address = AddressFormatter.formatPoiAddress(p);
        this.thumbUrl = ImageUrls.getThumbUrl(p.getMedia(), null);
        this.headerUrl = ImageUrls.getHeaderUrl(p.getMedia());
        this.studioCity = p.getCity();
        this.studioStreet = p.getStreet();
        this.studioZip = p.getZip();
        this.fenbevia_id = p.fenbevia_id;
        this.premium = p.isPremiumPoi();
        ProjectDetails pd = p.getDeepestSubProject();
        if (pd != null) {
            SubProjectSettings psp = pd.settings;
            if (psp != null) {
                subProjectSettings = psp;
                // This writes the subproject id into the same settings object that pd holds, since
                // the object is assigned by reference.
                subProjectSettings.id = pd.id;
                // Chat is allowed only for premium POIs whose settings enable it; beacons follow
                // the settings regardless of premium.
                if (premium) {
                    allowChat = psp.enableChat;
                }
                enableBeacons = psp.enableBeacons;
            }
        }
    }

    /**
     * Only id and title are set; all other fields keep their defaults.
     */
    public ProfilePoi(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
