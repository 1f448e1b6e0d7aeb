/*
 * A ResultGuard whose result is a list of Poi, built from an int id and a string.
 */
package app.request;

import app.message.ResultGuard;
import de.lorletec.core.model.gyms.Poi;

import java.util.List;

public class PoiListByIdRequest extends ResultGuard<List<Poi>> {

    public PoiListByIdRequest(int id, String s) {
        super(id, s);
    }
}
