package app.typeconverters;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

import app.model4.MembershipList;

/**
 * Used to serialize Lists in the DB
 */
@TypeConverter
public class SecondListConverter extends ListModelConverter<String, MembershipList> {

    /**
     * Names the concrete holder class the base converter parses stored JSON into.
     */
    @Override
    protected Class<MembershipList> getModelClass() {
        return MembershipList.class;
    }
}
