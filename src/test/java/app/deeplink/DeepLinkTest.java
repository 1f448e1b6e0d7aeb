/*
 * Reads QR link JSON into DeepLink with a plain Gson and checks which of its type tests accept
 * each link. The result depends on the type string and on whether the field that type needs is
 * present.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The QR link types that unlock a facility, log in on a terminal or pay: each needs its own field.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private final Gson gson = new Gson();

    private DeepLink read(String json) {
        return gson.fromJson(json, DeepLink.class);
    }

    @Test
    public void facilityLinksNeedAnIdAndAFacility() {
        // The JSON has no facility field, yet a solarium link reports facility "solarium".
        DeepLink solarium = read("{\"type\":\"solarium_access\",\"id\":\"dev1\",\"project\":\"p1\"}");
        assertTrue(solarium.isFacilityOrSolarium());
        assertEquals("solarium", solarium.facility);

        // A facility_access link needs facility_id besides id.
        assertTrue(read("{\"type\":\"facility_access\",\"id\":\"dev1\",\"facility_id\":\"f9\"}").isFacilityOrSolarium());
        assertFalse(read("{\"type\":\"facility_access\",\"id\":\"dev1\"}").isFacilityOrSolarium());
        // Without id, even a solarium link is rejected.
        assertFalse(read("{\"type\":\"solarium_access\"}").isFacilityOrSolarium());
        // Any other type fails the facility check, even with an id.
        assertFalse(read("{\"type\":\"locker\",\"id\":\"dev1\"}").isFacilityOrSolarium());
    }

    @Test
    public void otherTypesNeedTheirOwnField() {
        assertTrue(read("{\"type\":\"qr-login\",\"token\":\"t\"}").isQrLogin());
        // A qr-login link needs token, and an id does not stand in for it.
        assertFalse(read("{\"type\":\"qr-login\",\"id\":\"t\"}").isQrLogin());
        assertTrue(read("{\"type\":\"pay_mobile\",\"product_id\":\"42\"}").isPayMobile());
        // pay_mobile is the same: only product_id counts, not id.
        assertFalse(read("{\"type\":\"pay_mobile\",\"id\":\"42\"}").isPayMobile());
    }
}
