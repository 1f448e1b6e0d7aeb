package app.typeconverters;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

import java.util.LinkedHashSet;
import java.util.Set;

import parsing.ListParser;

/**
 * Stores a set of strings in one TEXT column as comma-separated values; a null set stays NULL, an empty one
 * is stored as "" and reads back as an empty set.
 */
@TypeConverter
public class SetTypeConverter extends com.raizlabs.android.dbflow.converter.TypeConverter<String, Set> {

    @SuppressWarnings("unchecked")
    @Override
    public String getDBValue(Set model) {
        return model == null ? null : ListParser.join((Set<String>) model);
    }

    @Override
    public Set getModelValue(String data) {
        if (data == null) return null;
        Set<String> set = new LinkedHashSet<>();
        java.util.List<String> items = ListParser.parseList(data);
        if (items != null) set.addAll(items);
        return set;
    }
}
