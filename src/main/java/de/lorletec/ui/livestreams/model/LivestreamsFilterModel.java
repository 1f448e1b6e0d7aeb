/*
 * Holds the user's livestream filter choices: which content kinds to load, an optional duration
 * pair, a name and a list of categories. It travels between screens through
 * LivestreamsFilterModel$$Parcelable, whose read relies on the no-argument constructor.
 */
package de.lorletec.ui.livestreams.model;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class LivestreamsFilterModel {
    /**
     * 10 * 60 gives 600 minutes, which is ten hours.
     */
    public static final int MAX_DURATION_MINUTES = 10 * 60;
    public boolean loadOnDemand;
    //by default get livestreams
    public boolean loadLivestreams = true;
    public boolean loadPrograms;

    /**
     * Unlike the flags these are nullable, and null stays distinct from any number through both
     * equals and parceling.
     */
    public Integer durationStart;
    public Integer durationEnd;
    public String name;
    public ArrayList<String> categories;

    public LivestreamsFilterModel() {
    }

    /**
     * Compares every instance field, treating two nulls as equal. Categories are compared with
     * ArrayList.equals, so the same names in a different order make the filters unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LivestreamsFilterModel)) return false;

        LivestreamsFilterModel that = (LivestreamsFilterModel) o;

        if (loadOnDemand != that.loadOnDemand) return false;
        if (loadLivestreams != that.loadLivestreams) return false;
        if (loadPrograms != that.loadPrograms) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (categories != null ? !categories.equals(that.categories) : that.categories != null)
            return false;
        if (durationStart != null ? !durationStart.equals(that.durationStart) : that.durationStart != null)
            return false;
        return durationEnd != null ? durationEnd.equals(that.durationEnd) : that.durationEnd == null;

    }
}
