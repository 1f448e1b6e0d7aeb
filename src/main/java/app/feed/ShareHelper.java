package app.feed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.callback.AppConfig;
import app.callback.UserSettings2;
import app.eventindex.BooleanConstants;
import app.io.FileUtils;
import logging.Logger2;
import app.nav.PreferenceStore;
import org.parceler.Parcels;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.ImageLoadListener;
import com.bumptech.glide.Glide;
import content.ContentType;
import content.ItemType;
import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.jobs.activity.ActivityJob;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.base.ShareOnFacebookActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.woym.WOYM2Activity;
import de.lorletec.ui.woym.model.WOYM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static utility class for share action handling and result processing.
 */
public class ShareHelper {

    /**
     * Starts the chooser once the share intent is prepared.
     *
     * @param activity if not null it's used to start the chooser.
     * @param fragment used when activity is null.
     * @param tryMessaging when true the chooser gets the WOYM and Facebook targets as initial intents
     * @param activityId user activity id
     */
    static void startShare(Activity activity,
                          Fragment fragment,
                          boolean tryMessaging,
                          Intent shareIntent,
                          String subject,
                          String message,
                          String link,
                          String imageUrl,
                          BaseModel userActivity,
                          WOYM woym,
                          String activityId,
                          ContentType shareActivityType,
                          String event_id,
                          String event_occurrence_id) {
        // Both branches pass the same arguments. Only the includeWoym flag differs, and it equals
        // tryMessaging.
        if (tryMessaging) {
            startChooser(activity, fragment, true, shareIntent, subject, message, link, imageUrl, userActivity, woym, activityId, shareActivityType, event_id, event_occurrence_id);
        } else {
            startChooser(activity, fragment, false, shareIntent, subject, message, link, imageUrl, userActivity, woym, activityId, shareActivityType, event_id, event_occurrence_id);
        }
    }

    /**
     * Creates an Intent for {@link WOYM2Activity} with the {@link WOYM} as extra.
     */
    private static Intent createWoymIntent(Context context, WOYM woym) {
        // This mutates the passed WOYM, setting shareMode on the caller's object. context must not
        // be null because getString is called on it.
        woym.shareMode = true;
        Intent woymShareIntent = new Intent(context, WOYM2Activity.class);
        woymShareIntent.setType("text/plain");
        woymShareIntent.putExtra("EXTRA_WOYM", Parcels.wrap(woym));
        return new LabeledIntent(woymShareIntent, "de.aiFitness", context.getString(R.string.share_on_timeline), R.mipmap.ic_launcher);
    }

    /**
     * With objectLink or no image, the link is used, falling back to imageUrl even when that is
     * empty too. Otherwise the image URL wins over the link.
     */
    private static Intent createFacebookIntent(Context context, String title, String link, String imageUrl, boolean objectLink) {
        Intent fbShareIntent = new Intent(context, ShareOnFacebookActivity.class);
        fbShareIntent.setType("text/plain");
        fbShareIntent.putExtra("EXTRA_TITLE", title);
        // Without an object link the image URL is shared when present, else the link is preferred
        if (objectLink || EmptyChecks.isEmptyString(imageUrl)) {
            if (EmptyChecks.isEmptyString(link)) {
                fbShareIntent.putExtra("EXTRA_URL", imageUrl);
            } else {
                fbShareIntent.putExtra("EXTRA_URL", link);
            }
        } else {
            fbShareIntent.putExtra("EXTRA_URL", imageUrl);
        }
        return new LabeledIntent(fbShareIntent, "de.aiFitness", "Share on Facebook", de.aiFitness.R.mipmap.ic_facebook_mipmap);
    }

    /**
     * The activity wins over the fragment. This returns null when both are null, and
     * fragment.getContext() is null while the fragment is detached. The intent builders that
     * receive it need a non-null context.
     */
    private static Context resolveContext(Activity activity, Fragment fragment) {
        if (activity == null && fragment == null) {
            return null;
        }
        if (activity == null) {
            return fragment.getContext();
        }
        return activity;
    }

    /**
     * Builds the web, iOS and Android store links appended to share texts.
     */
    public static String buildStoreLinks(Activity activity, PreferenceStore preferenceStore) {
        // Output is web, iOS and Android blocks, each "Label:\n<value>\n". A block that stays
        // empty adds nothing.
        String web = AppLinks.getWebUrl(activity);
        if (!EmptyChecks.isEmptyString(web)) {
            web = String.format("Web:\n%s\n", web);
        }
        String ios = null;
        // Config links are read only when shareLinksFromConfig is set. preferenceStore may be null
        // only when the flag is off.
        if (BooleanConstants.shareLinksFromConfig) {
            ios = preferenceStore.getUserName("SHARE_ITUNES");
            if (!EmptyChecks.isEmptyString(ios)) {
                ios = String.format("iOS:\n%s\n", ios);
            }
        }
        if (EmptyChecks.isEmptyString(ios)) {
            ios = AppLinks.getIosAppId(activity);
            if (!EmptyChecks.isEmptyString(ios)) {
                ios = String.format("iOS:\nhttps://itunes.apple.com/app/%s\n", ios);
            }
        }

        String android = null;
        if (BooleanConstants.shareLinksFromConfig) {
            android = preferenceStore.getUserName("SHARE_GPLAY");
        }
        // The Android block is always present. Without a configured link it points at the store
        // page for de.aiFitness.
        if (EmptyChecks.isEmptyString(android)) {
            android = String.format("Android:\nhttps://play.google.com/store/apps/details?id=%s\n", "de.aiFitness");
        } else {
            android = String.format("Android:\n%s\n", android);
        }

        return String.format("%s%s%s", web, ios, android);
    }

    /**
     * Returns the web URL for the given user activity.
     *
     * @see #buildWebUrl(AppConfig, String, String, Resources)
     */
    public static String getActivityWebUrl(AppConfig app, UserActivity activity, Resources resources) {
        // A null activity passes null ids, which forces the fallback URL.
        return buildWebUrl(app, activity == null ? null : activity.getId(), activity == null ? null : activity.getTargetId(), resources);
    }

    /**
     * Fills the configured attend-event route with the ids, falling back to the app's web URL.
     */
    public static String buildWebUrl(AppConfig app, String activityId, String targetId, Resources resources) {
        // Both ids and both config values are needed. Route "/e/{eventId}/{activityId}" with
        // targetId "7" and activityId "9" gives base + "/e/7/9". Otherwise the web_url resource is
        // used, or "" for null resources.
        String url = null;
        if (app != null && targetId != null && activityId != null &&
                !EmptyChecks.isEmptyString(app.webBaseUrl()) &&
                !EmptyChecks.isEmptyString(app.webRouteAttendEvent())) {
            url = app.webBaseUrl() + app.webRouteAttendEvent().replace("{eventId}", targetId).replace("{activityId}", activityId);
        }

        if (EmptyChecks.isEmptyString(url)) {
            url = AppLinks.getWebUrlFromResources(resources);
        }

        return url;
    }

    /**
     * Handles the result of the share chooser (request code 213).
     *
     * @return 0 if the request isn't a share or no WOYM could be read, 1 after reporting the share,
     * 2 or 4 for a custom result that is true or false, 3 after starting to create a WOYM post
     */
    public static int handleShareResult(Activity activity, UserSettings2 userSettings, org.greenrobot.eventbus.EventBus bus, int requestCode, Intent data, ContentType shareActivityType, String event_id, String event_occurrence_id, com.birbit.android.jobqueue.JobManager jobQueue, WOYM.Callback woymCallback) {
        // 213 is the request code startChooser and startWithInitialIntents use.
        if (requestCode != 213) {
            return 0;
        }

        // A receiver may report its own result
        if (data != null && data.hasExtra("EXTRA_CUSTOM_RESULT")) {
            if (data.getBooleanExtra("EXTRA_CUSTOM_RESULT", false)) {
                return 2;
            } else {
                return 4;
            }
        }

        // A WOYM passed back in the result is posted
        if (data != null && data.hasExtra("EXTRA_WOYM")) {
            Parcelable jsonParcel = data.getParcelableExtra("EXTRA_WOYM");
            // An unreadable WOYM returns 0 and reports no share.
            WOYM woym = (WOYM) Parcels.unwrap(jsonParcel);
            if (woym == null) {
                return 0;
            } else {
                woym.startCreating(activity, userSettings, jobQueue, bus, woymCallback);
                return 3;
            }
        }

        // Otherwise report the share
        jobQueue.addJobInBackground(new ActivityJob(shareActivityType, event_id, ItemType.SHARE, event_occurrence_id));
        return 1;
    }

    /**
     * Shares subject, body and link. Without an image URL the thumb or target of
     * <code>mediaContainer</code> is used; a found image is loaded as a file and
     * attached before the chooser starts.
     *
     * @param includeWoym when true the chooser gets the WOYM and Facebook targets as initial intents
     * @see #shareContent(Activity, Fragment, boolean, String, String, String, String, BaseModel, String, MediaContainer, ContentType, String, String)
     */
    public static void shareMediaContent(Activity activity, Fragment fragment, boolean includeWoym, String subject, String body, String link, String imageUrl, BaseModel objectToShare, WOYM woym, String activityId, MediaContainer mediaContainer, ContentType shareActivityType, String event_id, String event_occurrence_id) {
        // Text is body, a blank line, then link, e.g. "B\n\nL". Either part alone is sent as is,
        // and with neither there is no EXTRA_TEXT.
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        Context context = null;
        if (!EmptyChecks.isEmptyString(subject)) {
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        }
        boolean emptyBody = EmptyChecks.isEmptyString(body);
        boolean emptyLink = EmptyChecks.isEmptyString(link);
        if (!emptyBody && !emptyLink) {
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, body + "\n\n" + link);
        } else if (!emptyBody) {
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        } else if (!emptyLink) {
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, link);
        }

        String url = imageUrl;
        // The container is consulted only when no imageUrl was given.
        if (EmptyChecks.isEmptyString(url) && mediaContainer != null) {
            // Thumb first, then target, then the container itself
            if (mediaContainer.getThumb() != null) {
                url = ImageUrls.getMediaUrl(mediaContainer.getThumb());
            } else if (mediaContainer.getTarget() != null) {
                url = ImageUrls.getMediaUrl(mediaContainer.getTarget());
            } else {
                url = ImageUrls.getContainerUrl(mediaContainer);
            }
        }

        if (!EmptyChecks.isEmptyString(url)) {
            // Load the image as a file to attach it to the share intent
            if (activity == null) {
                context = fragment.getContext();
            } else {
                context = activity;
            }
            if (context == null) {
                return;
            }
            // Copies for use in the listener
            final Context appContext = context;
            final String finalImageUrl = url;
            final Intent finalShareIntent = shareIntent;
            Glide.with(context).downloadOnly().load(url).listener(new ImageLoadListener<File>() {
                @Override public boolean handleResult(File glideFile, Object model) {
                    File imageFile = glideFile;
                    // When the file is missing or can't be prepared, the share still starts as
                    // plain text.
                    if (glideFile != null && glideFile.exists()) {
                        // The file is exposed through the FileProvider authority as a content URI
                        // that receivers can read.
                        imageFile = FileUtils.prepareShareFile(appContext, glideFile);
                        if (imageFile != null) {
                            Uri uri = FileProvider.getUriForFile(appContext, AppUtils.getFileProviderAuthority(appContext), imageFile);
                            finalShareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                            finalShareIntent.setType("image/png");
                        }
                    }
                    // Runs for both outcomes, so the chooser opens whether or not an image was
                    // attached.
                    startShare(activity, fragment, includeWoym, finalShareIntent, subject, body, link, finalImageUrl, objectToShare, woym, activityId, shareActivityType, event_id, event_occurrence_id);
                    return super.handleResult(imageFile, model);
                }
            }).submit();
        } else {
            // With no image the chooser starts at once.
            startChooser(activity, fragment, includeWoym, shareIntent, subject, body, link, url, objectToShare, woym, activityId, shareActivityType, event_id, event_occurrence_id);
        }
    }

    /**
     * @see #shareMediaContent(Activity, Fragment, boolean, String, String, String, String, BaseModel, WOYM, String, MediaContainer, ContentType, String, String)
     */
    public static void shareContent(Activity activity,
                                    Fragment fragment,
                                    boolean includeWoym,
                                    String subject,
                                    String message,
                                    String link,
                                    String imageUrl,
                                    BaseModel objectToShare,
                                    String activityId,
                                    MediaContainer mediaContainer,
                                    ContentType shareActivityType,
                                    String event_id,
                                    String event_occurrence_id) {
        // A null WOYM makes startWithInitialIntents build one from the shared title and image.
        shareMediaContent(activity, fragment, includeWoym, subject, message, link, imageUrl, objectToShare, null, activityId, mediaContainer, shareActivityType, event_id, event_occurrence_id);
    }

    /**
     * Wraps <code>shareIntent</code> in a chooser and starts it for request code 213,
     * with the WOYM and Facebook targets when <code>includeWoym</code> is true.
     */
    private static void startChooser(Activity activity, final Fragment fragment, boolean includeWoym, Intent shareIntent, String subject, String message, String link, String imageUrl, BaseModel objectToShare, WOYM woym, String activityId, ContentType shareActivityType, String event_id, String event_occurrence_id) {
        // The title comes from the activity, then the fragment, then a fixed "Share".
        Intent openInChooser = Intent.createChooser(shareIntent, activity != null ? activity.getString(R.string.share) : fragment != null ? fragment.getString(R.string.share) : "Share");

        // Let receivers read the attached stream
        openInChooser.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Explicit grants happen only when an activity is given. Fragment-only calls rely on the
        // chooser flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && activity != null) {
            // The chosen app is not known yet, so every app that can resolve the chooser gets read access
            Uri uri = shareIntent.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
            if (uri != null) {
                List<ResolveInfo> chooserActivities = activity.getPackageManager()
                        .queryIntentActivities(openInChooser, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : chooserActivities) {
                    activity.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }

        // The WOYM path starts the chooser itself, so nothing below runs.
        if (includeWoym) {
            startWithInitialIntents(activity, fragment, openInChooser, link, shareActivityType, objectToShare, woym, activityId, subject, message, imageUrl, event_id, event_occurrence_id);
            return;
        }

        try {
            // Here the fragment takes precedence so its own result callback gets 213.
            // startWithInitialIntents prefers the activity.
            if (fragment != null) {
                fragment.startActivityForResult(openInChooser, 213);
            } else if (activity != null) {
                activity.startActivityForResult(openInChooser, 213);
            }
        } catch (ActivityNotFoundException e) {
            Logger2.logException(e);
        }
    }

    /**
     * Adds the WOYM timeline and Facebook targets as initial intents and starts the chooser.
     * Without a given WOYM one is built from the shared title and image.
     *
     * @param openInChooser the chooser intent
     * @param link shared link
     * @param shareActivityType taken from <code>objectToShare</code> when null
     * @param title used when <code>objectToShare</code> gives none
     * @param message replaces the title for objects without own title
     */
    private static void startWithInitialIntents(Activity activity, Fragment fragment, Intent openInChooser, String link, ContentType shareActivityType, BaseModel objectToShare, WOYM woymToShare, String activityId, String title, String message, String imageUrl, String event_id, String event_occurrence_id) {
        Media media = null;
        boolean shareLink;

        // For Poi and BaseTitleMediaModel, an explicit title is kept, and the link is preferred in
        // the Facebook intent.
        if (objectToShare instanceof Poi) {
            if (EmptyChecks.isEmptyString(title)) {
                title = ((Poi) objectToShare).getTitle();
            }
            MediaContainer container = ((Poi) objectToShare).getMedia();
            if (container != null) {
                media = container.getHeaderOrThumbMedia();
            }
            shareLink = true;
        } else if (objectToShare instanceof BaseTitleMediaModel) {
            if (EmptyChecks.isEmptyString(title)) {
                title = ((BaseTitleMediaModel) objectToShare).getTitle();
            }
            MediaContainer container = ((BaseTitleMediaModel) objectToShare).getMedia();
            if (container != null) {
                media = container.getHeaderOrThumbMedia();
            }
            shareLink = true;
        } else {
            // For other objects a non-empty message replaces the title, and the Facebook intent
            // prefers the image URL.
            if (!EmptyChecks.isEmptyString(message)) {
                title = message;
            }
            shareLink = false;
        }
        if (shareActivityType == null) {
            shareActivityType = StreamItem.getObjectType(objectToShare);
        }
        // Media from the object overrides the passed imageUrl, even when its own URL is empty.
        if (media != null) {
            imageUrl = media.getImageUrl();
        }

        List<Parcelable> intents = new ArrayList<>();
        if (woymToShare != null) {
            Intent intent = createWoymIntent(resolveContext(activity, fragment), woymToShare);
            intents.add(intent);
        } else {
            // Build a WOYM post from the shared content
            WOYM woym = new WOYM();
            woym.type = 0;
            if (!EmptyChecks.isEmptyString(imageUrl)) {
                woym.images = new ArrayList<>();
                Image image = new Image();
                image.url = imageUrl;
                woym.images.add(image);
            }
            woym.timelines = new ArrayList<>();
            woym.timelines.add(0);
            woym.activityId = activityId;
            woym.shareActivityType = shareActivityType;
            woym.shareMode = true;
            woym.text = title;

            Intent intent = createWoymIntent(resolveContext(activity, fragment), woym);
            intents.add(intent);
        }

        // The Facebook target is added after the WOYM target, which sets their order among the
        // initial intents.
        Intent intent = createFacebookIntent(resolveContext(activity, fragment), title, link, imageUrl, shareLink);
        intents.add(intent);

        // The chooser lists these initial intents alongside the resolved targets.
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));

        // At least one of activity and fragment must be non-null.
        if (activity != null) {
            activity.startActivityForResult(openInChooser, 213);
        } else {
            fragment.startActivityForResult(openInChooser, 213);
        }
    }

}
