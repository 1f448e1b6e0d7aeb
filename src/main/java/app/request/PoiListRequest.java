/*
 * A ResultGuard whose result is a list of Poi, built from a single string.
 */
package app.request;

import app.message.ResultGuard;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

public class PoiListRequest extends ResultGuard<List<Poi>> {
    public PoiListRequest(String s) {
        super(s);
    }
}
