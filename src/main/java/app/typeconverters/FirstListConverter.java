package app.typeconverters;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

import app.model4.ProfileList;

/**
 * Used to serialize Lists in the DB
 */
@TypeConverter
public class FirstListConverter extends ListModelConverter<String, ProfileList> {

    /**
     * Names the concrete holder class the base converter parses stored JSON into.
     */
    @Override
    protected Class<ProfileList> getModelClass() {
        return ProfileList.class;
    }
}
