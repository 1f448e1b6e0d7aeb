/*
 * Collects the payloads that share one notification id and answers the notification builder's
 * questions from them. The action and small icon come from the first payload; the texts and large
 * picture come from the newest. addPayload sets id, targetId and kind only when the list is empty,
 * so the opening payload must be added first. The group goes through a Parcel by writing kind as
 * its enum name and the payloads as a typed list.
 */
package app.notifications;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The payloads shown under one posted notification (one id), with the target they refer to.
 */
public class NotificationGroup implements Parcelable {
    public int id;
    /**
     * Derived by kindOf from the first payload's category; it is null only after reading a Parcel
     * that stored none.
     */
    public NotificationKind kind;
    public String targetId;
    public List<NotificationPayload> payloads;

    public NotificationGroup() {
    }

    /**
     * The first payload names the group (its id, target and kind); later payloads join it.
     */
    public void addPayload(NotificationPayload payload) {
        // Later payloads with a different groupId or target still join the list; only the first
        // payload's values are kept.
        if (payloads == null || payloads.isEmpty()) {
            id = payload.groupId;
            targetId = payload.targetId;
            kind = kindOf(payload.type);
            payloads = new ArrayList<>();
        }
        payloads.add(payload);
    }

    private static NotificationKind kindOf(NotificationCategory category) {
        // A missing category, and any category not listed, falls back to general; for example,
        // direct_poi maps to chat and routine maps to routine.
        if (category == null) return NotificationKind.general;
        switch (category) {
            case checkout:
                return NotificationKind.checkout;
            case direct:
            case direct_poi:
            case message:
                return NotificationKind.chat;
            case stream_comment:
                return NotificationKind.stream_comment;
            case stream_like:
                return NotificationKind.stream_like;
            case stream_share:
                return NotificationKind.stream_share;
            case invite_to_conversation:
                return NotificationKind.video_chat;
            case invite_to_train2gether:
                return NotificationKind.train2gether;
            case routine:
                return NotificationKind.routine;
            case routine_open_category:
                return NotificationKind.routine_open_category;
            case waiting_list:
                return NotificationKind.waiting_list;
            default:
                return NotificationKind.general;
        }
    }

    /**
     * Zero before any payload is added.
     */
    public int getCount() {
        return payloads == null ? 0 : payloads.size();
    }

    private NotificationPayload first() {
        return payloads == null || payloads.isEmpty() ? null : payloads.get(0);
    }

    private NotificationPayload last() {
        return payloads == null || payloads.isEmpty() ? null : payloads.get(payloads.size() - 1);
    }

    /** What opening the notification does, as its first payload asks. */
    public ActionType getActionType() {
        NotificationPayload p = first();
        // An empty group opens the notification list.
        return p == null ? ActionType.open_notifications : p.resolveAction();
    }

    /** The text of a call: who calls, else the message. */
    public CharSequence getVideoText() {
        NotificationPayload p = last();
        if (p == null) return null;
        return p.title != null ? p.title : p.body;
    }

    /** The expanded form of a single text notification (the waiting list's). */
    public NotificationCompat.Style createStyle() {
        NotificationPayload p = last();
        // An empty group still gets a style, with null text and a null title.
        return new NotificationCompat.BigTextStyle()
                .bigText(p == null ? null : p.body)
                .setBigContentTitle(p == null ? null : p.title);
    }

    /** The sender's picture of the newest payload, shown as the large icon. */
    public Bitmap getWhen() {
        NotificationPayload p = last();
        if (p == null) return null;
        // Prefers largeIcon over avatar; returns null when both are missing or the group is empty.
        return p.largeIcon != null ? p.largeIcon : p.avatar;
    }

    /** The notification's own icon, when its payload brought one; else the app's notification icon. */
    public IconCompat getSmallIcon() {
        NotificationPayload p = first();
        return p == null || p.image == null ? IconCompat.createWithResource(null,
                de.aiFitness.R.class.getPackage().getName(), de.aiFitness.R.drawable.assets_ic_icon_notification)
                : IconCompat.createWithBitmap(p.image);
    }

    /** The newest payload as one line, "title: body". */
    public CharSequence getTicker(Context context) {
        NotificationPayload p = last();
        if (p == null) return null;
        if (p.title == null) return p.body;
        // Example: title Coach and body Hi give "Coach: Hi"; with no body only the title is shown,
        // and with no title only the body.
        return p.body == null ? p.title : p.title + ": " + p.body;
    }

    /** The newest payload's body. */
    public CharSequence getBigText(Context context) {
        NotificationPayload p = last();
        return p == null ? null : p.body;
    }

    protected NotificationGroup(Parcel in) {
        id = in.readInt();
        String k = in.readString();
        // valueOf throws IllegalArgumentException if the stored name matches no NotificationKind
        // constant.
        kind = k == null ? null : NotificationKind.valueOf(k);
        targetId = in.readString();
        // Fields are read in the exact order writeToParcel writes them; changing one side without
        // the other misreads every later field.
        payloads = in.createTypedArrayList(NotificationPayload.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(kind == null ? null : kind.name());
        dest.writeString(targetId);
        // The list is copied into an ArrayList for writeTypedList; a null list is written as null,
        // and createTypedArrayList reads it back as null.
        dest.writeTypedList(payloads == null ? null : new ArrayList<>(payloads));
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so no content flags are set.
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
