/*
 * A ResultGuard whose result is a single Poi, built from a string.
 */
package app.request;

import app.message.ResultGuard;
import de.lorletec.core.model.gyms.Poi;

public class PoiRequest extends ResultGuard<Poi> {
    public PoiRequest(String s) {
        super(s);
    }
}
