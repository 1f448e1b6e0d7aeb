/*
 * Describes a dated event with an optional prize, the current user's attendance flag, the attend
 * activities and the member profiles, and carries them through a Parcel after the base title and
 * media fields. writeToParcel and the Parcel constructor must read and write in the same order:
 * start, end, prize, attendance, attends, members.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Event extends BaseTitleMediaModel implements Parcelable {

    private String prize;
    private Boolean isAttending;
    /**
     * Both lists start empty, but the setters accept any value, including null.
     */
    private List<UserActivity> attends = new ArrayList<>();
    private List<Profile> members = new ArrayList<>();
    private Date start;
    private Date end;

    public List<UserActivity> getAttends() {
        return attends;
    }

    public void setAttends(List<UserActivity> attends) {
        this.attends = attends;
    }

    public List<Profile> getMembers() {
        return members;
    }

    public void setMembers(List<Profile> members) {
        this.members = members;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    /**
     * A null flag reads as false, so the Boolean returned is never null.
     */
    public Boolean isAttending() {
        return isAttending != null && isAttending;
    }

    public void setIsAttending(Boolean attending) {
        isAttending = attending;
    }

    public Event() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null date is written as -1 and read back as null; a date exactly one millisecond
        // before the epoch would also come back as null.
        dest.writeLong(this.start != null ? this.start.getTime() : -1);
        dest.writeLong(this.end != null ? this.end.getTime() : -1);
        dest.writeString(this.prize);
        // writeValue is used so that a null Boolean survives the round trip and is read back as
        // null.
        dest.writeValue(this.isAttending);
        // Paired with createTypedArrayList, which rebuilds each element through its type's
        // CREATOR.
        dest.writeTypedList(this.attends);
        dest.writeTypedList(this.members);
    }

    protected Event(Parcel in) {
        super(in);
        long tmpStart = in.readLong();
        this.start = tmpStart == -1 ? null : new Date(tmpStart);
        long tmpEnd = in.readLong();
        this.end = tmpEnd == -1 ? null : new Date(tmpEnd);
        this.prize = in.readString();
        this.isAttending = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.attends = in.createTypedArrayList(UserActivity.CREATOR);
        this.members = in.createTypedArrayList(Profile.CREATOR);
    }

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
