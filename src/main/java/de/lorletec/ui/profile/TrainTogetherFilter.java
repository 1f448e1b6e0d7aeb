/*
 * Holds the search criteria for training partners: studio or city with their display names, sport
 * and gender. The no-argument constructor starts every string empty and gender null, which isEmpty
 * treats as no filter. The other constructors copy the values from a FilterModel or from another
 * filter.
 */
package de.lorletec.ui.profile;

import de.lorletec.ui.search.FilterModel;

import app.model3.Gender;

import org.parceler.Parcel;

import app.util2.EmptyChecks;

@Parcel
public class TrainTogetherFilter {
    public String city;
    public String cityFull;
    public String studioId;
    public String studioName;
    public String sport;
    public Gender gender;

    public boolean isEmpty() {
        // cityFull and studioName are not checked, so a filter with only those two set still
        // counts as empty.
        return EmptyChecks.isEmptyString(studioId) &&
                EmptyChecks.isEmptyString(city) &&
                EmptyChecks.isEmptyString(sport) &&
                gender == null;
    }

    public TrainTogetherFilter() {
        city = "";
        cityFull = "";
        studioId = "";
        studioName = "";
        sport = "";
        gender = null;
    }

    public TrainTogetherFilter(FilterModel model) {
        gender = model.gender;
        studioId = model.locationId;
        studioName = model.locationName;
        city = model.city;
        cityFull = model.cityFull;
        sport = model.sport;
    }

    public TrainTogetherFilter(TrainTogetherFilter old) {
        // With a null old filter, every field keeps the Java default of null, not the empty
        // strings set by the no-argument constructor.
        if (old == null)
            return;
        gender = old.gender;
        studioId = old.studioId;
        studioName = old.studioName;
        city = old.city;
        cityFull = old.cityFull;
        sport = old.sport;
    }
}
