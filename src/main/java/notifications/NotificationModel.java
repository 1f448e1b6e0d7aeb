/*
 * Builds one notifications-page row from a UserActivity. The constructor pulls the target
 * activity, relations and owner from the activity's references, formats the date, picks an image,
 * works out read state and styles the sender name as text. The title is set separately with
 * appendText or applyTextFallback. createUpdateNotification builds a row that carries only update
 * fields.
 */
package notifications;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import androidx.annotation.ColorInt;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.References;
import de.lorletec.core.model.RelationsObjects;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.utils.ImageCompat;

import app.notifications.NotificationPayload;
import app.util2.EmptyChecks;
import app.util2.TextHelper;
import app.media3.MediaType;
import app.feed.ImageUrls;
import content.ContentType;
import layout.Dimensions;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * model for the notifications page
 */
public class NotificationModel {
    public ActivityType activityType;
    public ActivityType targetActivityType;
    public UserActivity activity;
    public UserActivity targetActivity;
    /**
     * title is the composed line from appendText; text holds the styled sender name, which
     * appendText prefixes and applyTextFallback falls back to.
     */
    public CharSequence title;
    public Spannable text;
    public String date;
    public Image image;
    public String imageUrl;
    public Profile owner;
    public String avatarUrl;
    public boolean isRead;
    public boolean isChatBotMessage;
    public int notificationType;
    public References references;
    public RelationsObjects relations;
    public ActivityItem target;
    public NotificationPayload settings;

    // special notification for update
    public boolean isUpdate;
    public String versionText;

    public NotificationModel() {
    }

    /**
     * Only isUpdate, title and versionText are set; activity and all other fields stay null.
     */
    public static NotificationModel createUpdateNotification(Resources res) {
        NotificationModel model = new NotificationModel();
        model.isUpdate = true;
        model.title = TextHelper.mediumText(res.getString(R.string.update_available));
        model.versionText = res.getString(R.string.new_version_available);
        return model;
    }

    /**
     * When text is set, title becomes text, a space, then the formatted message, for example the
     * styled username followed by " liked your post"; without text, title is the formatted message
     * alone. this.text is never changed here.
     */
    public void appendText(CharSequence text, CharSequence... additionalSpannables) {
        if (this.text != null) {
            SpannableStringBuilder sb = new SpannableStringBuilder(this.text);
            sb.append(" ").append(TextHelper.formatLocale(text, additionalSpannables));
            this.title = sb;
        } else {
            this.title = TextHelper.formatLocale(text, additionalSpannables);
        }
    }

    /**
     * Needs activity to be set whenever targetActivity is, and without a target nothing changes.
     * Media is matched by ImageUrls.findMedia against the target's media, and imageUrl is assigned
     * even when nothing matched.
     */
    public void loadImage(Dimensions d) {
        if (targetActivity != null) {
            Media mediaTarget = ImageUrls.findMedia(activity, targetActivity.getMedia());
            if (mediaTarget != null) {
                image = new ImageCompat(mediaTarget);
                // For these four reaction types, the image is typed ACTIVITY and points at the
                // activity's target id.
                if (activityType == ActivityType.LIKE ||
                        activityType == ActivityType.SHARE ||
                        activityType == ActivityType.COMMENT ||
                        activityType == ActivityType.RATE) {
                    // set type and ID of this image
                    image.type = ContentType.ACTIVITY;
                    image.id = activity.getTargetId();
                }
                // A media item with no type on a target that has video is marked as video, both on
                // the media and on image.
                if (EmptyChecks.isEmptyString(mediaTarget.mediaType) && targetActivity.hasVideo()) {
                    mediaTarget.setMediaType(MediaType.VIDEO.mediaType);
                    image.isVideo = true;
                }
            }
            imageUrl = ImageUrls.getImageUrl(mediaTarget, d);
        }
    }

    /**
     * Uses the passed activity, not the field, and leaves this.targetActivity unchanged. The image
     * id is that activity's own id, and nothing is set when it has no target media.
     */
    public void loadTargetImage(UserActivity targetActivity, Dimensions d) {
        if (targetActivity != null) {
            Media mediaTarget = targetActivity.getSafeMedia().getTarget();
            if (mediaTarget != null) {
                image = new ImageCompat(mediaTarget);
                // set type and ID of this image
                image.type = ContentType.ACTIVITY;
                image.id = targetActivity.getId();
                imageUrl = ImageUrls.getImageUrl(mediaTarget, d);
            }
        }
    }

    /**
     * Uses the styled sender name as the title when appendText was never called.
     */
    public void applyTextFallback() {
        if (title == null) {
            title = text;
        }
    }

    /**
     * lastReadNotification is unboxed in the read check, so it must be non-null; colorId is an
     * already-resolved color value.
     */
    public NotificationModel(UserActivity activity, Dimensions d, SimpleDateFormat dateFormat, @ColorInt int colorId,
                             String notificationOwnerId, Long lastReadNotification) {
        this.activity = activity;
        this.activityType = activity.getActivityType();

        this.references = activity.getReferences();
        // Without references, owner stays null and isChatBotMessage stays false, so text stays
        // null as well.
        if (references != null) {
            target = references.getTarget();
            if (target instanceof UserActivity) {
                this.targetActivity = (UserActivity) target;
                this.targetActivityType = this.targetActivity.getActivityType();
                if (this.targetActivity.getSettings() != null) {
                    this.isChatBotMessage = this.targetActivity.getSettings().isChatBotMessage;
                }
            }
            relations = references.getRelationsObjects();
            owner = references.getOwner();
        }
        this.date = dateFormat.format(activity.getCreated());

        // Runs after references are parsed, because loadImage reads targetActivity.
        loadImage(d);

        // notifications created up to the last read time count as read
        if (activity.created.getTime() <= lastReadNotification) {
            isRead = true;
        } else {
            List<String> notificationRead = activity.notification_read;
            // For example, with lastReadNotification 1000, a created time of 900 counts as read,
            // while a created time of 1200 with notification_read ["a"] and owner id "b" counts as
            // unread; a null list counts as read.
            isRead = notificationRead == null || notificationRead.contains(notificationOwnerId);
        }
        // A bot message gets a fixed medium-weight label and no avatar. Otherwise, the owner's
        // username is tinted with colorId in sans-serif-medium and the avatar URL is built.
        if (isChatBotMessage) {
            this.text = TextHelper.mediumText("club | Coach");
        } else if (owner != null) {
            this.text = TextHelper.spanWhole(owner.getUsername(),
                    new ForegroundColorSpan(colorId),
                    new TypefaceSpan("sans-serif-medium"));
            this.avatarUrl = ImageUrls.getAvatarUrl(owner.getMedia(), owner.getId(), d);
        }
    }
}
