/*
 * Flattens a Poi into display fields for a search result: coordinates, address, rating text,
 * category image, type, sale flags, avatar image URLs and a joined services string. fromPois maps
 * a list through the constructor using shared label and size arguments, and getAvatars groups
 * profile image URLs by a poi id. The no-arg constructor lets the parcel wrapper rebuild an
 * instance by setting the public fields directly.
 */
package de.lorletec.core.model.poi;

import app.config.ProjectDetails;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.search.SearchResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util2.EmptyChecks;

import app.feed.AddressFormatter;
import app.feed.ImageUrls;

import layout.Dimensions;

import org.parceler.Parcel;

/**
 * Every field here is written and read by SearchResultPoi$$Parcelable, so a new field needs
 * matching lines in both its write and read.
 */
@Parcel
public class SearchResultPoi extends SearchResultModel {
    public String categoryId;
    public String categoryTitle;
    public String categoryImageUrl;

    public String city;
    public String address;
    public String cityZip;
    public String country;

    public boolean isPremium;

    public boolean isRated;
    // Rating
    public float ratingAvg;
    public int ratingCount;
    public String ratingDescr;

    /**
     * These stay 0.0 when the poi has no position, so getLatLng then returns (0, 0).
     */
    public double latitude;
    public double longitude;

    public PoiType poiType;

    public boolean enableGuestpass;
    public boolean enableTencard;
    public boolean enableOnlineMembership;
    public boolean enableSMSActivation;

    /**
     * Null when the poi has no images, not an empty list.
     */
    public ArrayList<String> avatars;
    /**
     * Comma-separated non-empty service titles, or null if there are none.
     */
    public String services;

    /**
     * Null or empty input gives a new empty list; otherwise there is one result per poi, in input
     * order.
     */
    public static ArrayList<SearchResultPoi> fromPois(List<Poi> list, String ratingSingle, String ratingMultiple,
                                                      Dimensions category, Dimensions avatar, boolean guestpass) {
        if (EmptyChecks.isEmptyCollection(list)) {
            return new ArrayList<>();
        }
        ArrayList<SearchResultPoi> rv = new ArrayList<>(list.size());
        for (Poi p : list) {
            SearchResultPoi srp = new SearchResultPoi(p, ratingSingle, ratingMultiple, category, avatar, guestpass);
            rv.add(srp);
        }
        return rv;
    }

    /**
     * list must not be null because its size is read first. Profiles with an empty poi key are
     * skipped, and a null image URL is stored as "" so each group keeps one entry per profile; two
     * profiles at poi "a", one without an image, give "a" -> [url, ""].
     */
    public static HashMap<String, ArrayList<String>> getAvatars(List<Profile> list,
                                                                Dimensions avatarDimensions, int type) {
        HashMap<String, ArrayList<String>> result = new HashMap<>(list.size());
        for (Profile p : list) {
            String imgUrl = ImageUrls.profileImageUrl(p.getMedia(), p.getId(), avatarDimensions);
            if (imgUrl == null) {
                imgUrl = "";
            }
            // type 0 groups by the poi from the profile settings, otherwise by the profile's own poi
            String poi = type == 0 ? p.getSafeSettings().getAtPoi() : p.poi;
            if (EmptyChecks.isEmptyString(poi)) {
                continue;
            }
            ArrayList<String> l = result.get(poi);
            if (l == null) {
                l = new ArrayList<>();
                result.put(poi, l);
            }
            l.add(imgUrl);
        }
        return result;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public SearchResultPoi(Poi p, String ratingSingle, String ratingMultiple,
                           Dimensions category, Dimensions avatar, boolean guestpass) {
        super(p, p.getTitle(), p.getDescription());
        id = p.getId();
        imgSrc = ImageUrls.imageUrl(p.getThumbOrHeaderMedia(), category);

        // Without a position, the coordinates keep their default 0.0.
        if (p.getPosition() != null) {
            latitude = p.getPosition().latitude;
            longitude = p.getPosition().longitude;
        }

        city = p.getCity();
        country = p.getCountry();
        cityZip = AddressFormatter.formatZipAndCity(p);
        address = p.getStreet();

        isPremium = p.isPremiumPoi();

        isRated = p.isRated();
        // Without a rating, ratingAvg and ratingCount stay 0 and ratingDescr stays null.
        if (p.getRating() != null) {
            ratingAvg = p.getRating().getAverage();
            ratingCount = p.getRating().getCount();
            ratingDescr = Rating.getRatingDescr(p.getRating().getCount(), ratingSingle, ratingMultiple);
        }

        Category cat = p.getCategory();
        if (cat != null) {
            categoryId = cat.getId();
            categoryTitle = cat.getTitle();
            categoryImageUrl = ImageUrls.imageUrl(cat.getThumbOrOtherMedia(), category);
            // A trailing ".jpg" is cut off, so ".../x.jpg" becomes ".../x"; other endings are left
            // as they are.
            if (categoryImageUrl != null && categoryImageUrl.endsWith(".jpg")) {
                categoryImageUrl = categoryImageUrl.substring(0, categoryImageUrl.length() - 4);
            }
        }

        // This runs after the category block, so for a personal trainer the poi id and profile
        // image replace the category id and image; for other types this constructor leaves poiType
        // null.
        if ("PERSONAL_TRAINER".equals(p.getType())) {
            poiType = PoiType.profile;
            categoryId = p.getId();
            categoryImageUrl = ImageUrls.profileImageUrl(p.getMedia(), p.getId(), category);
        }

        ProjectDetails subProjectDetails = p.getDeepestSubProject();
        if (subProjectDetails != null) {
            SubProjectSettings poiSettings = subProjectDetails.settings;
            if (poiSettings != null) {
                // Guest pass is taken from the settings only when both the selling-tickets setting
                // and the caller's guestpass flag are true; otherwise it stays false.
                if (poiSettings.enableFitnessNationSellingTickets && guestpass) {
                    enableGuestpass = poiSettings.enableGuestPass;
                }
                enableTencard = poiSettings.enableTencard;
                // Online membership needs enable_online_membership to be set and enableMagicline
                // to be unset.
                enableOnlineMembership = poiSettings.enable_online_membership && !poiSettings.enableMagicline;
                enableSMSActivation = poiSettings.enableSMSActivation;
            }
        }

        // One avatar URL per image, in the same order.
        if (p.media != null && !EmptyChecks.isEmptyCollection(p.media.getImages())) {
            List<Media> images = p.media.getImages();
            avatars = new ArrayList<>(images.size());
            for (Media m : images) {
                avatars.add(ImageUrls.imageUrl(m, avatar));
            }
        }
        if (!EmptyChecks.isEmptyCollection(p.getReferencesServices())) {
            List<String> temp = new ArrayList<>(p.getReferencesServices().size());
            for (Service s : p.getReferencesServices()) {
                // Empty titles are skipped, so "Sauna", "" and "Pool" give "Sauna, Pool"; if every
                // title is empty, services stays null.
                if (EmptyChecks.isEmptyString(s.getTitle())) {
                    continue;
                }
                temp.add(s.getTitle());
            }
            if (!EmptyChecks.isEmptyCollection(temp)) {
                services = String.join(", ", temp);
            }
        }
    }

    /**
     * The parcel wrapper's read creates instances through this constructor and then fills in the
     * fields.
     */
    public SearchResultPoi() {
    }
}
