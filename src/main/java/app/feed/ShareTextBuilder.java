/*
 * Collects the parts of a share message for a user activity: who did it, a localized action text,
 * the title of the target, the activity body and, for places and events, a rating sum. buildShare
 * takes the action text from the activity type. It then sets the title, and sometimes changes the
 * text, according to the target's runtime type. All parts go into an immutable ShareContent with
 * nulls replaced by empty strings.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Event;
import de.lorletec.core.model.Mibenix;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import app.media3.MediaType;
import app.nav.PreferenceStore;

public class ShareTextBuilder {

    private final PreferenceStore userSession;
    private final Resources resources;

    public ShareTextBuilder(Context ctx, PreferenceStore userSession) {
        this.resources = ctx.getResources();
        this.userSession = userSession;
    }

    /**
     * The activity body wins even when it is null; the media description is used only when no
     * activity is given.
     */
    public static String getBodyOrDescription(UserActivity activity, Media media) {
        if (activity != null) {
            return activity.getBody();
        }
        if (media != null) {
            return media.getDescription();
        }
        return "";
    }

    private String getOwnerName(UserActivity activity) {
        if (activity != null) {
            if (activity.getReferences() != null && activity.getReferences().getOwner() != null) {
                return activity.getReferences().getOwner().getUsername();
            }
        }

        return "";
    }

    private String orEmpty(String value) {
        return value != null ? value : "";
    }

    public ShareContent buildShare(UserActivity activity, boolean authorIsCurrentUser) {

        // The name comes from the session for the current user's own activity; otherwise it comes
        // from the owner reference, or is empty if that reference is missing.
        String userName = authorIsCurrentUser ? userSession.getUserName() : getOwnerName(activity);

        // activity must not be null. Its type's share text is the default action text; it is
        // replaced for Poi attendance and formatted for media targets.
        String text = resources.getString(activity.getActivityType().getShareText());
        ActivityItem target = activity.getTarget();
        String eventName = null;
        String pointOnWaves = null;
        if (target != null) {
            // The type checks run in this order and the first match wins; a target of none of
            // these types leaves the title empty.
            if (target instanceof de.lorletec.core.model.Mibenix) {
                eventName = ((Mibenix) target).getTitle();
            } else if (target instanceof News) {
                News news = (News) target;
                eventName = news.title;
            } else if (target instanceof Profile) {
                Profile profile = (Profile) target;
                eventName = profile.getUsername();
            }  else if (target instanceof Poi) {
                Poi poi = (Poi) target;
                // For a Poi, the ATTEND type swaps in share_upload_text.
                if (activity.getActivityType().equals(ActivityType.ATTEND)) {
                    text = resources.getString(R.string.share_upload_text);
                }
                eventName = poi.getTitle();
                if (activity.getRating() != null) {
                    pointOnWaves = String.valueOf(activity.getRating().getSum());
                }
            }  else if (target instanceof Event) {
                Event event = (Event) target;
                eventName = event.getTitle();
                if (activity.getRating() != null) {
                    pointOnWaves = String.valueOf(activity.getRating().getSum());
                }
            } else if (target instanceof Album) {
                Album album = (Album) target;
                eventName = album.getTitle();
            } else if (target instanceof Media) {
                Media media = (Media) target;
                // The action text serves as a format pattern filled with the photo or video upload
                // string. Any media type other than the image type counts as video, and no title
                // is set.
                text = String.format(text,
                        resources.getString(MediaType.IMAGE.mediaType.equals(media.getMediaType()) ? R.string.activity_upload_photo : R.string.activity_upload_video));
            }
        }

        return new ShareContent(orEmpty(userName), orEmpty(text), orEmpty(eventName), orEmpty(activity.getBody()), orEmpty(pointOnWaves));
    }


    /**
     * Immutable result of buildShare; the constructor arguments eventName and mark fill
     * targetTitle and rating.
     */
    public static class ShareContent {
        public final String userName;
        public final String text;
        public final String targetTitle;
        public final String body;
        public final String rating;

        public ShareContent(String userName, String text, String eventName, String body, String mark) {
            this.userName = userName;
            this.text = text;
            this.targetTitle = eventName;
            this.body = body;
            this.rating = mark;
        }
    }
}
