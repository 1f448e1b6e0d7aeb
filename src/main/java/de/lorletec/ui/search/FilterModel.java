package de.lorletec.ui.search;

import app.callback.UserSettings2;
import app.model3.Gender;
import app.util2.EmptyChecks;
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
    public transient String country;
    public transient String forcedProject;

    public FilterModel() {
    }

    /**
     * The limits a white-label app puts on every member search: the user's country, the app's
     * project and the user's studio.
     */
    public void addMandatoryFilters(UserSettings2 session) {
        country = session.getCountryCode();
        forcedProject = session.getProjectId();
        locationId = session.getPoiId();
    }

    /** True when nothing is filtered: no gender, profession, city, location or sport. */
    public boolean isEmpty() {
        return gender == null && profession == null && EmptyChecks.isEmptyString(city)
                && EmptyChecks.isEmptyString(locationId) && EmptyChecks.isEmptyString(sport);
    }
}
