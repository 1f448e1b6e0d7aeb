/*
 * Turns a feed activity, and also albums, coupons, services and news, into one display record
 * holding text, spans, images, author and social counts. The main UserActivity constructor runs
 * fillBase for type, references, date and counts, then optional fillAuthor, fillChilds and
 * fillLivestream, then a branch by type for routines, shares, meals, workouts and plain posts.
 * Static labels and colours come from init, which must run before items are built or counts are
 * formatted; defaultImageSizes calls it. toWoym turns an item into a WOYM, and update applies a
 * WOYM back onto an item.
 */
package de.lorletec.ui.home.model;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.view.View;

import de.aiFitness.R;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.activity.WorkoutImport;
import de.lorletec.api.modelnoproguard.base.MediaSimple;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.MealTypeEnum;
import de.lorletec.core.model.Mibenix;
import de.lorletec.core.model.References;
import de.lorletec.core.model.RelationsObjects;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.base.BaseMediaModel;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.base.UnknownModel;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.ImageCompat;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.callback.ResultHandler;
import app.callback.UserData;
import app.model3.BodyComposition;
import app.model3.BodyScale;
import app.model3.DietType;
import app.media3.MediaType;
import app.payload.Coupon;
import app.mibenix.MibenixPageFragment;
import app.professional.StreamElement;
import app.stream.StreamItemType2;
import app.util2.AppUtils;
import app.util2.CollectionUtils;
import app.util2.Equality;
import app.util2.EmptyChecks;
import app.util2.ResourceCache;
import app.util2.TextHelper;
import app.util2.TimeFormat;
import app.feed.DateFormatter;
import app.feed.EventDateUtils;
import app.feed.ImageUrls;
import app.feed.ImageUtils;
import app.feed.PrettyTimeFormatter;
import app.text2.TouchableSpan;
import content.ContentType;
import content.PostSection;
import fitness.profile.ExperienceLevel;
import layout.Box;
import layout.Dimensions;
import ui.profile.feed.ProfileMode;
import app.mention.MentionSpan;

import org.parceler.Parcel;

/**
 * Represents a UserActivity
 */
@Parcel
public class StreamItem implements StreamElement {
    /**
     * Set by init and read when spans are built; they stay zero until init runs.
     */
    private static int clickedBgColor;
    private static int usernameTextColor;
    private static int clickableColor;

    /**
     * Labels set by init with a leading space and lower case, appended to the counts in
     * setCommentsSharesCount.
     */
    private static String commentStr;
    private static String commentsStr;
    private static String shareStr;
    private static String sharesStr;
    /**
     * Diet of a meal item, taken from meal_data.key in fillNutrition.
     */
    public DietType nutritionStyle;
    public ArrayList<CharSequence> listItems;

    public String id;
    public String parentId;
    public ActivityType type;
    public ProfileMode profilePageType;
    public String comment;
    /**
     * Comment with mention spans from getCommentSpanned; fillNutrition clears it and fillRating
     * puts the raw body here.
     */
    public CharSequence commentSpanned;
    /**
     * Short category line, such as meal type, diet, duration and kcal, built by fillCategory or
     * fillShare.
     */
    public CharSequence categorySpanned;
    public String commentsShares;
    /**
     * Headline of the item: the sentence from composeSummary, the name and comment line from
     * buildCommentText, or the share text.
     */
    public CharSequence summary;
    /**
     * Format string from the activity type's text resource, possibly replaced in
     * getSummarySecondArg; composeSummary fills the collected spans into it.
     */
    public String summaryTemplate;
    public String userAvatar; //Avatar or image of target
    public String profileId; // profile or target id
    public String userName;
    public String userId;
    public int commentsCount;
    public int sharesCount;
    public int likes;
    public String date;
    public Image image;
    /**
     * Numeric body of the activity, such as a rating; toImageEnd rounds it into Image.rateCount.
     */
    public float rate;
    /**
     * Routine icon, sized to the avatar level by fillImage.
     */
    public Image image2;
    /**
     * Filled only for ADVERTISEMENT items, one entry per non-null media image.
     */
    public List<Image> images;
    public References refs;
    public ArrayList<AutoSuggest> tags;
    public ArrayList<StreamItem> comments;
    /**
     * Grouped child activities, built and sorted by fillChilds; copyChilds swaps entries by id.
     */
    public ArrayList<StreamItem> childs;
    /**
     * Set only on children by fillChilds and used there as the sort key.
     */
    public Date created;
    public StreamItem parent;

    public boolean isComment;
    /**
     * video from stream, etc...
     */
    @Deprecated
    public boolean isSourceLivestream;
    public boolean isSourcePoi;
    public boolean isRoutine;

    /**
     * Used by Parceler and by getShareText for a scratch item; every field keeps its default.
     */
    public StreamItem() {
    }

    public StreamItem(String parentId, String comment) {
        this.parentId = parentId;
        this.comment = comment;
    }

    /**
     * Sets only viewType; every other field keeps its default.
     */
    public StreamItem(StreamItemType2 type) {
        viewType = type;
    }

    /**
     * Sets only the profile page mode; fromServices and fromNews fill the rest afterwards.
     */
    public StreamItem(ProfileMode profileMode) {
        profilePageType = profileMode;
    }

    public String getThumbUrl() {
        if (image != null) {
            return image.getThumbUrl();
        }
        return null;
    }

    /**
     * Goes through Image.getUrl, while getImageUrl reads the url field directly.
     */
    public String getVideoUrl() {
        if (image != null) {
            return image.getUrl();
        }
        return null;
    }

    public String getImageUrl() {
        if (image != null) {
            return image.url;
        }
        return null;
    }

    /** True for a video or for a livestream source that is in progress */
    public boolean isVideoInStreams() {
        return isVideo() || (isSourceLivestream && isSourceLivestreamPlayling);
    }

    /** True while the source livestream is in progress */
    public boolean isSourceLivestreamPlayling;
    /**
     * What the item stands for: the activity itself, the referenced routine, a Service or a News.
     * fillAuthor and toWoymEnd check for UserActivity before casting it.
     */
    public Object mSource;
    /**
     * Target from the activity's references, set only when references exist, or set directly by
     * fromNews.
     */
    public ActivityItem mTarget;
    public boolean editMode;
    public boolean isLiked;
    public boolean pendingBlink;
    public boolean isShared;
    public boolean isRated;
    public boolean isSaved;
    public boolean isNutrition;
    public MealTypeEnum nutritionCategory;

    /**
     * Whole kcal: the meal score rounded by fillNutrition.
     */
    public int woCalories;
    /**
     * Raw duration string from the activity; getDurationStr reformats it when it parses as a
     * number of seconds.
     */
    public String woDuration;
    public String woDataField1;

    public String nutritionIngredients;
    public String nutritionPreparation;

    public StreamItemType2 viewType;

    public int woHeartbeat;
    public float woDistance;
    public String woSportType;
    public float woPace;
    public float woSpeed;
    public int woDurationSec;
    public int woSteps;
    public BodyComposition appearanceData;
    /**
     * Size box kept by the main constructor; fillAuthor and fillLivestream read level and origin
     * from it, so it must be set before they run.
     */
    public Box imageSizes;

    public boolean isWorkout;
    public StreamItemType itemType;
    /**
     * Nesting depth of a comment row, used by buildCommentText; routines store the activity's day
     * here instead.
     */
    public int commentLevel;
    public boolean detailsLoaded;
    public boolean commentsLoaded;
    /**
     * Formatted event date of a shared News target, set in fillShare.
     */
    public String targetDate;

    /**
     * fillActivity must come first, because fillCommentsSharesCount skips routines based on the
     * isRoutine flag it sets.
     */
    private void fillBase(UserActivity source, DateFormatter dateFormatter) {
        fillActivity(source);
        fillDate(source, dateFormatter);
        fillCommentsSharesCount(source);
    }

    /**
     * Order matters here. mTarget is set before fillType, which checks it for Mibenix, and
     * type is set before isRoutine. A ROUTINE with no references falls to the last branch and
     * keeps the activity itself as mSource. A ROUTINE_REMINDER with no references leaves mSource
     * unchanged.
     */
    private void fillActivity(UserActivity source) {
        id = source.getId();
        // Kept on the item because fillLivestream, fillComment, fillImage and fillAuthor read it
        // later.
        refs = source.getReferences();
        if (refs != null) {
            mTarget = refs.getTarget();
        }
        type = fillType(source);
        isRoutine = ActivityType.ROUTINE.equals(type);
        if (isRoutine && refs != null) {
            mSource = refs.routine;
        } else if (ActivityType.ROUTINE_REMINDER.equals(type)) {
            isRoutine = true;
            if (refs != null) {
                if (refs.routine != null) {
                    // Sets the flag on the routine object inside the references, so every holder
                    // of that same routine sees it as a reminder.
                    refs.routine.isReminder = true;
                }
                mSource = refs.routine;
            }
        } else {
            mSource = source;
        }
        // The activity's target id is stored as parentId, which equals and toWoymEnd use.
        parentId = source.getTargetId();
        tags = source.getTags();
    }

    /**
     * Light path: the two-argument constructor fills type, date, counts and comment, then the
     * given profile becomes the author and the image is added. There is no author lookup, no child
     * list and no livestream handling.
     */
    public StreamItem(UserActivity source, UserProfile userProfile, DateFormatter dateFormatter, Box imageSizes) {
        this(source, dateFormatter);
        setUser(userProfile);
        fillImage(source, imageSizes);
    }

    /**
     * Runs the full constructor with empty set to false, so no author lookup, then stamps the
     * profile on the item and its direct children. The SHARE summary is rebuilt because fillShare
     * built it before setUser, while userName was still unset; other targets keep the summary
     * fillShare made. The comment flag only sets isComment, not the text.
     */
    public StreamItem(UserActivity source, UserProfile userProfile, DateFormatter dateFormatter, boolean comment, Box imageSizes, ResourceCache resources) {
        this(source, dateFormatter, false, imageSizes, resources, false);
        setUser(userProfile);
        if (!EmptyChecks.isEmptyCollection(childs)) {
            for (StreamItem item : childs) {
                item.setUser(userProfile);
            }
        }
        if (ActivityType.SHARE.equals(type)) {
            if (mTarget instanceof News) {
                summary = new SpannableStringBuilder(TextHelper.mediumText(userName)).append(" ").append(resources.getString(R.string.share_this_article));
            } else if (mTarget instanceof BodyScale) {
                summary = new SpannableStringBuilder(TextHelper.mediumText(userName)).append(" ").append(resources.getString(R.string.share_status_text));
            }
        }
        this.isComment = comment;
    }

    /**
     * Copies the profile's identity fields; userProfile must be non-null.
     */
    private void setUser(UserProfile userProfile) {
        userName = userProfile.username;
        userAvatar = userProfile.avatarUrl;
        profileId = userProfile.profileId;
        userId = userProfile.userRef;
    }

    /**
     * Delegates with no resources and totalActivity false, then records whether the row is a
     * comment.
     */
    public StreamItem(UserActivity source, DateFormatter dateFormatter, boolean comment, boolean empty, Box imageSizes) {
        this(source, dateFormatter, empty, imageSizes, null, false);
        this.isComment = comment;
    }

    public StreamItem(UserActivity source, DateFormatter dateFormatter, boolean comment, boolean empty, Box imageSizes, ResourceCache resources) {
        this(source, dateFormatter, empty, imageSizes, resources, false);
        this.isComment = comment;
    }

    public StreamItem(UserActivity source, DateFormatter dateFormatter, boolean empty, Box imageSizes, ResourceCache resources, boolean totalActivity) {
        // Identity, type, references, date and counts come first, because every step below
        // branches on type, isRoutine, refs or mTarget.
        fillBase(source, dateFormatter);

        // Assigned before fillAuthor and fillChilds, which both read it.
        this.imageSizes = imageSizes;

        // With empty set, the author comes from the references (owner, poi or the routine default)
        // instead of from the caller.
        if (empty) {
            fillAuthor();
        }

        fillChilds(source, dateFormatter, resources, totalActivity);

        // filling livestream
        fillLivestream();
        // A livestream item is complete after fillLivestream, so none of the image, comment or
        // type branches run for it.
        if (isSourceLivestream) return;

        if (isRoutine) {
            // Routines keep the activity's day in commentLevel.
            commentLevel = source.day;
            fillImage(source, imageSizes);
            fillComment(source);
        } else if (ActivityType.SHARE.equals(type)) {
            // SHARE uses the origin size, and fillShare builds comment, category line, summary and
            // image on its own.
            fillShare(source, imageSizes.origin, resources, false);
        } else {
            fillImage(source, imageSizes);

            if (ActivityType.MEAL.equals(type)) {
                rate = source.getBodyNum();
                fillNutrition(source);
            } else if (ActivityType.WORKOUT.equals(type) || ActivityType.SLEEP_DATA.equals(type)) {
                // A workout or sleep record with a non-empty import source only gets an import
                // type; otherwise it is flagged as a workout.
                WorkoutImport img = source.workout_import;
                if (img != null && !EmptyChecks.isEmptyString(img.from)) {
                    fillImport(source);
                } else {
                    fillWorkout(source);
                }
            } else {
                // All other types use the body number as the rating and the body as comment text
                // with mentions.
                rate = source.getBodyNum();
                fillComment(source);
            }
        }
    }

    private void fillLivestream() {
        // Only targets wrapping a Livestream continue. On the constructor path mTarget is set only
        // when refs was present, so refs is non-null below.
        if (!(mTarget instanceof UnknownModel) || !(((UnknownModel) mTarget).source_object instanceof Livestream)) {
            return;
        }
        // Without a course poi id nothing is filled, and isSourceLivestream stays false.
        if (refs.target_course_poi_id == null) return;
        if (refs.target_course != null) {
            comment = refs.target_course.title;
        }
        // The parent livestream is needed for title, texts and media.
        if (refs.target_parent != null && refs.target_parent.source_object != null) {
            Livestream parentLivestream = (Livestream) refs.target_parent.source_object;
            Livestream targetLivestream = (Livestream) ((UnknownModel) mTarget).source_object;

            isSourceLivestreamPlayling = targetLivestream.isStreamInProgress();

            if (targetLivestream.isOnDemand() && targetLivestream.media != null && !EmptyChecks.isEmptyCollection(targetLivestream.media.getVideos())) {
                List<Media> videos = targetLivestream.media.getVideos();
                //select the last video that is at least 5 sec long
                for (int j = videos.size() - 1; j >= 0; j--) {
                    Media v = videos.get(j);
                    // Scanning from the end, durations 12, 8 and 3 pick the 8-second video. If
                    // every video is under 5 seconds, on_demand_video is left as it was.
                    if (!(v.duration < 5)) {
                        targetLivestream.on_demand_video = v;
                        break;
                    }
                }
            }
            // The target livestream model is changed in place and takes the parent's texts and
            // media.
            targetLivestream.title = parentLivestream.title;
            targetLivestream.desc = parentLivestream.desc;
            targetLivestream.desc_short = parentLivestream.desc_short;
            targetLivestream.media = parentLivestream.media;
            if (parentLivestream.media != null) {
                // The item image comes from the parent media at origin size and gets this item's
                // social fields through toImageEnd.
                image = new Image(ImageUrls.mediaUrl(parentLivestream.media, imageSizes.origin));
                toImageEnd(imageSizes.origin);
                if (isSourceLivestreamPlayling && targetLivestream.on_demand_video == null) {
                    // live and no recorded video yet: drop the image url
                    image.url = null;
                }
            }
        }
        // Reached whenever a course poi id exists, even when no parent livestream was found.
        isSourceLivestream = true;
    }

    public void fillCommentsSharesCount(UserActivity activity) {
        // Routines keep zero counts and no like, share, rate or save state.
        if (isRoutine) return;
        isLiked = activity.isLiked();
        isShared = activity.isShared();
        isRated = activity.isRated();
        isSaved = activity.isSaved;
        likes = activity.getLikeCount();
        commentsCount = activity.getCommentCount();
        sharesCount = activity.getShareCount();
        // Rebuilds the counts text from the new numbers; init must have run.
        setCommentsSharesCount();
    }

    private void fillImport(UserActivity source) {
        if (source.workout_import == null) return;
        itemType = source.getImportType();
    }

    /**
     * Only the two flags change; the workout details stay in mSource, where toWoym reads them.
     */
    private void fillWorkout(UserActivity source) {
        isNutrition = false;
        isWorkout = true;
    }

    /**
     * Routines put the routine title in nutritionIngredients and take the comment from the
     * routine; with no routine reference nothing is set.
     */
    private void fillComment(UserActivity source) {
        if (isRoutine) {
            if (refs != null && refs.routine != null) {
                nutritionIngredients = refs.routine.getTitle();
                comment = refs.routine.getShortDesc();
                commentSpanned = refs.routine.getShortDescHtml();
            }
            return;
        }

        if (ActivityType.ADVERTISEMENT.equals(type)) {
            // Advertisements show the activity name as plain text, without mention spans.
            comment = source.getName();
        } else {
            comment = source.getBody();
            commentSpanned = getCommentSpanned(comment, source);
        }
    }

    /**
     * mSource is reset to the activity because toWoym reads meal_data from it, and commentSpanned
     * is cleared so the body shows unformatted.
     */
    private void fillNutrition(UserActivity source) {
        isWorkout = false;
        isNutrition = true;
        mSource = source;
        comment = source.getBody();
        commentSpanned = null;
        nutritionCategory = MealTypeEnum.getByValue(source.subType);
        woDuration = source.getDuration();

        if (source.meal_data != null) {
            nutritionStyle = DietType.fromValue(source.meal_data.key);
            nutritionIngredients = source.meal_data.title;
            nutritionPreparation = source.meal_data.subtitle;
            // A score of 249.6 becomes 250; a missing score gives 0.
            woCalories = source.meal_data.score != null ? Math.round(source.meal_data.score) : 0;
        }
    }

    /**
     * Refreshes the image's social fields from this item before returning it.
     */
    public Image getImage(Dimensions imageSizes) {
        toImageEnd(imageSizes);
        return image;
    }

    /**
     * Copies this item's identity and counts onto the image, so views that get only the Image show
     * the same state; a rate of 4.5 gives rateCount 5.
     */
    private void toImageEnd(Dimensions imageSizes) {
        if (image == null) return;

        // The preview cache size is written only for comment rows.
        if (isComment && imageSizes != null) {
            image.previewCacheW = imageSizes.width;
            image.previewCacheH = imageSizes.height;
        }
        image.type = ContentType.ACTIVITY;
        image.id = id;
        image.targetId = parentId;
        image.ownerAvatar = userAvatar;
        image.ownerName = userName;
        image.ownerId = profileId;
        image.socialDataLoaded = true;
        image.isLiked = isLiked;
        image.isRated = isRated;
        image.isShared = isShared;
        image.likeCount = (likes);
        image.rateCount = Math.round(rate);
        image.shareCount = (sharesCount);
        image.commentCount = (commentsCount);
        image.description = comment;
    }

    /**
     * Minimal Profile built from the author fields, with the avatar url as its media.
     */
    public Profile createProfile() {
        Profile p = new Profile();
        p.setId(profileId);
        p.setUsername(userName);
        p.setMedia(MediaContainer.getMedia(userAvatar, null, null));
        return p;
    }

    /**
     * Fallback order: body, first poi title, first news title, first mibenix title, first
     * related activity body. When none of these exist, the (empty) body is returned.
     */
    private String getCommentText(UserActivity source) {
        if (!EmptyChecks.isEmptyString(source.getBody())) {
            return source.getBody();
        }
        RelationsObjects relationsObjects = source.getRelationsObjects();
        if (relationsObjects != null) {
            if (!EmptyChecks.isEmptyCollection(relationsObjects.getPois())) {
                Poi p = relationsObjects.getPois().get(0);
                return p.getTitle();
            }
            if (!EmptyChecks.isEmptyCollection(relationsObjects.getNews())) {
                News n = relationsObjects.getNews().get(0);
                return n.title;
            }
            if (!EmptyChecks.isEmptyCollection(relationsObjects.getPhotomissions())) {
                Mibenix p = relationsObjects.getPhotomissions().get(0);
                return p.getTitle();
            }
            if (!EmptyChecks.isEmptyCollection(relationsObjects.getActs())) {
                UserActivity act = relationsObjects.getActs().get(0);
                return act.getBody();
            }
        }
        return source.getBody();
    }

    private CharSequence getCommentSpanned(String commentText, UserActivity source) {
        if (!EmptyChecks.isEmptyString(commentText)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(commentText);
            if (!EmptyChecks.isEmptyMap(source.tagsMap)) {
                for (Map.Entry<String, Object> entry : source.tagsMap.entrySet()) {
                    int index = ssb.toString().indexOf(entry.getKey());

                    while (index >= 0) {
                        MentionSpan.apply(ssb, clickableColor, clickedBgColor, index, entry.getValue());

                        index = ssb.toString().indexOf(entry.getKey(), index + 1);
                    }
                }
            }
            return ssb;
        }
        return "";
    }

    /**
     * Category title, then " | ", then the diet title, all in primary text colour. Without
     * resources the result stays empty.
     */
    private SpannableStringBuilder getNutritionShortDescr(MealTypeEnum category, DietType style, ResourceCache resources) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (category != null && resources != null) {
            ssb.append(TextHelper.coloredText(resources.getString(category.title), resources.getColor(R.color.primary_text)));
        }
        if (style != null && resources != null) {
            if (ssb.length() > 0) {
                ssb.append(TextHelper.coloredText(" | ", resources.getColor(R.color.primary_text)));
            }
            ssb.append(TextHelper.coloredText(resources.getString(style.titleResId), resources.getColor(R.color.primary_text)));
        }

        return ssb;
    }

    /**
     * Same layout for training goal and level; resources must be non-null when either value is
     * set.
     */
    private SpannableStringBuilder getWorkoutShortDescr(TrainingGoalEnum training, ExperienceLevel level, ResourceCache resources) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (training != null) {
            ssb.append(TextHelper.coloredText(resources.getString(training.title), resources.getColor(R.color.primary_text)));
        }
        if (level != null) {
            if (ssb.length() > 0) {
                ssb.append(TextHelper.coloredText(" | ", resources.getColor(R.color.primary_text)));
            }
            ssb.append(TextHelper.coloredText(resources.getString(level.title), resources.getColor(R.color.primary_text)));
        }
        return ssb;
    }

    /**
     * Appends the formatted duration and, when positive, the kcal value, each after " | " when ssb
     * already has text. With ssb "A | B", duration "1800" and 449.6 kcal, the result is "A | B |
     * ", the 30-minute text, " | 450 " and the kcal label. Null or zero kcal adds nothing, which
     * is how workouts skip that part.
     */
    private CharSequence getAdditionalInfoEnd(SpannableStringBuilder ssb, String workoutDuration, Float nutritionCount, ResourceCache resources) {
        String durationStr = getDurationStr(workoutDuration, resources);
        if (!EmptyChecks.isEmptyString(durationStr)) {
            if (ssb.length() > 0) {
                ssb.append(" | ");
            }
            ssb.append(durationStr);
        }

        if (nutritionCount != null && nutritionCount > 0) {
            if (ssb.length() > 0) {
                ssb.append(" | ");
            }
            if (resources == null) {
                ssb.append(String.format("%.0f Kcal", nutritionCount));
            } else {
                ssb.append(String.format("%.0f %s", nutritionCount, resources.getString(R.string.kcal_capital)));
            }
        }
        return ssb;
    }

    /**
     * Seconds are cut down to whole minutes before formatting, so 119 s gives 1 minute; any
     * failure, including a null res, yields an empty string.
     */
    public static String getDurationStr(long workoutDurationInSec, Resources res) {
        try {
            String h = res.getString(R.string.hour_short2);
            String min = res.getString(R.string.min_short);
            return TimeFormat.formatDurationMinutes(TimeUnit.SECONDS.toMinutes(workoutDurationInSec), h, min);
        } catch (Throwable e) {
        }

        return "";
    }

    /**
     * Only a value that parses as whole seconds is reformatted, so "1800" becomes the 30-minute
     * text. Any other input, or any failure such as null resources, comes back unchanged.
     */
    public static String getDurationStr(String workoutDuration, ResourceCache resources) {
        try {
            long seconds = Long.parseLong(workoutDuration);
            String h = resources.getString(R.string.hour_short2);
            String min = resources.getString(R.string.min_short);
            workoutDuration = TimeFormat.formatDurationMinutes(TimeUnit.SECONDS.toMinutes(seconds), h, min);
        } catch (Throwable e) {
            // not a number of seconds: keep the value as it is
        }
        return workoutDuration;
    }

    /**
     * Must run before items are built or counts are formatted, because these labels and colours
     * are otherwise null and zero. The leading space lets a label follow a number directly.
     */
    public static void init(Resources resources) {
        commentStr = " " + resources.getString(R.string.comment).toLowerCase();
        commentsStr = " " + resources.getString(R.string.comments).toLowerCase();
        shareStr = " " + resources.getString(R.string.share).toLowerCase();
        sharesStr = " " + resources.getString(R.string.shares).toLowerCase();
        usernameTextColor = resources.getColor(R.color.feed_list_name);
        clickableColor = resources.getColor(R.color.feed_clickable);
        clickedBgColor = resources.getColor(R.color.feed_clicked_bg);
    }

    /**
     * mSource and type come from the activity, and tags and image are taken over from the WOYM.
     * Then woym.type picks status (0), meal (1) or workout (2), the same codes toWoym writes.
     */
    public void update(UserActivity source, WOYM woym, ResourceCache res) {
        this.mSource = source;
        this.type = source.getActivityType();

        if (woym.tags != null && !Equality.objectsEqual(woym.tags, tags)) {
            tags = woym.tags;
        }
        if (woym.images != null) {
            // When the WOYM has images, the item shows the activity's first image carrying the
            // stats of the WOYM's first image; an activity without images drops the old image.
            if (source.images != null) {
                image = source.images.get(0);
                image.copyStatsFrom(woym.images.get(0));
            } else if (image != null) {
                image = null;
            }
        }
        switch (woym.type) {
            case 0: {
                isWorkout = false;
                isNutrition = false;
                categorySpanned = null;
                // The mention spans are rebuilt only when the body text changed.
                if (!Equality.equalStrings(comment, source.getBody())) {
                    comment = source.getBody();
                    commentSpanned = getCommentSpanned(comment, source);
                }
                break;
            }
            case 1:
                fillNutrition(source);
                fillCategory(res);
                break;
            // fillCategory leaves categorySpanned untouched here, since it only acts when
            // isNutrition is set.
            case 2:
                fillWorkout(source);
                fillCategory(res);
                break;
        }
    }

    /**
     * The image comes from the shared target's media: BaseMediaModel media, or the header or thumb
     * of a News, which also sets targetDate. With updated true only image and date are refreshed;
     * otherwise comment, category line, summary and the image's social fields are rebuilt.
     */
    public void fillShare(UserActivity source, Dimensions imageSizes, ResourceCache res, boolean updated) {
        if (mTarget instanceof BaseMediaModel) {
            image = ImageUtils.imageFromMedia(((BaseMediaModel) mTarget).getMedia(), imageSizes);
        } else if (mTarget instanceof News) {
            MediaSimple tMedia = ((News) mTarget).media.getHeaderOrThumbMedia();
            if (tMedia != null) {
                image = new ImageCompat();
                ((ImageCompat) image).fillMedia(tMedia, false, imageSizes);
            }
            targetDate = EventDateUtils.formatEventDate((News) mTarget, null, false, TimeFormat.longDateFormat);
        }
        if (!updated) {
            comment = source.getBody();
            if (!EmptyChecks.isEmptyString(comment)) {
                commentSpanned = new SpannableString(comment);
            }
            if (mTarget instanceof UserActivity) {
                // For a shared activity the category line is that activity's meal or workout
                // summary, or else its body.
                categorySpanned = getCategorySpanned((UserActivity) mTarget, res);
            } else if (mTarget instanceof BaseTitleMediaModel) {
                categorySpanned = TextHelper.coloredText(((BaseTitleMediaModel) mTarget).getTitle(), res.getColor(R.color.primary_text));
            }
            if (mTarget instanceof News) {
                summary = new SpannableStringBuilder(TextHelper.mediumText(userName)).append(" ").append(res.getString(R.string.share_this_article));
            } else if (mTarget instanceof BodyScale) {
                summary = new SpannableStringBuilder(TextHelper.mediumText(userName)).append(" ").append(res.getString(R.string.share_status_text));
            } else {
                // Any other target gets just the sharer's name as summary.
                summary = new SpannableStringBuilder(TextHelper.mediumText(userName));
            }

            if (image != null) {
                toImageEnd(imageSizes);
            }
        }
    }

    /**
     * For meal items fillNutrition stores the activity body in comment, and toWoym sends that same
     * body as nutritionCalories.
     */
    public String getNutritionCalories() {
        return comment;
    }

    /**
     * Returns plain text, since toString drops the colour spans. Meals fall back to the varied
     * diet with no kcal when meal_data is missing. Workouts fall back to the starter level and
     * pass 0 kcal, so no kcal part appears. Other types return the body.
     */
    public CharSequence getCategorySpanned(UserActivity source, ResourceCache res) {
        if (source == null) return null;
        if (ActivityType.MEAL.equals(source.getActivityType())) {
            DietType dietType = DietType.varied;
            Float calories = null;
            if (source.meal_data != null) {
                dietType = DietType.fromValue(source.meal_data.key);
                calories = source.meal_data.score;
            }
            return getAdditionalInfoEnd(getNutritionShortDescr(MealTypeEnum.getByValue(source.subType), dietType, res), source.getDuration(), calories, res).toString();
        } else if (ActivityType.WORKOUT.equals(source.getActivityType())) {
            ExperienceLevel level = ExperienceLevel.starter;
            if (source.workout_data != null) {
                level = ExperienceLevel.fromValue(source.workout_data.level);
            }
            return getAdditionalInfoEnd(getWorkoutShortDescr(TrainingGoalEnum.getByValue(source.subType), level, res), source.getDuration(), 0f, res).toString();
        } else {
            return source.getBody();
        }
    }

    /**
     * True when there is no comment, no profile id and no image
     */
    public boolean isEmpty() {
        return EmptyChecks.isEmptyString(comment) && EmptyChecks.isEmptyString(profileId) && image == null;
    }

    /**
     * An image without a cloudinaryId does not count.
     */
    public boolean hasImage() {
        return image != null && !EmptyChecks.isEmptyString(image.cloudinaryId);
    }

    /**
     * A single image decides on its own; only advertisements without one look through images for
     * any video.
     */
    public boolean isVideo() {
        if (image != null) {
            return image.isVideo;
        }
        if (ActivityType.ADVERTISEMENT == type && images != null) {
            for (Image img : images) {
                if (img.isVideo) return true;
            }
        }
        return false;
    }

    public static List<StreamItem> fromAlbums(List<Album> list, PrettyTimeFormatter prettyTimeFormatter) {
        return CollectionUtils.mapToListOrEmpty(list, album -> new StreamItem(album, prettyTimeFormatter));
    }

    /**
     * Each activity becomes a comment row whose author comes from its references and whose images
     * are scaled for the nesting level. buildCommentText then replaces summary with the name and
     * comment line.
     */
    public static ArrayList<StreamItem> fromCommentsList(List<UserActivity> list, DateFormatter dateFormatter, Dimensions imageSizes, int level, ResourceCache resources) {
        if (EmptyChecks.isEmptyCollection(list)) {
            return new ArrayList<>();
        }

        int size = list.size();
        ArrayList<StreamItem> mHouseholdData = new ArrayList<>(size);

        StreamItem item;

        for (UserActivity userActivity : list) {
            item = new StreamItem(userActivity, dateFormatter, true, true, Box.fromLevel(imageSizes, level), resources);
            item.buildCommentText();
            mHouseholdData.add(item);
        }
        return mHouseholdData;
    }

    /**
     * At level 3 the line is two middle dots, the clickable username, a space and the comment;
     * level 0 or 1 gives no dots.
     */
    public void buildCommentText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // one dot per nesting level below the first
        for (int i = 1; i < commentLevel; i++) {
            builder.append("\u00b7");
        }
        builder.append(getProfileClickableSpan(userName, profileId));
        TextHelper.applyMediumFont(builder);

        if (!EmptyChecks.isEmptyString(comment)) {
            builder.append(" ").append(comment);
        }
        summary = builder;
    }

    /**
     * A click opens the profile by the id captured when the span was built.
     */
    private Spannable getProfileClickableSpan(final String name, final String id) {
        CharacterStyle cs = new TouchableSpan(usernameTextColor, clickedBgColor) {
            @Override
            public void onClick(View widget) {
                BaseProfileActivity.openProfileById(widget.getContext(), id);
            }
        };
        return TextHelper.spanWhole(name, cs);
    }

    /**
     * Empty input returns the shared immutable empty list, so callers must not add to it. Each
     * service keeps only id, source and image url.
     */
    public static List<StreamItem> fromServices(List<Service> list) {
        if (EmptyChecks.isEmptyCollection(list)) {
            return (List<StreamItem>) Collections.EMPTY_LIST;
        }

        StreamItem item;
        List<StreamItem> mHouseholdData = new ArrayList<>(list.size());
        for (Service userActivity : list) {
            item = new StreamItem(ProfileMode.MODE_SERVICES);
            item.id = (userActivity.getId());
            item.mSource = userActivity;
            item.userAvatar = (ImageUrls.serviceImageUrl(userActivity.media));
            mHouseholdData.add(item);
        }
        return mHouseholdData;
    }

    /**
     * The two builders are reused across items as scratch space for getDateStr. Each News model
     * also gets its type set from the section, so the caller's objects change.
     */
    public static List<StreamItem> fromNews(List<News> list, ProfileMode profileMode, PostSection type) {
        if (EmptyChecks.isEmptyCollection(list)) {
            return (List<StreamItem>) Collections.EMPTY_LIST;
        }

        StreamItem item = null;
        StringBuilder monthShortNoDot = new StringBuilder();
        StringBuilder dayOfMonth = new StringBuilder();
        List<StreamItem> cache = new ArrayList<>(list.size());
        for (News news : list) {
            item = new StreamItem(profileMode);
            item.id = (news.getId());
            item.mSource = (news);
            item.mTarget = news;
            news.setType(type.getSectionName());
            item.date = (news.getDateStr(monthShortNoDot, dayOfMonth));
            item.userAvatar = (news.media.getThumb(null));
            cache.add(item);
        }
        return cache;
    }

    /**
     * The method reference resolves to the Coupon constructor, which keeps only id and code.
     */
    public static List<StreamItem> fromList(List<Coupon> coupons) {
        return CollectionUtils.mapToListOrEmpty(coupons, StreamItem::new);
    }

    public StreamItem(Coupon coupon) {
        this.id = coupon.id;
        this.comment = coupon.coupon_code;
    }

    /**
     * empty lands in the isComment slot of the six-argument constructor, and that constructor's
     * empty slot is always true, so author lookup runs for every item.
     */
    public static List<StreamItem> fromList(List<UserActivity> list, DateFormatter dateFormatter, boolean empty, Dimensions imageSize, int level, ResourceCache resources) {
        Box imageSizes = Box.fromLevel(imageSize, level);
        return CollectionUtils.mapToListOrEmpty(list, userActivity -> new StreamItem(userActivity, dateFormatter, empty, true, imageSizes, resources));
    }

    /**
     * The album title is used as the name, and without a formatter the date is empty.
     */
    public StreamItem(Album album, PrettyTimeFormatter prettyTimeFormatter) {
        id = album.getId();
        userName = album.getTitle();
        if (prettyTimeFormatter != null) {
            date = prettyTimeFormatter.format(album.getUpdated());
        } else {
            date = "";
        }
        image = new Image(ImageUrls.albumImageUrl(album.getMedia()));
        profilePageType = ProfileMode.MODE_POSTS;
    }

    /**
     * Uses the light constructor with the given profile as author, so there is no author lookup
     * and no child list.
     */
    public static List<StreamItem> fromListMedia(List<UserActivity> list, DateFormatter dateFormatter, UserProfile userProfile, Dimensions imageSize) {
        if (EmptyChecks.isEmptyCollection(list)) {
            return new ArrayList<>(0);
        }

        List<StreamItem> items = new ArrayList<>(list.size());
        StreamItem item;
        Box imageSizes = Box.fromOrigin(imageSize);
        for (UserActivity userActivity : list) {
            item = new StreamItem(userActivity, userProfile, dateFormatter, imageSizes);
            item.profilePageType = ProfileMode.MODE_POSTS;
            items.add(item);
        }
        return items;
    }

    /**
     * Fills identity, date, counts and comment, but no image, author, children or livestream data.
     */
    public StreamItem(UserActivity userActivity, DateFormatter dateFormatter) {
        this(userActivity);
        fillDate(userActivity, dateFormatter);
        fillCommentsSharesCount(userActivity);
        fillComment(userActivity);
    }

    /**
     * Only type, references, source, target, target id and tags are set.
     */
    public StreamItem(UserActivity userActivity) {
        fillActivity(userActivity);
    }

    /**
     * totalActivity true sorts each item's children newest first; authors come from the
     * references.
     */
    public static List<StreamItem> toPhotochallenges(List<UserActivity> list, DateFormatter dateFormatter, Box imageSizes, ResourceCache resources) {
        return CollectionUtils.mapToListOrEmpty(list, userActivity -> new StreamItem(userActivity, dateFormatter, true, imageSizes, resources, true));
    }

    /**
     * SHARE keeps its own body. A target activity of a listed type shows the target's body; MEMBER
     * shows the first related poi title and otherwise falls back to the source body. Album targets
     * show no comment, and other targets show their title when they have one.
     */
    private String composeComment(UserActivity source) {
        if (type == ActivityType.SHARE) {
            return source.getBody();
        }
        ActivityItem target = source.getTarget();
        if (target instanceof UserActivity) {
            UserActivity act = (UserActivity) target;
            switch (act.getActivityType()) {
                case ATTEND:
                case COMMENT: // message from message target (comment)
                case RATE:
                case SHARE: // comment from the status shared
                case STATUS:
                case GLOBAL_STATUS:
                    return act.getBody();
                case MEMBER:
                    RelationsObjects relationsObjects = source.getRelationsObjects();
                    if (relationsObjects != null) {
                        List<Poi> list = relationsObjects.getPois();
                        if (!EmptyChecks.isEmptyCollection(list)) {
                            return list.get(0).getTitle();
                        }
                    }
            }
        } else {
            if (target instanceof Album) {
                return null;
            }
            String body = getActivityTitle(target, false);
            if (!EmptyChecks.isEmptyString(body)) {
                return body;
            }
        }
        return source.getBody();
    }

    /**
     * The template is the type's text resource, or its personal variant. Unless personal, the
     * owner's clickable name leads the spans, and getSummarySecondArg adds the rest. If spans
     * exist but the template is empty, "%s" becomes the template.
     */
    public Spannable composeSummary(UserActivity source, ActivityType type, boolean personal, String userName, Spannable personalUserName, ResourceCache res) {
        //PersonalText (will be replaced if personal by targetName)
        ArrayList<Spanned> spans = new ArrayList<>();

        summaryTemplate = getPersonalText(personal, res, type.getText(), type.getPersonalText());

        if (!personal) {
            final SpannableString spannableStringBuilder = TextHelper.spanWhole(this.userName, getClickableSpan(usernameTextColor, clickedBgColor, source.getOwner()));
            TextHelper.applyMediumFont(spannableStringBuilder);
            spans.add(spannableStringBuilder);
        }
        getSummarySecondArg(spans, source, type, personal, res);

        if (!EmptyChecks.isEmptyCollection(spans) && EmptyChecks.isEmptyString(summaryTemplate)) {
            summaryTemplate = "%s";
        }
        SpannableStringBuilder summaryBuilder = TextHelper.formatLocale(summaryTemplate, spans.toArray());

        // In personal mode, a template starting with the given userName gets personalUserName laid
        // over those first characters.
        if (personal && summaryTemplate.startsWith(userName)) {
            summaryBuilder.setSpan(personalUserName, 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return summaryBuilder;
    }

    private String getPersonalText(boolean personal, ResourceCache res, int textId, int personalTextId) {
        return personal ? res.getString(personalTextId) : res.getString(textId);
    }

    /**
     * A shared activity is described by its own composed summary in single quotes. A scratch item
     * composes it, with the author name taken from the first related profile whose id matches the
     * shared activity's owner. Other targets give their title in medium text.
     */
    private Spannable getShareText(UserActivity source, ResourceCache res) {
        ActivityItem target = source.getTarget();
        if (target instanceof UserActivity) {
            UserActivity act = (UserActivity) target;
            StreamItem item = new StreamItem();
            item.type = source.getActivityType();
            RelationsObjects objects = source.getRelationsObjects();
            // The labelled block lets the loop stop at the first matching profile.
            find_username:
            if (objects != null && !EmptyChecks.isEmptyCollection(objects.getProfiles())) {
                for (Profile p : objects.getProfiles()) {
                    if (p != null && p.getId() != null && p.getId().equals(act.getOwnerId())) {
                        //match found - we have the username
                        item.userName = p.getUsername();
                        break find_username;
                    }
                }
            }
            return new SpannableStringBuilder("\'").append(item.composeSummary(act, act.getActivityType(), false, null, null, res)).append("\'");
        }
        String targetName = getActivityTitle(target, true);
        return TextHelper.mediumText(targetName);
    }

    /**
     * Because of the fall-through, earlier types collect more spans. FOLLOW adds the followed
     * profile, the comment text, the attend target, a photo or video word and any album title, in
     * that order, while ALBUM adds only the title. The ATTEND step can also replace
     * summaryTemplate.
     */
    private void getSummarySecondArg(ArrayList<Spanned> spans, UserActivity source, ActivityType type, boolean personal, ResourceCache res) {
        // each case falls through into the next one up to ALBUM
        switch (type) {
            case MEMBER: {
                ActivityItem target = source.getTarget();
                if (target != null) {
                    spans.add(TextHelper.spanWhole(getActivityTitle(target, true), getClickableSpan(clickableColor, clickedBgColor, target)));
                }
            }
            case SHARE: {
                spans.add(getShareText(source, res));
            }
            case RATE:
                if (source.getBodyNum() != null) {
                    // Formatted with the default locale, so 3.75 gives "3.8", or "3,8" where the
                    // decimal separator is a comma.
                    spans.add(TextHelper.spanWhole(String.format(Locale.getDefault(), "%.1f", source.getBodyNum())));
                }
            case FOLLOW: {
                Profile p;
                // The followed profile is the target when it is a Profile, else the first related
                // profile.
                if (source.getTarget() instanceof Profile) {
                    p = (Profile) source.getTarget();
                } else {
                    RelationsObjects objects = source.getRelationsObjects();
                    if (objects != null && !EmptyChecks.isEmptyCollection(objects.getProfiles())) {
                        p = objects.getProfiles().get(0);
                    } else {
                        p = null;
                    }
                }
                if (p != null) {
                    CharacterStyle clickableSpan = getClickableSpan(clickableColor, clickedBgColor, p);
                    final SpannableString spannableStringBuilder = TextHelper.spanWhole(p.getUsername(), clickableSpan);
                    TextHelper.applyMediumFont(spannableStringBuilder);
                    spans.add(spannableStringBuilder);
                }
            }
            case COMMENT:
                spans.add(TextHelper.lightText(getCommentText(source)));
            case ATTEND: {
                ActivityItem target = source.getTarget();
                // A Poi or News target with media is described as an upload: the template switches
                // to the upload text, and the span names a photo or a video.
                if ((target instanceof Poi || target instanceof News) && source.getMedia() != null) {
                    summaryTemplate = getPersonalText(personal, res, R.string.activity_upload_text, R.string.activity_upload_personal_text);
                    if (source.getMedia().getVideo() != null) {
                        spans.add(TextHelper.spanWhole(getPersonalText(personal, res, R.string.activity_upload_video, R.string.video)));
                    } else {
                        spans.add(TextHelper.spanWhole(getPersonalText(personal, res, R.string.activity_upload_photo, R.string.photo)));
                    }
                } else if (target != null) {
                    if (target instanceof Album) {
                        summaryTemplate = getPersonalText(personal, res, R.string.activity_attend_album_text, R.string.activity_attend_album_me_text);
                    }
                    CharacterStyle clickableSpan = getClickableSpan(clickableColor, clickedBgColor, target);
                    String targetName = getActivityTitle(target, true);
                    spans.add(TextHelper.spanWhole(targetName, clickableSpan));
                }
            }
            case UPLOAD:
            case INVITE:
            case RSVP: {
                ActivityItem target = source.getTarget();
                if (target instanceof Media) {
                    // Only the IMAGE media type is called a photo; other media are called a video,
                    // and non-media targets a photo.
                    if (((Media) target).getMediaType().equals(MediaType.IMAGE.mediaType)) {
                        spans.add(TextHelper.spanWhole(getPersonalText(personal, res, R.string.activity_upload_photo, R.string.photo)));
                    } else {
                        spans.add(TextHelper.spanWhole(getPersonalText(personal, res, R.string.activity_upload_video, R.string.video)));
                    }
                } else {
                    spans.add(TextHelper.spanWhole(getPersonalText(personal, res, R.string.activity_upload_photo, R.string.photo)));
                }
            }
            case ALBUM: {
                ActivityItem target = source.getTarget();
                if (target instanceof Album) {
                    spans.add(TextHelper.spanWhole(((Album) target).getTitle()));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Mibenix is checked first. Profiles give a title only with addUserName; any other type
     * gives null.
     */
    private String getActivityTitle(ActivityItem target, boolean addUserName) {
        if (target != null) {
            if (target instanceof Mibenix) {
                return ((Mibenix) target).getTitle();
            } else if (target instanceof BaseTitleMediaModel) {
                return ((BaseTitleMediaModel) target).getTitle();
            } else if (addUserName && target instanceof Profile) {
                return ((Profile) target).getUsername();
            } else if (target instanceof Album) {
                return ((Album) target).getTitle();
            }
        }
        return null;
    }

    /**
     * Only Profile and Mibenix targets react to a click.
     */
    private CharacterStyle getClickableSpan(int textColor, int clickedBgColor, ActivityItem target) {
        return new TouchableSpan(textColor, clickedBgColor) {
            @Override
            public void onClick(View widget) {
                if (target instanceof Profile) {
                    BaseProfileActivity.openProfile(widget.getContext(), (Profile) target, null);
                } else if (target instanceof Mibenix) {
                    MibenixPageFragment.start(widget.getContext(), (Mibenix) target);
                }
            }
        };
    }

    /**
     * Fill activity with MEDIA for View with USER NAME + AVATAR
     */
    public void fillAsProfileFeed(UserActivity source, boolean fromContext, String userName, Spannable personalUserName, String
        urlAvatar, boolean fromFeed, UserProfile userProfile, boolean fillAsCommunity, ResourceCache res, ResultHandler handler) {
        // fromContext uses the given name and avatar and makes the summary personal; fromFeed
        // keeps the author already on the item; otherwise the profile becomes the author.
        if (fromContext) {
            this.userName = userName;
            userAvatar = urlAvatar;
        } else if (fromFeed) {
            //DO NOT SET userName here
        } else {
            setUser(userProfile);
        }
        fillCategory(res);
        // The handler sees the item after the category line is set and before comment and summary
        // are composed.
        if (handler != null) {
            handler.onResult(this, res);
        }
        // Community rows, meals and workouts show only the author name and keep their existing
        // comment.
        if (fillAsCommunity || ActivityType.MEAL.equals(type) || ActivityType.WORKOUT.equals(type)) {
            summary = new SpannableString(this.userName);
            return;
        }
        comment = composeComment(source);
        commentSpanned = getCommentSpanned(comment, source);
        summary = composeSummary(source, type, fromContext, userName, personalUserName, res);
    }

    /**
     * Turns the first activity of the list into a ROUTINE and attaches a locally built Routine
     * through new References, so the ROUTINE branch of fillActivity picks it up; the caller's
     * activity is changed in place.
     */
    public static void debugAddRoutine(List<UserActivity> list) {
        if (EmptyChecks.isEmptyCollection(list)) {
            return;
        }
        UserActivity activity = list.get(0);
        activity.setActivityType(ActivityType.ROUTINE);
        Routine routine = new Routine();
        routine.title = "Test routine title";
        routine.desc = "Routine It is a long established fact that a reader will be distracted by the \" +\n                \"readable content of a page when looking at its layout. \" +\n                \"The point of using Lorem Ipsum is that it has a more-or-less normal d\" +\n                \"istribution of letters, as opposed to using 'Content here, content here', \" +\n                \"making it look like readable English. Many desktop publishing packages and \" +\n                \"web page editors now use Lorem Ipsum as their default model text, and a search \" +\n                \"for 'lorem ipsum' will uncover many web sites still in their infancy. \" +\n                \"Various versions have evolved over the years, sometimes by accident, \" +\n                \"sometimes on purpose (injected humour and the like).\" +\n                \"2 It is a long established fact that a reader will be distracted by the \" +\n                \"readable content of a page when looking at its layout. \" +\n                \"The point of using Lorem Ipsum is that it has a more-or-less normal d\" +\n                \"istribution of letters, as opposed to using 'Content here, content here', \" +\n                \"making it look like readable English. Many desktop publishing packages and \" +\n                \"web page editors now use Lorem Ipsum as their default model text, and a search \" +\n                \"for 'lorem ipsum' will uncover many web sites still in their infancy. \" +\n                \"Various versions have evolved over the years, sometimes by accident, \" +\n                \"sometimes on purpose (injected humour and the like).";
        routine.media = new MediaContainerRoutine();
        routine.media.icon = new MediaSimple();
        routine.media.icon.cloudinary_id = "y1fnv10b2ezhli1dtr4x";
        routine.media.image = new MediaSimple();
        routine.media.image.cloudinary_id = "wxuxlrioashetffanjat";
        References references = new References();
        references.routine = routine;
        activity.setReferences(references);
    }

    /**
     * Also calls init as a side effect. mode holds the raw screen width, origin a scaled size for
     * full-width images, next the width left beside the avatar with a capped height, and level the
     * avatar size. If 36 dp converts to 108 px and the avatar is 120 px, a 1080 px screen leaves
     * 852 px for next.
     */
    public static Box defaultImageSizes(Resources res) {
        Box imageSizes = new Box();

        StreamItem.init(res);
        int screenWidth = AppUtils.getScreenWidthFromResources(res);
        imageSizes.mode = screenWidth;
        imageSizes.origin = ImageUtils.makeScaledSize(screenWidth);

        screenWidth -= (AppUtils.dpToPixels(res, 36) + AppUtils.getPixelDimension(res, R.dimen.home_screen_stream_avatar));
        int maxImageHeight = AppUtils.getPixelDimension(res, R.dimen.home_screen_stream_comment_max_image_height);
        imageSizes.next = new Dimensions(screenWidth, maxImageHeight);

        imageSizes.level = AppUtils.getPixelDimension(res, R.dimen.home_screen_stream_avatar);

        return imageSizes;
    }

    /**
     * The first matching check wins, in this order; Mibenix maps to EVENT, and null or any other
     * type to UNKNOWN.
     */
    public static ContentType getObjectType(ActivityItem o) {
        if (o == null) return ContentType.UNKNOWN;

        if (o instanceof News) return ContentType.NEWS;
        else if (o instanceof Poi) return ContentType.POI;
        else if (o instanceof Mibenix) return ContentType.EVENT;
        else if (o instanceof UserActivity) return ContentType.ACTIVITY;
        else if (o instanceof Media) return ContentType.MEDIA;
        else if (o instanceof Profile) return ContentType.PROFILE;
        else if (o instanceof Course) return ContentType.COURSES;

        return ContentType.UNKNOWN;
    }

    /**
     * Children use the full constructor with author lookup on, the parent's imageSizes (already
     * set by the caller) and totalActivity false, so their own children sort oldest first.
     */
    private void fillChilds(UserActivity source, DateFormatter dateFormatter, ResourceCache resources, boolean totalActivity) {
        List<UserActivity> srcChilds = source.getChildActivities();
        if (EmptyChecks.isEmptyCollection(srcChilds)) {
            return;
        }
        childs = new ArrayList<>(srcChilds.size());

        StreamItem child;
        for (UserActivity userActivity : srcChilds) {
            child = new StreamItem(userActivity, dateFormatter, true, imageSizes, resources, false);
            // created is copied only here and is the sort key below.
            child.created = userActivity.getCreated();
            child.fillCategory(resources);
            childs.add(child);
        }

        //Sort from newest to oldest (newest must be on top)
        if (totalActivity) {
            // Undated children sort after dated ones in both orders; of two dated children the
            // later one comes first here and last in the other branch.
            Collections.sort(childs, (o1, o2) -> {
                if (o1.created != null && o2.created != null) {
                    return o2.created.compareTo(o1.created);
                }
                return o1.created == o2.created ? 0 : (o1.created == null ? 1 : -1);
            });
        } else {
            // sort from oldest to newest
            Collections.sort(childs, (o1, o2) -> {
                if (o1.created != null && o2.created != null) {
                    return o1.created.compareTo(o2.created);
                }
                return o1.created == o2.created ? 0 : (o1.created == null ? 1 : -1);
            });
        }
    }

    /**
     * Only meal items get a category line, built from the stored category, style, duration and
     * calories, so kcal shows only when woCalories is above 0.
     */
    public void fillCategory(ResourceCache res) {
        if (isNutrition) {
            categorySpanned = getAdditionalInfoEnd(getNutritionShortDescr(nutritionCategory, nutritionStyle, res), woDuration, (float) woCalories, res);
        }
    }

    public void fillImage(UserActivity source, Box imageSizesAndLevels) {
        if (isRoutine) {
            if (refs != null && refs.routine != null) {
                // Routines use the routine's stream image at origin size and its icon at the
                // avatar level size.
                MediaSimple mediaSimple = refs.routine.getImageForStreams(imageSizesAndLevels.origin);
                if (mediaSimple != null) {
                    image = new Image(mediaSimple, imageSizesAndLevels.origin);
                }
                if (refs.routine.media != null && refs.routine.media.icon != null) {
                    image2 = new Image(refs.routine.media.icon, imageSizesAndLevels.level);

                }
            }
        } else {
            MediaContainer container = source.getMedia();
            if (container != null && !container.isEmpty()) {
                // Advertisements get one entry in images per non-null media item, and image stays
                // unset.
                if (ActivityType.ADVERTISEMENT.equals(type)) {
                    List<Media> imgs = container.getImages();
                    if (!EmptyChecks.isEmptyCollection(imgs)) {
                        images = new ArrayList<>(imgs.size());
                        for (Media img : imgs) {
                            if (img == null) continue;
                            images.add(new ImageCompat(img, imageSizesAndLevels, img.isVideo()));
                        }
                    }
                } else {
                    // Other activities get one image that carries the activity id and counts, so
                    // it can show them on its own.
                    image = new ImageCompat(container, imageSizesAndLevels);
                    image.targetId = source._id;
                    image.likeCount = (source.likeCount);
                    image.commentCount = (source.commentCount);
                    image.ownerUserId = (source.getOwnerUserId());
                }
            }
        }
    }

    /**
     * The creation date is preferred, then the update date; with no formatter or no date the field
     * is an empty string, never null.
     */
    public void fillDate(UserActivity source, DateFormatter dateFormatter) {
        if (dateFormatter == null) {
            date = "";
        } else if (source.getCreated() != null) {
            date = dateFormatter.format(source.getCreated());
        } else if (source.getUpdated() != null) {
            date = dateFormatter.format(source.getUpdated());
        } else {
            date = "";
        }
    }

    /**
     * Needs refs and mTarget already set. An ATTEND on a Mibenix becomes MIBENIX.
     */
    private ActivityType fillType(UserActivity activity) {
        ActivityType type;
        if (refs != null && ActivityType.ATTEND.equals(activity.getActivityType()) && mTarget instanceof Mibenix) {
            type = ActivityType.MIBENIX;
        } else {
            type = activity.getActivityType();
        }
        return type;
    }

    /** Fill default values authorId/authorImageUrl/authorName in item */
    public void fillAuthor() {
        // imageSizes must be set, as avatar urls use its level. Routines get a fixed author.
        if (isRoutine) {
            userAvatar = ImageUrls.buildUrl("jvfzndlsv4ohn0lmsele", "appmaker", "prf::2adcac79-69b4-4451-954b-9a01076ac6c7", 0, 0, imageSizes.level);
            userName = "Example Studio";
        } else if (refs != null && mSource instanceof UserActivity) {
            // For a Poi target, attend, comment, workout, meal and share activities are shown as
            // by their owner, and other types as by the poi itself.
            if (mTarget instanceof Poi) {
                ActivityType type = ((UserActivity) mSource).getActivityType();
                if (ActivityType.ATTEND.equals(type)
                    || ActivityType.COMMENT.equals(type)
                    || ActivityType.WORKOUT.equals(type)
                    || ActivityType.MEAL.equals(type)
                    || ActivityType.SHARE.equals(type)) {
                    composeAuthorFromOwner(refs.getOwner(), imageSizes.level);
                } else {
                    composeAuthorFromPoi((Poi) refs.getTarget(), imageSizes.level);
                }
            } else if (mTarget instanceof UnknownModel && ((UnknownModel) mTarget).source_object instanceof Livestream && refs.target_course_poi_id != null) {
                composeAuthorFromPoi(refs.target_course_poi_id, imageSizes.level);
                return;
            } else if (refs.getOwner() != null) {
                composeAuthorFromOwner(refs.getOwner(), imageSizes.level);
            } else if (mTarget instanceof Profile) {
                composeAuthorFromOwner(((Profile) mTarget), imageSizes.level);
            }
        }
    }

    /**
     * A null owner leaves the author fields as they were.
     */
    private void composeAuthorFromOwner(Profile owner, int imageSizes) {
        if (owner == null) {
            return;
        }
        userAvatar = ImageUrls.avatarUrl(owner.getMedia(), owner.getId(), imageSizes);
        userName = owner.getUsername();
        profileId = owner.getId();
        userId = owner.getUser();
    }

    /**
     * Marks the item as coming from a poi; userId keeps its previous value.
     */
    private void composeAuthorFromPoi(Poi poi, int imageSizes) {
        userAvatar = ImageUrls.avatarUrl(poi.getMedia(), poi.getId(), imageSizes);
        userName = poi.getTitle();
        profileId = poi.getId();
        isSourcePoi = true;
    }

    @Override
    public String toString() {
        // id "a1" on a comment at level 2 without an image gives "a1_true_+2_null".
        return id + "_" + isComment + "_+" + commentLevel + "_" + getImageUrl();
    }

    /**
     * Items match on id, parentId, comment and type only; counts, images and children are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o instanceof StreamItem) {
            StreamItem that = (StreamItem) o;

            if (!Objects.equals(id, that.id)) return false;
            if (!Objects.equals(parentId, that.parentId)) return false;
            if (!Objects.equals(comment, that.comment)) return false;
            return type == that.type;
        }

        return false;
    }

    /**
     * Replaces the child that has other's id with other. Then each child of other whose id matches
     * one of this item's children takes that slot and is removed from other, and other's child
     * list is emptied at the end. childs and every compared id must be non-null.
     */
    public void copyChilds(StreamItem other) {
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).id.equals(other.id)) {
                childs.set(i, other);
                break;
            }
        }
        if (!EmptyChecks.isEmptyCollection(other.childs)) {
            for (Iterator<StreamItem> iterator = other.childs.iterator(); iterator.hasNext(); ) {
                StreamItem cc = iterator.next();
                for (int i = 0; i < childs.size(); i++) {
                    StreamItem c = childs.get(i);
                    if (cc.id.equals(c.id)) {
                        childs.set(i, cc);
                        iterator.remove();
                    }
                }
            }
            other.childs.clear();
        }
    }

    /**
     * Turns the item into a rating by the given user: author from userData, rating from the body
     * number, and comment and commentSpanned both set to the raw body.
     */
    public void fillRating(UserData userData, UserActivity source, DateFormatter dateFormatter) {
        id = source.getId();
        userName = userData.getDisplayName();
        userAvatar = userData.getAvatar();
        profileId = userData.getId();
        userId = userData.getUserId();

        comment = source.getBody();
        commentSpanned = source.getBody();
        rate = source.getBodyNum();

        fillDate(source, dateFormatter);
    }

    /**
     * Status, comment and global status give type 0, otherwise the workout flag gives 2 and the
     * nutrition flag 1. Any other item gives null, which toWoymEnd ignores. Workout and meal
     * details are read from mSource as a UserActivity.
     */
    public WOYM toWoym(int timelineDefault) {
        WOYM woym = null;
        if (ActivityType.GLOBAL_STATUS.equals(type) || ActivityType.COMMENT.equals(type) || ActivityType.STATUS.equals(type)) {
            woym = new WOYM();
            woym.type = 0;
        } else if (isWorkout) {
            woym = new WOYM();
            woym.type = 2;
            if (mSource != null) {
                UserActivity activity = (UserActivity) mSource;
                woym.workoutDescription = activity.getBody();
                woym.workoutDuration = TextHelper.parseLongOrZero(activity.getDuration());
                if (activity.workout_data != null) {
                    woym.workoutLevel = activity.workout_data.level;
                    woym.workoutTrainingType = TrainingGoalEnum.getByValue(activity.workout_data.type);
                    woym.workoutType = activity.workout_data.workout_type;
                    woym.workoutMuscle = activity.workout_data.muscle;
                }
                // A workout with no training type in workout_data falls back to the activity
                // subType.
                if (woym.workoutTrainingType == null) {
                    woym.workoutTrainingType = TrainingGoalEnum.getByValue(activity.subType);
                }
            }
        } else if (isNutrition) {
            woym = new WOYM();
            woym.type = 1;
            if (mSource != null) {
                UserActivity activity = (UserActivity) mSource;
                if (activity.meal_data != null) {
                    woym.nutritionIngredients = (activity.meal_data.title);
                    woym.nutritionRecipe = activity.meal_data.subtitle;
                    woym.nutritionStyle = (activity.meal_data.key);
                    woym.nutritionCaloriesNum = activity.meal_data.score;
                }
                woym.nutritionCalories = activity.getBody();
                woym.nutritionCategory = activity.subType;
                woym.nutritionDuration = TextHelper.parseLongOrZero(activity.getDuration());
            }
        }
        toWoymEnd(woym, timelineDefault);
        return woym;
    }

    public void toWoymEnd(WOYM woym, int timelineDefault) {
        if (woym == null) return;

        // With show_target, global adds 0, a professional stream or project adds 11, a poi stream
        // adds 2 and sets poiId, and a project stream adds 3, so global plus poi "p1" gives [0,
        // 2]. Without it, only STATUS (1) and COMMENT (2) get a timeline. Items whose mSource is
        // not an activity use timelineDefault.
        if (mSource != null && mSource instanceof UserActivity) {
            ShowTargetObject st = ((UserActivity) mSource).show_target;
            if (st == null) {
                ActivityType tempType = ((UserActivity) mSource).getActivityType();
                if (ActivityType.STATUS.equals(tempType)) {
                    woym.timelines = new ArrayList<>(1);
                    int timeline = 1;
                    woym.timelines.add(timeline);
                } else if (ActivityType.COMMENT.equals(tempType)) {
                    woym.timelines = new ArrayList<>(1);
                    int timeline = 2;
                    woym.timelines.add(timeline);
                }
            } else {
                woym.timelines = new ArrayList<>();

                if (Boolean.TRUE.equals(st.global_stream)) {
                    woym.timelines.add(0);
                }
                if (Boolean.TRUE.equals(st.professional_stream) || !EmptyChecks.isEmptyString(st.professional_project)) {
                    woym.timelines.add(11);
                }
                if (!EmptyChecks.isEmptyString(st.poi_stream)) {
                    woym.poiId = st.poi_stream;
                    woym.timelines.add(2);
                }
                if (!EmptyChecks.isEmptyString(st.project_stream)) {
                    woym.timelines.add(3);
                }
            }
        } else {
            woym.timelines = new ArrayList<>(1);
            woym.timelines.add(timelineDefault);
        }

        // Like, share and rate entries point at their target with its content type and id, or at
        // parentId as an activity when no target is known.
        if (ActivityType.LIKE.equals(type) || ActivityType.SHARE.equals(type) || ActivityType.RATE.equals(type)) {
            if (mTarget != null) {
                woym.shareActivityType = getObjectType(mTarget);
                woym.targetId = mTarget.getId();
            } else {
                woym.shareActivityType = (ContentType.ACTIVITY);
                woym.targetId = parentId;
            }
        } else {
            woym.shareActivityType = (ContentType.ACTIVITY);
        }

        woym.activityId = id;
        woym.text = comment;
        if (commentSpanned != null) woym.textSpanned = commentSpanned;
        woym.profileId = profileId;
        woym.exists = true;
        // A null tag list becomes an empty one, so the WOYM always has a list.
        if (tags == null) {
            woym.tags = new ArrayList<>();
        } else {
            woym.tags = tags;
        }
        woym.images = new ArrayList<>(1);
        if (image != null) {
            woym.images.add(image);
        } else {
            // Without an image, a new one is built with the same fields toImageEnd copies, except
            // the preview size.
            Image newImage = new Image();
            newImage.type = ContentType.ACTIVITY;
            newImage.id = id;
            newImage.targetId = parentId;
            newImage.ownerAvatar = userAvatar;
            newImage.ownerName = userName;
            newImage.ownerId = profileId;
            newImage.socialDataLoaded = true;
            newImage.isLiked = isLiked;
            newImage.isRated = isRated;
            newImage.isShared = isShared;
            newImage.likeCount = likes;
            newImage.rateCount = Math.round(rate);
            newImage.shareCount = sharesCount;
            newImage.commentCount = commentsCount;
            newImage.description = comment;
            woym.images.add(newImage);
        }
    }

    /**
     * With one comment and three shares, once init has run, the text is "1 comment 3 shares"; only
     * a count of exactly 1 takes the singular label.
     */
    public void setCommentsSharesCount() {
        if (commentsCount == 1) {
            commentsShares = commentsCount + commentStr;
        } else {
            commentsShares = commentsCount + commentsStr;
        }
        commentsShares += (commentsShares.isEmpty() ? "" : " ") + sharesCount;
        if (sharesCount == 1) {
            commentsShares += shareStr;
        } else {
            commentsShares += sharesStr;
        }
    }
}
