package de.lorletec.core.model.gyms;

import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * A studio loaded with its category included as an object; turned into a plain Poi whose
 * category is that object.
 */
public class PoiWithCat extends Poi {

    public Category category;

    public static Poi toPoi(PoiWithCat pc) {
        if (pc == null) return null;
        if (pc.category != null) {
            pc.setCategory(pc.category);
        }
        return pc;
    }

    public static List<Poi> toPoiList(PoiWithCat pc) {
        if (pc == null) return null;
        List<Poi> result = new ArrayList<>(1);
        result.add(toPoi(pc));
        return result;
    }

    public static List<Poi> toPoiList(List<PoiWithCat> list) {
        if (list == null) return null;
        List<Poi> result = new ArrayList<>(list.size());
        for (PoiWithCat pc : list) {
            result.add(toPoi(pc));
        }
        return result;
    }
}
