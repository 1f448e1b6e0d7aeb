/*
 * Turns a push-notification data map into a Parcelable model that the app uses to build the tap
 * intent and choose a channel. fromPayload resolves the category name, then sends the map to a
 * per-category builder that copies keys into public fields, sometimes rewrites type (direct_poi,
 * routine_open_category, checkout) and derives groupId from hash codes. Every builder except
 * fromLegacy ends with clampGroupId, which flips a negative groupId. buildIntent wraps the payload
 * in a NotificationGroup with an action from resolveAction. Only some fields are parceled: uri,
 * status, summary, timestamp and the bitmaps are not written.
 */
package app.notifications;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Map;

import app.util2.EmptyChecks;

public class NotificationPayload implements Parcelable {

    public Uri uri;
    public String title;
    public String status;
    public NotificationCategory type;
    public DeepLinkType deepLinkType;
    public String body;
    public CharSequence summary;
    public String mediaUrl;
    public String activityId;
    public String targetId;
    public String targetTitle;
    public String username;
    /**
     * Set from the clock only by the category constructor; getTimestamp substitutes the current
     * time when EmptyChecks.isNullOrZero flags this value, as for the 0 left by the other
     * constructors.
     */
    public long timestamp;
    /**
     * Grouping key: 200 from the no-arg constructor and from setTargetId with an empty id, 0 from
     * the title/body constructor, otherwise a hashCode.
     */
    public int groupId;
    public boolean silent;
    // for chat notifications, the app can set these
    public Bitmap image; // notification icon
    public Bitmap largeIcon; // notification profile if DIRECT
    public Bitmap avatar;

    /**
     * Leaves type null, so resolveAction gives open_notifications, while channelId needs type set
     * first.
     */
    public NotificationPayload() {
        groupId = 200;
    }

    /**
     * Leaves type null and groupId at 0, unlike the no-arg constructor's 200.
     */
    public NotificationPayload(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public NotificationPayload(NotificationCategory type) {
        this.type = type;
        // groupId hashes "general" plus this time, so payloads created in the same millisecond
        // share a group; the hash can be negative until clampGroupId runs.
        this.timestamp = System.currentTimeMillis();
        this.groupId = ("general" + timestamp).hashCode();
    }

    public NotificationPayload(NotificationCategory type, Map<String, String> data) {
        this(type);
        // Keys missing from the map leave title or body null.
        title = data.get("notification_subject");
        body = data.get("message");
    }

    /**
     * Reads the final type, so a builder that rewrites type changes the action: checkout gives
     * checkout_dialog, while direct_poi, deep_link and legacy fall to open_text.
     */
    ActionType resolveAction() {
        if (type == null) return ActionType.open_notifications;
        switch (type) {
            case checkout:
                return ActionType.checkout_dialog;
            case message:
                return ActionType.open_conversation;
            case routine:
                return ActionType.open_routine;
            case routine_open_category:
                return ActionType.open_routine_category;
            case waiting_list:
                return ActionType.open_waiting_list;
            default:
                return ActionType.open_text;
        }
    }

    /**
     * Works in place and returns this so builders can end with return details.clampGroupId(); e.g.
     * -42 becomes 42.
     */
    private NotificationPayload clampGroupId() {
        if (groupId < 0) groupId = -groupId;
        return this;
    }

    /**
     * An unknown or empty notificationType, and each category listed before default, goes through
     * fromLegacy, which sets type to legacy whatever came in; direct and general share fromDirect.
     */
    public static NotificationPayload fromPayload(Map<String, String> data, String notificationType) {
        NotificationCategory nt = NotificationCategory.fromName(notificationType);
        if (nt == null) {
            return fromLegacy(data);
        }
        switch (nt) {
            case direct:
            case general:
                return fromDirect(data, nt);
            case deep_link:
                return fromDeepLink(data, nt);
            case stream_comment:
            case stream_like:
            case stream_share:
                return fromStream(data, nt);
            case message:
                return fromMessage(data, nt);
            case invite_to_conversation:
                return fromInvite(data);
            case invite_to_train2gether:
                return fromTrain2gether(data);
            case waiting_list:
                return fromWaitingList(data);
            case routine:
                return fromRoutine(data);
            case direct_poi:
            case checkout:
            case stream:
            case kontaktio_info:
            case kontaktio_workout:
            case kontaktio_shop:
            case routine_open_category:
            case legacy:
            default:
                return fromLegacy(data);
        }
    }

    /**
     * groupId keeps the time-based hash from the constructor, so each message gets its own group.
     */
    private static NotificationPayload fromMessage(Map<String, String> data, NotificationCategory nt) {
        NotificationPayload details = new NotificationPayload(nt, data);
        details.targetId = data.get("conversation_id");
        details.activityId = data.get("message_id");
        return details.clampGroupId();
    }

    /**
     * Reuses the caller's payload and overwrites its type with checkout; groupId is the target
     * id's hash so notifications for one target share a group, or 105 when there is no target id.
     */
    private static NotificationPayload fromCheckout(Map<String, String> data, NotificationPayload details) {
        details.type = NotificationCategory.checkout;
        details.targetId = data.get("topic_target_id");
        details.targetTitle = data.get("topic_target_title");
        details.mediaUrl = data.get("topic_target_thumb");
        if (!EmptyChecks.isEmptyString(details.targetId)) {
            details.groupId = details.targetId.hashCode();
        } else {
            details.groupId = 105;
        }
        return details.clampGroupId();
    }

    private static NotificationPayload fromDeepLink(Map<String, String> data, NotificationCategory nt) {
        NotificationPayload details = new NotificationPayload(nt, data);
        String targetType = data.get("target_type");
        // target_type both routes checkout payloads away and is the string parseDeepLink maps
        // below.
        if ("checkout".equals(targetType)) {
            return fromCheckout(data, details);
        }
        // target is preferred; topic_target_id is used only when target is empty.
        details.targetId = data.get("target");
        if (EmptyChecks.isEmptyString(details.targetId)) {
            details.targetId = data.get("topic_target_id");
        }
        details.mediaUrl = data.get("topic_target_thumb");
        details.targetTitle = data.get("topic_target_title");
        // Must run after targetId is set, because news-section picks its subtype from targetId,
        // e.g. target "post-wod" gives dl_wod_main.
        details.parseDeepLink(targetType);
        if (details.deepLinkType == DeepLinkType.dl_poi_id) {
            details.type = NotificationCategory.deep_link;
        }
        // Adding the current time gives every deep link its own group even for a repeated target;
        // without a target the constructor's hash stays.
        if (!EmptyChecks.isEmptyString(details.targetId)) {
            details.groupId = (details.targetId + System.currentTimeMillis()).hashCode();
        }
        return details.clampGroupId();
    }

    /**
     * For a poi topic, a non-empty title makes the payload direct_poi with a thumbnail, while an
     * empty title forces general even for an incoming direct and still keeps targetId. Other
     * topics keep nt with only title and body.
     */
    private static NotificationPayload fromDirect(Map<String, String> data, NotificationCategory nt) {
        NotificationPayload details = new NotificationPayload(nt, data);
        String targetType = data.get("target_type");
        if ("checkout".equals(targetType)) {
            return fromCheckout(data, details);
        }
        String topicTargetType = data.get("topic_target_type");
        if ("poi".equals(topicTargetType)) {
            details.targetId = data.get("topic_target_id");
            details.targetTitle = data.get("topic_target_title");
            if (!EmptyChecks.isEmptyString(details.targetTitle)) {
                details.type = NotificationCategory.direct_poi;
                details.mediaUrl = data.get("topic_target_thumb");
                if (!EmptyChecks.isEmptyString(details.targetId)) {
                    details.groupId = (details.targetId + System.currentTimeMillis()).hashCode();
                }
            } else {
                details.type = NotificationCategory.general;
            }
        }
        return details.clampGroupId();
    }

    private static NotificationPayload fromInvite(Map<String, String> data) {
        NotificationPayload details = new NotificationPayload(NotificationCategory.invite_to_conversation, data);
        details.targetId = data.get("conversation_id");
        details.username = data.get("username");
        details.mediaUrl = data.get("conversation_thumb");
        details.targetTitle = data.get("conversation_title");
        return details.clampGroupId();
    }

    /**
     * targetId comes from the first non-empty of activity_id, conversation_id, topic_target_id;
     * only the last also fills targetTitle and swaps media-url for topic_target_thumb. No
     * clampGroupId here, so groupId keeps the raw constructor hash.
     */
    private static NotificationPayload fromLegacy(Map<String, String> data) {
        NotificationPayload details = new NotificationPayload(NotificationCategory.legacy);
        details.title = data.get("notification_subject");
        details.body = data.get("message");
        details.mediaUrl = data.get("media-url");
        String target = data.get("activity_id");
        if (!EmptyChecks.isEmptyString(target)) {
            details.targetId = target;
            return details;
        }
        target = data.get("conversation_id");
        if (!EmptyChecks.isEmptyString(target)) {
            details.targetId = target;
            return details;
        }
        details.targetId = data.get("topic_target_id");
        if (!EmptyChecks.isEmptyString(details.targetId)) {
            details.targetTitle = data.get("topic_target_title");
            details.mediaUrl = data.get("topic_target_thumb");
        }
        return details;
    }

    private static NotificationPayload fromRoutine(Map<String, String> data) {
        NotificationPayload details = new NotificationPayload(NotificationCategory.routine, data);
        details.mediaUrl = data.get("media-url");
        // containsKey decides, so remind_id wins when both keys exist, and a key present with a
        // null value still picks its branch.
        if (data.containsKey("remind_id")) {
            details.activityId = data.get("remind_id");
            details.targetId = data.get("routine_id");
        } else if (data.containsKey("category_id")) {
            // Retyping makes resolveAction return open_routine_category instead of open_routine.
            details.type = NotificationCategory.routine_open_category;
            details.activityId = data.get("category_id");
        }
        return details.clampGroupId();
    }

    private static NotificationPayload fromStream(Map<String, String> data, NotificationCategory nt) {
        // Uses the type-only constructor, so title is read here and likes and shares keep a null
        // body.
        NotificationPayload details = new NotificationPayload(nt);
        details.title = data.get("notification_subject");
        details.activityId = data.get("activity_id");
        switch (nt) {
            case stream_comment:
                details.body = data.get("message");
                // Only comments group by the activity id's hash, so comments on one activity
                // collapse together; setTargetId later ignores stream_comment to keep this.
                details.targetId = details.activityId;
                if (details.activityId != null) {
                    details.groupId = details.activityId.hashCode();
                }
                break;
            case stream_like:
            case stream_share:
                break;
            default:
                details.body = data.get("message");
                break;
        }
        return details.clampGroupId();
    }

    private static NotificationPayload fromTrain2gether(Map<String, String> data) {
        NotificationPayload details = new NotificationPayload(NotificationCategory.invite_to_train2gether, data);
        details.activityId = data.get("activity_id");
        details.username = data.get("username");
        details.mediaUrl = data.get("profile_thumb");
        details.targetId = data.get("profile_id");
        details.status = data.get("status");
        return details.clampGroupId();
    }

    private static NotificationPayload fromWaitingList(Map<String, String> data) {
        NotificationPayload details = new NotificationPayload(NotificationCategory.waiting_list, data);
        details.targetId = data.get("target");
        return details.clampGroupId();
    }

    /**
     * Tags the intent with notification type 104 and the resolved action, and wraps this payload
     * as the only element of a NotificationGroup keyed by targetId.
     */
    public Intent buildIntent() {
        Intent it = new Intent();
        it.putExtra("EXTRA_NOTIFICATION_TYPE", 104);

        it.putExtra("EXTRA_NOTIFICATION_ACTION", resolveAction());
        NotificationGroup wrapper = new NotificationGroup();
        wrapper.targetId = targetId;
        wrapper.payloads = Collections.singletonList(this);
        it.putExtra("EXTRA_NOTIFICATION", wrapper);
        return it;
    }

    /**
     * type must be non-null here, since a switch on a null enum throws NullPointerException;
     * routine, checkout, legacy and the other unlisted types use the general channel.
     */
    public String channelId() {
        switch (type) {
            case message:
                return "CHANNEL_PN_CHAT";
            case stream:
            case stream_comment:
            case stream_like:
            case stream_share:
                return "CHANNEL_PN_FEED";
            case deep_link:
            case kontaktio_info:
            case kontaktio_workout:
            case kontaktio_shop:
                return "CHANNEL_PN_DEEP_LINKS";
            default:
                return "CHANNEL_PN_GENERAL";
        }
    }

    public long getTimestamp() {
        if (EmptyChecks.isNullOrZero(timestamp)) {
            return System.currentTimeMillis();
        }
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * An empty or unrecognized string leaves deepLinkType unchanged, null for a new payload. For
     * news-section a null targetId or an unknown section gives dl_news_main.
     */
    public void parseDeepLink(String _deeplink) {
        if (EmptyChecks.isEmptyString(_deeplink)) return;
        switch (_deeplink) {
            case "news":
                deepLinkType = DeepLinkType.dl_news_id;
                break;
            case "news-category":
                deepLinkType = DeepLinkType.dl_news_cat;
                break;
            case "news-section":
                if (targetId == null) {
                    deepLinkType = DeepLinkType.dl_news_main;
                    break;
                }
                switch (targetId) {
                    case "post-wod":
                        deepLinkType = DeepLinkType.dl_wod_main;
                        break;
                    case "post-event":
                        deepLinkType = DeepLinkType.dl_events_main;
                        break;
                    case "offer":
                        deepLinkType = DeepLinkType.dl_offers_main;
                        break;
                    default:
                        deepLinkType = DeepLinkType.dl_news_main;
                        break;
                }
                break;
            case "poi":
                deepLinkType = DeepLinkType.dl_poi_id;
                break;

            case "poi-main":
                deepLinkType = DeepLinkType.dl_pois_main;
                break;
            case "poi-news":
                deepLinkType = DeepLinkType.dl_poi_news_id;
                break;
            case "event":
                deepLinkType = DeepLinkType.dl_ph_chal_id;
                break;
            case "shop":
                deepLinkType = DeepLinkType.dl_shop_main;
                break;
            case "shop-category":
                deepLinkType = DeepLinkType.dl_shop_cat;
                break;
            case "shop-product":
                deepLinkType = DeepLinkType.dl_shop_product;
                break;
            case "shop-gym":
                deepLinkType = DeepLinkType.dl_shop_gym;
                break;
            case "open-web-url":
                deepLinkType = DeepLinkType.dl_web_open_url;
                break;
        }
    }

    /**
     * An empty id resets groupId to 200; a non-empty one uses its plain hashCode, so the same id
     * always lands in the same group, unlike the time-salted hashes in fromDeepLink and
     * fromDirect.
     */
    public void setTargetId(String _targetId) {
        if (NotificationCategory.stream_comment.equals(type)) {
            return;
        }
        targetId = _targetId;
        if (EmptyChecks.isEmptyString(_targetId)) {
            groupId = 200;
        } else {
            groupId = _targetId.hashCode();
        }
        clampGroupId();
    }

    @Override
    public String toString() {
        return "type=" + type
                + ", deepLinkType=" + deepLinkType +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", targetId='" + targetId + '\'' +
                ", messageGroupId=" + groupId;
    }

    /**
     * The write order must match the Parcel constructor exactly, one read per write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeSerializable(this.type);
        dest.writeSerializable(this.deepLinkType);
        dest.writeString(this.body);
        dest.writeString(this.mediaUrl);
        dest.writeString(this.activityId);
        dest.writeString(this.targetId);
        dest.writeString(this.targetTitle);
        dest.writeString(this.username);
        dest.writeInt(this.groupId);
        dest.writeByte((byte) (this.silent ? 1 : 0));
    }

    /**
     * Fields not written (uri, status, summary, timestamp, bitmaps) stay at their defaults, so
     * timestamp is 0 here.
     */
    protected NotificationPayload(Parcel in) {
        this.title = in.readString();
        this.type = (NotificationCategory) in.readSerializable();
        this.deepLinkType = (DeepLinkType) in.readSerializable();
        this.body = in.readString();
        this.mediaUrl = in.readString();
        this.activityId = in.readString();
        this.targetId = in.readString();
        this.targetTitle = in.readString();
        this.username = in.readString();
        this.groupId = in.readInt();
        this.silent = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild payloads from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<NotificationPayload> CREATOR = new Parcelable.Creator<NotificationPayload>() {
        @Override
        public NotificationPayload createFromParcel(Parcel source) {
            return new NotificationPayload(source);
        }

        @Override
        public NotificationPayload[] newArray(int size) {
            return new NotificationPayload[size];
        }
    };
}
