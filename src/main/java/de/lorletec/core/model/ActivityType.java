/*
 * Maps each kind of user activity to its wire name and three Android string resource ids: a
 * general feed text, a personal variant and a share text. Gson reads and writes the constants
 * through their SerializedName values, while getByName resolves a raw string through the stored
 * name field. Several kinds point all three texts at empty_name, and some reuse one resource for
 * more than one role (WIN, WORKOUT, MEAL), so callers get the same text whichever getter they use.
 */
package de.lorletec.core.model;

import de.aiFitness.R;

import com.google.gson.annotations.SerializedName;

public enum ActivityType {

    @SerializedName("rate")
    RATE("rate", R.string.activity_rate_text, R.string.activity_rate_personal_text, R.string.share_rate_text),
    @SerializedName("comment")
    COMMENT("comment", R.string.activity_comment_text, R.string.activity_comment_personal_text, R.string.share_comment_text),
    @SerializedName("like")
    LIKE("like", R.string.activity_like_text, R.string.activity_like_personal_text, R.string.share_like_text),
    @SerializedName("dislike")
    DISLIKE("dislike", R.string.empty_name, R.string.empty_name, R.string.empty_name),
    @SerializedName("status")
    STATUS("status", R.string.activity_status_text, R.string.activity_status_personal_text, R.string.share_status_text),
    @SerializedName("message")
    MESSAGE("message", R.string.activity_message_text, R.string.activity_message_personal_text, R.string.share_message_text),
    @SerializedName("member")
    MEMBER("member", R.string.activity_member_text, R.string.activity_member_personal_text, R.string.share_member_text),
    @SerializedName("follow")
    FOLLOW("follow", R.string.activity_follow_text, R.string.activity_follow_personal_text, R.string.share_follow_text),
    @SerializedName("share")
    SHARE("share", R.string.activity_share_text, R.string.activity_share_personal_text, R.string.share_share_text),
    @SerializedName("win")
    WIN("win", R.string.activity_win_text, R.string.activity_win_text, R.string.activity_win_text),
    @SerializedName("attend")
    ATTEND("attend", R.string.activity_attend_text, R.string.activity_attend_personal_text, R.string.share_attend_text),
    @SerializedName("upload")
    UPLOAD("upload", R.string.activity_upload_text, R.string.activity_upload_personal_text, R.string.share_upload_text),
    @SerializedName("invite")
    INVITE("invite", R.string.activity_upload_text, R.string.activity_upload_personal_text, R.string.share_upload_text),
    @SerializedName("rsvp")
    RSVP("rsvp", R.string.activity_rsvp_text, R.string.activity_rsvp_personal_text, R.string.share_upload_text),
    @SerializedName("workout")
    WORKOUT("workout", R.string.workout, R.string.workout, R.string.workout),
    @SerializedName("meal")
    MEAL("meal", R.string.meal, R.string.meal, R.string.meal),
    @SerializedName("qm_notification")
    QM_NOTIFICATION("qm_notification", R.string.empty_name, R.string.empty_name, R.string.empty_name),
    @SerializedName("livestream")
    LIVESTREAM("livestream", R.string.empty_name, R.string.empty_name, R.string.empty_name),
    /**
     * Unlike its neighbours this constant has no SerializedName annotation, and its name differs from the
     * constant name; getByName still matches it by "mibenix_synth".
     */
    MIBENIX("mibenix_synth", R.string.empty_name, R.string.empty_name, R.string.empty_name),
    @SerializedName("album")
    ALBUM("album", R.string.activity_created_album_text, R.string.activity_created_album_personal_text, R.string.album_created_text),
    @SerializedName("global-status")
    GLOBAL_STATUS("global-status", R.string.activity_status_global_text, R.string.activity_status_personal_text, R.string.empty_name),
    @SerializedName("routine")
    ROUTINE("routine", R.string.empty_name, R.string.empty_name, R.string.empty_name),
    @SerializedName("routine-remind")
    ROUTINE_REMINDER("routine-remind", R.string.empty_name, R.string.empty_name, R.string.empty_name),
    @SerializedName("train2gether")
    TRAIN2GETHER("train2gether", R.string.activity_train2gether_text, R.string.empty_name, R.string.empty_name),
    @SerializedName("admin-notification")
    ADMIN_NOTIFICATION("admin-notification", R.string.activity_status_global_text, R.string.activity_status_personal_text,
            R.string.empty_name),
    @SerializedName("routine-notification")
    ROUTINE_CATEGORY_NOTIF("routine-notification", R.string.empty_name, R.string.empty_name, R.string.empty_name),

    @SerializedName("routine-remind-notification")
    ROUTINE_REMIND_NOTIF("routine-remind-notification", R.string.empty_name, R.string.empty_name, R.string.empty_name),

    @SerializedName("messenger-notification")
    MESSENGER_NOTIFICATION("messenger-notification", R.string.empty_name, R.string.empty_name, R.string.empty_name),

    @SerializedName("advertisement")
    ADVERTISEMENT("advertisement", R.string.empty_name, R.string.empty_name, R.string.empty_name),

    @SerializedName("sleep-data")
    SLEEP_DATA("sleep-data", R.string.empty_name, R.string.empty_name, R.string.empty_name);

    /**
     * Kept apart from Enum.name(): getByName compares against this value, while Gson uses the
     * SerializedName value or, where a constant has none, the constant name itself.
     */
    private final String name;
    /**
     * Resource ids from R.string, resolved by the caller against its resources; the same applies
     * to personalText and shareText.
     */
    private final int text;
    private final int personalText;
    private final int shareText;

    ActivityType(String name, int text, int personalText, int shareText) {
        this.name = name;
        this.text = text;
        this.personalText = personalText;
        this.shareText = shareText;
    }

    /**
     * Scans values() in declaration order with a case-sensitive equals; every stored name is
     * distinct, so at most one constant can match. An unknown or null argument falls through to
     * null, so callers must check it. Example: "global-status" returns GLOBAL_STATUS, but
     * "GLOBAL_STATUS" returns null.
     */
    public static ActivityType getByName(String name) {
        for (ActivityType t : values()) {
            if (t.name.equals(name)) {
                return t;
            }
        }

        return null;
    }

    public String getName() {
        return name;
    }

    public int getPersonalText() {
        return personalText;
    }

    public int getShareText() {
        return shareText;
    }

    public int getText() {
        return text;
    }
}
