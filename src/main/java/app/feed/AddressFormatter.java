/*
 * Builds display strings from POI and event address parts, skipping each part that EmptyChecks
 * reports empty and adding a separator only when text already precedes it. Every method returns an
 * empty string for a null input except formatZipAndCity, which needs a non-null Poi and returns
 * null when it has nothing to show.
 */
package app.feed;

import android.content.res.Resources;
import android.text.TextUtils;

import app.util2.EmptyChecks;
import de.aiFitness.R;
import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.base.PoiSimple;
import de.lorletec.api.modelnoproguard.news.EventAddress;
import de.lorletec.core.model.gyms.Poi;

/**
 * Static utility class for formatting POI and event addresses.
 */
public class AddressFormatter {

    /** Returns the placeholder text shown when no gym is set */
    public static String getPlaceholderText(Resources resources) {
        if (resources == null) {
            return "";
        }
        String text;
        // Beta builds show two strings joined as "A (B)"; other builds show the single
        // empty-studio string.
        if (BaseApp.isBetaBuild()) {
            text = resources.getString(R.string.fitness_nation) + " (" + resources.getString(R.string.no_gym) + ")";
        } else {
            text = resources.getString(R.string.empty_studio);
        }
        return text;
    }

    /** Formats a Poi's address as "Street, ZIP City" */
    public static String formatPoiAddress(Poi poi) {
        if (poi == null) {
            return "";
        }
        String formattedAddress = "";
        if (!EmptyChecks.isEmptyString(poi.getStreet())) {
            formattedAddress += poi.getStreet();
        }
        if (!EmptyChecks.isEmptyString(poi.getZip())) {
            // Street and ZIP are split by a comma, ZIP and city by a space: Main St, 12345 and
            // Town give "Main St, 12345 Town", and ZIP plus city alone give "12345 Town".
            formattedAddress += formattedAddress.isEmpty() ? "" : ", ";
            formattedAddress += poi.getZip();
        }
        if (!EmptyChecks.isEmptyString(poi.getCity())) {
            formattedAddress += (!formattedAddress.isEmpty() ? " " : "") + poi.getCity();
        }
        return formattedAddress;
    }

    /** Formats a PoiSimple summary: "Title - Street, ZIP, City" */
    public static String formatPoiSummary(PoiSimple poi, boolean includeZip) {
        if (poi == null) {
            return "";
        }
        String summary = "";
        if (!EmptyChecks.isEmptyString(poi.title)) {
            summary += poi.title;
        }
        if (!EmptyChecks.isEmptyString(poi.street)) {
            // The title is followed by " - " and later parts by ", ", so a title and city without
            // a street give "Gym, Town".
            summary += (summary.isEmpty() ? "" : " - ") + poi.street;
        }
        // With includeZip false the ZIP is dropped even when it is set.
        if (includeZip) {
            if (!EmptyChecks.isEmptyString(poi.zip)) {
                summary += (summary.isEmpty() ? "" : ", ") + poi.zip;
            }
        }
        if (!EmptyChecks.isEmptyString(poi.city)) {
            summary += (summary.isEmpty() ? "" : ", ") + poi.city;
        }
        return summary;
    }

    /** Formats an event address: "Street, ZIP, City" */
    public static String formatEventAddress(EventAddress address, boolean includeZip) {
        if (address == null) {
            return "";
        }
        String summary = "";
        if (!EmptyChecks.isEmptyString(address.street)) {
            summary += address.street;
        }
        if (includeZip) {
            if (!EmptyChecks.isEmptyString(address.zip)) {
                summary += (summary.isEmpty() ? "" : ", ") + address.zip;
            }
        }
        if (!EmptyChecks.isEmptyString(address.city)) {
            summary += (summary.isEmpty() ? "" : ", ") + address.city;
        }
        return summary;
    }

    /** Joins title and city with comma */
    public static String joinTitleAndCity(PoiSimple poi) {
        if (poi == null) {
            return "";
        }
        // Unlike the other formatters here, both values are joined without any emptiness check.
        return TextUtils.join(", ", new String[]{poi.title, poi.city});
    }

    /** Formats ZIP and city as "ZIP, City" or just one of them */
    public static String formatZipAndCity(Poi poi) {
        String zip = poi.getZip();
        String city = poi.getCity();
        // Returns null, not an empty string, when both are empty, so callers must check for null.
        if (EmptyChecks.isEmptyString(city) && EmptyChecks.isEmptyString(zip)) {
            return null;
        } else if (EmptyChecks.isEmptyString(zip)) {
            return city;
        } else if (EmptyChecks.isEmptyString(city)) {
            return zip;
        } else {
            // ZIP and city are split by a comma here, whereas formatPoiAddress uses a space.
            return zip + ", " + city;
        }
    }
}
