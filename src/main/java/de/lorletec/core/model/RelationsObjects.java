/*
 * Holds the lists of related objects (media, user activities, photo missions, news, POIs, profiles
 * and custom tags) that come with a response, and carries them between Android components as a
 * Parcelable. Gson fills the fields from JSON, and photomissions comes from the key "events". A
 * Parcel stores no field names, so writeToParcel and the Parcel constructor must handle the fields
 * in the same order. Android rebuilds an instance through CREATOR.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcels;

public class RelationsObjects implements Parcelable {

    private List<MediaContainer> media;
    private List<UserActivity> acts;
    @SerializedName("events")
    private List<Mibenix> photomissions;
    private List<News> news;
    private List<Poi> pois;
    private List<Profile> profiles;
    private List<CustomTag> activity_tags;

    public RelationsObjects()
    {}

    @Override
    public int describeContents()
    {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeTypedList stores a null list as a -1 length marker, so a list that was null comes
        // back as null from createTypedArrayList, not as an empty list.
        dest.writeTypedList(media);
        dest.writeTypedList(acts);
        dest.writeTypedList(photomissions);
        // News goes through Parcels.wrap as a single Parcelable rather than a typed list, so the
        // reader must use Parcels.unwrap at the same position.
        dest.writeParcelable(Parcels.wrap(news), flags);
        dest.writeTypedList(pois);
        dest.writeTypedList(profiles);
    }

    protected RelationsObjects(Parcel in)
    {
        // The reads must follow writeToParcel exactly: media, acts, photomissions, news, pois,
        // profiles. Swapping two lines makes each list read bytes that were written for another
        // list.
        this.media = in.createTypedArrayList(MediaContainer.CREATOR);
        this.acts = in.createTypedArrayList(UserActivity.CREATOR);
        this.photomissions = in.createTypedArrayList(Mibenix.CREATOR);
        // The class loader lets readParcelable find the Parceler wrapper class, and unwrap then
        // returns the List<News> that was wrapped.
        this.news = Parcels.unwrap(in.readParcelable(RelationsObjects.class.getClassLoader()));
        this.pois = in.createTypedArrayList(Poi.CREATOR);
        this.profiles = in.createTypedArrayList(Profile.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild a RelationsObjects from a Parcel;
     * newArray supplies typed arrays when arrays of these are parcelled.
     */
    public static final Parcelable.Creator<RelationsObjects> CREATOR = new Parcelable.Creator<RelationsObjects>()
    {
        @Override
        public RelationsObjects createFromParcel(Parcel source)
        {
            return new RelationsObjects(source);
        }

        @Override
        public RelationsObjects[] newArray(int size)
        {
            return new RelationsObjects[size];
        }
    };

    public List<CustomTag> getActivity_tags()
    {
        return activity_tags;
    }

    public List<UserActivity> getActs()
    {
        return acts;
    }

    public List<MediaContainer> getMedia()
    {
        return media;
    }

    public List<News> getNews()
    {
        return news;
    }

    public List<Mibenix> getPhotomissions()
    {
        return photomissions;
    }

    public List<Poi> getPois()
    {
        return pois;
    }

    public List<Profile> getProfiles()
    {
        return profiles;
    }

    public void setActivity_tags(List<CustomTag> activity_tags)
    {
        this.activity_tags = activity_tags;
    }

    public void setActs(List<UserActivity> acts)
    {
        this.acts = acts;
    }

    public void setMedia(List<MediaContainer> media)
    {
        this.media = media;
    }

    public void setNews(List<News> news)
    {
        this.news = news;
    }

    public void setPhotomissions(List<Mibenix> photomissions)
    {
        this.photomissions = photomissions;
    }

    public void setPois(List<Poi> pois)
    {
        this.pois = pois;
    }

    public void setProfiles(List<Profile> profiles)
    {
        this.profiles = profiles;
    }
}
