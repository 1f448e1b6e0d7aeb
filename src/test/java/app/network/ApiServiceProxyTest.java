/*
 * Calls URL-building methods of the proxy's api object directly and compares the full URL strings
 * they return.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceProxyTest {

    private final ApiEndpoints api = new ApiServiceProxy().api;

    @Test
    public void appendsTheGivenQueryValuesAfterTheEndpointsOwnAndLeavesOutNulls() {
        // The & in the token is escaped as %26, the null argument adds no parameter, and the
        // endpoint's own os and removeNavi come before the given values.
        assertEquals("https://care.example/de/wg/p1?os=android&removeNavi=true&token=t%261&isCustom=true",
                api.getWgUrl("https://care.example", "de", "p1", "t&1", null, true));
        // The trailing slash of the base does not double in the path.
        assertEquals("https://web.example/stripe/add-card/c1?token=tok",
                api.getAddCardUrl("https://web.example/", "c1", "tok"));
        assertEquals("https://app.example", api.getBaseUrl());
    }

    @Test
    public void encodesPathValuesUnlessTheParameterIsMarkedEncoded() {
        // Slash and space in path values become %2F and %20, and the two nulls add no query
        // parameters.
        assertEquals("https://web.example/de-AT/shop-android/p%2F1/facility/f%201?poiId=x",
                api.getFacilityUrl("https://web.example", "de", "AT", "p/1", "f 1", "x", null, null));
        // This parameter is marked encoded, so a%2F stays as given rather than becoming a%252F.
        assertEquals("https://web.example/de-AT/shop-android/p1/a%2Fb?isCustom=false",
                api.getShopPageUrl("https://web.example", "de", "AT", "p1", "a%2Fb", null, false));
    }
}
