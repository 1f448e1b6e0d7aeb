/*
 * Maps a deep-link payload through Gson, with every field arriving as a string. The is/has methods
 * classify the link by comparing type with fixed literals and by requiring the field that each
 * kind needs to be non-empty. A link of a known type that lacks that field matches none of them.
 * isFacilityOrSolarium is the only check that changes the object.
 */
package app.deeplink;

import static app.util2.EmptyChecks.isEmptyString;

import com.google.gson.annotations.SerializedName;

public class DeepLink {
    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("poi_id")
    public String poi_id;

    @SerializedName("room_id")
    public String room_id;

    @SerializedName("facility")
    public String facility;

    @SerializedName("facility_id")
    public String facility_id;

    @SerializedName("project")
    public String project;

    @SerializedName("product_id")
    public String product_id;

    @SerializedName("token")
    public String token;

    @SerializedName("device_id")
    public String device_id;

    /**
     * True only for type "shop-cart-redirect" with a non-empty id; a matching type with an empty
     * or null id gives false.
     */
    public boolean isShopCartRedirect() {
        return "shop-cart-redirect".equals(type) && !isEmptyString(id);
    }

    /**
     * A non-empty id is needed first. For "solarium_access" it overwrites facility with "solarium"
     * and returns true whatever facility_id holds, so calling it changes the object.
     */
    public boolean isFacilityOrSolarium() {
        if (isEmptyString(id)) return false;
        if ("facility_access".equals(type)) {
            return !isEmptyString(facility) || !isEmptyString(facility_id);
        } else if ("solarium_access".equals(type)) {
            // solarium access implies the solarium facility
            facility = "solarium";
            return true;
        }
        return false;
    }

    public boolean isQrLogin() {
        return "qr-login".equals(type) && !isEmptyString(token);
    }

    public boolean isLocker() {
        return "locker".equals(type) && !isEmptyString(id);
    }

    public boolean isOpenProfile() {
        return "open_profile".equals(type) && !isEmptyString(device_id);
    }

    public boolean isPayMobile() {
        return "pay_mobile".equals(type)
                && !isEmptyString(product_id);
    }

    /**
     * Only poi_id is checked and type plays no part, so any kind of link can report a POI.
     */
    public boolean hasPoi() {
        return !isEmptyString(poi_id);
    }

    public boolean hasRoom() {
        return !isEmptyString(room_id);
    }
}
