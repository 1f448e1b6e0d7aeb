package app.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The payloads shown under one posted notification (one id), with the target they refer to.
 */
public class NotificationGroup implements Parcelable {
    public int id;
    public NotificationKind kind;
    public String targetId;
    public List<NotificationPayload> payloads;

    public NotificationGroup() {
    }

    protected NotificationGroup(Parcel in) {
        id = in.readInt();
        String k = in.readString();
        kind = k == null ? null : NotificationKind.valueOf(k);
        targetId = in.readString();
        payloads = in.createTypedArrayList(NotificationPayload.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(kind == null ? null : kind.name());
        dest.writeString(targetId);
        dest.writeTypedList(payloads == null ? null : new ArrayList<>(payloads));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationGroup> CREATOR = new Creator<NotificationGroup>() {
        @Override
        public NotificationGroup createFromParcel(Parcel in) {
            return new NotificationGroup(in);
        }

        @Override
        public NotificationGroup[] newArray(int size) {
            return new NotificationGroup[size];
        }
    };
}
