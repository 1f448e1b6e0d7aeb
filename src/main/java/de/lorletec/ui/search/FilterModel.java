package de.lorletec.ui.search;

import app.model3.Gender;
import org.parceler.Parcel;
import profile.option.ProfileType;

/**
 * The community search filter: who (gender, profession) and where (city, location) to look for
 * partners. Passed between the filter dialog, the community list and the train-together screens.
 */
@Parcel
public class FilterModel {
    public Gender gender;
    public ProfileType profession;
    public String city;
    public String cityFull;
    public String locationId;
    public String locationName;
    public String sport;

    public FilterModel() {
    }
}
