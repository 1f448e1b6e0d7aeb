/*
 * Holds a conversation's read state as Gson fills it from JSON: when messages were last read and
 * last received, whether it is muted, and the unread count. It is parceled after the base class
 * fields, and the Parcel constructor must read in the same order.
 */
package de.lorletec.core.model.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class ConversationInfo extends BaseModel {

    @SerializedName("last_read_at")
    public Date lastReadAt;

    @SerializedName("last_received_at")
    public Date lastReceivedAt;

    @SerializedName("muted")
    public boolean muted;

    @SerializedName("unreadCount")
    public int unreadCount;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each date is stored as epoch milliseconds, or -1 for null, and a stored -1 is read back
        // as null. ConversationMessage compares message times against these two dates to set read
        // or received status.
        dest.writeLong(this.lastReadAt != null ? this.lastReadAt.getTime() : -1);
        dest.writeLong(this.lastReceivedAt != null ? this.lastReceivedAt.getTime() : -1);
        dest.writeInt(this.muted ? 1 : 0);
        dest.writeInt(this.unreadCount);
    }

    public ConversationInfo() {
    }

    protected ConversationInfo(Parcel in) {
        super(in);
        long tmpLastReadAt = in.readLong();
        this.lastReadAt = tmpLastReadAt == -1 ? null : new Date(tmpLastReadAt);
        long tmpLastReceivedAt = in.readLong();
        this.lastReceivedAt = tmpLastReceivedAt == -1 ? null : new Date(tmpLastReceivedAt);
        this.muted = in.readInt() != 0;
        this.unreadCount = in.readInt();
    }

    public static final Parcelable.Creator<ConversationInfo> CREATOR = new Parcelable.Creator<ConversationInfo>() {
        @Override
        public ConversationInfo createFromParcel(Parcel source) {
            return new ConversationInfo(source);
        }

        @Override
        public ConversationInfo[] newArray(int size) {
            return new ConversationInfo[size];
        }
    };
}
