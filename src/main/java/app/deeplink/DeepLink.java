package app.deeplink;

import static app.util2.EmptyChecks.isEmptyString;

import json.JsonName;

public class DeepLink {
    @JsonName("id")
    public String id;

    @JsonName("type")
    public String type;

    @JsonName("poi_id")
    public String poi_id;

    @JsonName("room_id")
    public String room_id;

    @JsonName("facility")
    public String facility;

    @JsonName("facility_id")
    public String facility_id;

    @JsonName("project")
    public String project;

    @JsonName("product_id")
    public String product_id;

    @JsonName("token")
    public String token;

    @JsonName("device_id")
    public String device_id;

    /**
     * Each is* check pairs an exact type string with the field that this type requires.
     */
    public boolean isShopCartRedirect() {
        return "shop-cart-redirect".equals(type) && !isEmptyString(id);
    }

    /**
     * Requires a non-empty id. Side effect: a solarium_access link has facility overwritten with
     * solarium.
     */
    public boolean isFacilityOrSolarium() {
        if (isEmptyString(id)) return false;
        if ("facility_access".equals(type)) {
            // Either the facility name or its id is enough.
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

    public boolean hasPoi() {
        return !isEmptyString(poi_id);
    }

    public boolean hasRoom() {
        return !isEmptyString(room_id);
    }
}
