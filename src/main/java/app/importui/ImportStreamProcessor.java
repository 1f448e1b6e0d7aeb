package app.importui;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import de.aiFitness.R;
import de.gartenex.healthconnect.HealthConnectSettings;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.view.CachedDrawableSpan;

import app.config2.DurationFormat;
import app.db.store.FeatureChecks;
import app.nav.PreferenceStore;
import app.professional.StreamElement;
import app.util2.EmptyChecks;
import app.util2.ResourceCache;
import app.util2.TextHelper;
import app.util2.TimeFormat;
import app.workout3.ActivityCategory;
import app.workout3.CyclingSportType;
import app.workout3.Sport;
import app.callback.ResultHandler;
import app.callback.StreamItemContext;

import java.util.ArrayList;
import java.util.Locale;

public class ImportStreamProcessor implements ResultHandler {
    public HealthConnectSettings importer;

    /**
     * importer stays null below Android Pie; addGfitRows then returns without touching the item.
     */
    public ImportStreamProcessor(PreferenceStore preferenceStore) {
        if (FeatureChecks.isAndroidPieOrLater()) {
            importer = new HealthConnectSettings(preferenceStore.getSharedPreferences());
        }
    }

    /**
     * Appends one "icon label: value unit" line to item.listItems. A row is skipped when its
     * setting is off or amount is zero or negative. Callers round fractional values up before the
     * cast to int, so a distance of 0.75 km still gets its row, shown as "0.75".
     */
    private void addRow(StreamItem item, boolean isEnabled, int icon, int amount, ResourceCache resCache, int label, String amountToString, String unit) {
        if (!isEnabled || amount <= 0) {
            return;
        }

        // The two leading spaces are placeholders; the first one is covered by the icon span
        // below.
        SpannableStringBuilder durationTxt = new SpannableStringBuilder("  " + resCache.getString(label));
        Drawable timerDrawable = resCache.getSizedDrawable(icon, R.color.primary_text);
        if (timerDrawable != null) {
            // Insets the icon by 6 px on every side, e.g. a 48x48 drawable gets bounds (6,6,42,42)
            // and draws at 36 px.
            timerDrawable.setBounds(6, 6, timerDrawable.getIntrinsicWidth() - 6,
                    timerDrawable.getIntrinsicHeight() - 6);
            CachedDrawableSpan span = new CachedDrawableSpan(timerDrawable);
            // Covers only character 0. Without a drawable the label keeps its two leading spaces
            // and no icon.
            durationTxt.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Runs while the builder holds only the placeholder and label, before the value is
        // appended.
        TextHelper.applyMediumFont(durationTxt);
        durationTxt.append(": ").append(amountToString);
        // An empty unit adds no trailing space.
        if (!unit.isEmpty()) {
            durationTxt.append(" ").append(unit);
        }
        item.listItems.add(durationTxt);
    }

    /**
     * Add data (strings saved in {@link StreamItem#listItems}) for {@link StreamItemType#import_gfit}
     * into {@link StreamItem}s.
     *
     * @param item      {@link StreamItem} to display
     * @param resCache  will be used to get resources
     * @param importer  contains which data has to be displayed
     */
    private void addGfitRows(StreamItem item, ResourceCache resCache, HealthConnectSettings importer) {
        // Gfit rows are filtered by the per-metric Health Connect settings; nothing is added when
        // none are enabled.
        if(!(item.mSource instanceof UserActivity)) {
            return;
        }

        UserActivity activity = (UserActivity) item.mSource;
        if(importer == null || importer.isNoneEnabled()) {
            return;
        }

        // Starts a fresh list so repeated calls on the same item do not stack rows.
        item.listItems = new ArrayList<>();
        // The rows below read item fields after this call, so it must stay ahead of them.
        activity.toStreamItem(item, item.itemType,
                importer.isSportTypeEnabled(), importer.isDistanceEnabled());

        // setCategory shows the item's sport type as text only when this resolves to the
        // unknown-activity title.
        CyclingSportType cycling = CyclingSportType.parse(item.woSportType);
        setCategory(item, resCache, cycling.getTitleRes(), cycling.getIconRes());

        {
            addRow(item, importer.isSportTypeEnabled(), R.drawable.ic_clock_coockpit, item.woDurationSec, resCache,
                    R.string.duration, TimeFormat.formatDurationText(item.woDurationSec, resCache.getString(R.string.hour_short2),
                            resCache.getString(R.string.min_short)), ""
            );
        }

        {
            // Locale.ROOT keeps '.' as the decimal separator whatever the device locale, e.g.
            // 3.456 gives "3.46".
            addRow(item, importer.isDistanceEnabled(), R.drawable.ic_distance, (int)Math.ceil(item.woDistance), resCache,
                    R.string.distance, String.format(Locale.ROOT, "%.2f", (item.woDistance)), "km"
            );
        }

        {
            addRow(item, importer.isSpeedEnabled(), R.drawable.ic_power, (int)Math.ceil(item.woSpeed), resCache,
                    R.string.speed, String.format(Locale.ROOT, "%.2f", (item.woSpeed)), "km/h"
            );
        }

        {
            // Pace has no setting of its own; it needs both duration (the sport type flag) and distance enabled.
            addRow(item, importer.isSportTypeEnabled() && importer.isDistanceEnabled(), R.drawable.ic_pace, (int)Math.ceil(item.woPace), resCache,
                    R.string.pace, DurationFormat.formatDuration(item.woPace), "min/km"
            );
        }

        {
            addRow(item, importer.isStepsEnabled(), R.drawable.ic_steps, item.woSteps, resCache,
                    R.string.steps, String.valueOf(item.woSteps), ""
            );
        }

        {
            addRow(item, importer.isCaloriesEnabled(), R.drawable.ic_calories, item.woCalories, resCache,
                    R.string.calories, String.valueOf(item.woCalories), "Kcal"
            );
        }

        {
            addRow(item, importer.isHeartRateEnabled(), R.drawable.ic_hearth_rate, item.woHeartbeat, resCache,
                    R.string.hearth_rate, String.valueOf(item.woHeartbeat), ""
            );
        }
    }
    /**
     * Add data (strings saved in {@link StreamItem#listItems}) for {@link StreamItemType#import_hkit}
     * into {@link StreamItem}s.
     *
     * @param item      {@link StreamItem} to display
     * @param resCache  will be used to get resources
     */
    private void addHkitRows(StreamItem item, ResourceCache resCache) {
        if (!(item.mSource instanceof UserActivity)) {
            return;
        }

        UserActivity activity = (UserActivity) item.mSource;

        // Fresh list, as in addGfitRows. HealthKit rows have no settings, so only a zero or
        // negative amount hides a row.
        item.listItems = new ArrayList<>();
        activity.toStreamItem(item, item.itemType,
                true, true);

        //replace empty spaces so they fit to ActivityCategories when parsing item.woSportType
        if (!EmptyChecks.isEmptyString(item.woSportType)) {
            item.woSportType = item.woSportType.replace(" ", "_");
        }

        // woSportType keeps the underscores, and setCategory turns them back into spaces for its
        // fallback text.
        ActivityCategory activityCategory = ActivityCategory.parse(item.woSportType);
        setCategory(item, resCache, activityCategory.titleRes, activityCategory.iconRes);

        {
            addRow(item, true, R.drawable.ic_clock_coockpit, item.woDurationSec, resCache,
                    R.string.duration, TimeFormat.formatDurationText(item.woDurationSec, resCache.getString(R.string.hour_short2),
                            resCache.getString(R.string.min_short)), ""
            );
        }

        {
            addRow(item, true, R.drawable.ic_distance, (int)Math.ceil(item.woDistance), resCache,
                    R.string.distance, String.format(Locale.ROOT, "%.2f", (item.woDistance)), "km"
            );
        }

        {
            addRow(item, true, R.drawable.ic_power, (int)Math.ceil(item.woSpeed), resCache,
                    R.string.speed, String.format(Locale.ROOT, "%.2f", (item.woSpeed)), "km/h"
            );
        }

        {
            addRow(item, true, R.drawable.ic_pace, (int)Math.ceil(item.woPace), resCache,
                    R.string.pace, DurationFormat.formatDuration(item.woPace), "min/km"
            );
        }

        {
            addRow(item, true, R.drawable.ic_steps, item.woSteps, resCache,
                    R.string.steps, String.valueOf(item.woSteps), ""
            );
        }

        {
            addRow(item, true, R.drawable.ic_calories, item.woCalories, resCache,
                    R.string.calories, String.valueOf(item.woCalories), "Kcal"
            );
        }

        {
            addRow(item, true, R.drawable.ic_hearth_rate, item.woHeartbeat, resCache,
                    R.string.hearth_rate, String.valueOf(item.woHeartbeat), ""
            );
        }
    }

    /**
     * Add data (strings saved in {@link StreamItem#listItems}) for {@link StreamItemType#import_milon}
     * into {@link StreamItem}s.
     *
     * @param item      {@link StreamItem} to display
     * @param resCache  will be used to get resources
     */
    private void addMilonRows(StreamItem item, ResourceCache resCache)  {
        if (!(item.mSource instanceof UserActivity)) {
            return;
        }

        UserActivity activity = (UserActivity) item.mSource;

        item.listItems = new ArrayList<>();
        activity.toStreamItem(item, item.itemType,
                true, true);

        // Milon always uses a fixed title and icon, whatever the sport type.
        setCategory(item, resCache, R.string.milon, R.drawable.ic_sketcher);

        {
            // The only row for this type. It uses a different duration formatter from the other
            // sources.
            addRow(item, true, R.drawable.ic_clock_coockpit, item.woDurationSec, resCache,
                    R.string.duration, TimeFormat.formatHoursMinutesSeconds(item.woDurationSec), ""
            );
        }
    }

    /**
     * Sleep values are carried in StreamItem fields named for workouts and nutrition; listItems
     * and the category are not set here.
     */
    private void addPolarSleepData(StreamItem item) {
        if (item.mSource instanceof UserActivity) {
            UserActivity activity = (UserActivity) item.mSource;
            item.woDataField1 = TimeFormat.formatDottedDate(activity.sleep_data.sleep_start_time); // start date
            item.nutritionIngredients = TimeFormat.formatHourMinute(activity.sleep_data.sleep_start_time); // start time
            item.nutritionPreparation = TimeFormat.formatHourMinute(activity.sleep_data.sleep_end_time); // end time
            item.woSportType = TimeFormat.formatHoursMinutes(activity.sleep_data.total_sleep_duration); // duration
            item.woCalories = (int) activity.sleep_data.awakenings_number; // awakenings_number
            // The cast truncates while targetDate rounds, e.g. a score of 87.6 is stored as 87 but
            // shown as "88%".
            item.woDurationSec = (int) activity.sleep_data.sleep_score; // score
            item.targetDate = String.format(Locale.ROOT, "%.0f%%", activity.sleep_data.sleep_score); // score in % for display
        }
    }

    /**
     * Add data tags (strings saved in {@link StreamItem#listItems}) for {@link StreamItemType#import_runtastic}
     * into {@link StreamItem}s.
     *
     * @param item      {@link StreamItem} to display
     * @param resCache  will be used to get resources
     */
    private void addRuntasticRows(StreamItem item, ResourceCache resCache) {
        if (!(item.mSource instanceof UserActivity)) {
            return;
        }

        UserActivity activity = (UserActivity) item.mSource;

        item.listItems = new ArrayList<>();
        activity.toStreamItem(item, item.itemType,
                true, true);

        // Runtastic rows are duration, calories, distance and pace, in that display order.
        Sport sport = Sport.parse(item.woSportType);
        setCategory(item, resCache, sport.titleRes, sport.iconRes);

        {
            addRow(item, true, R.drawable.ic_clock_coockpit, item.woDurationSec, resCache,
                    R.string.duration, TimeFormat.formatDurationText(item.woDurationSec, resCache.getString(R.string.hour_short2),
                            resCache.getString(R.string.min_short)), ""
            );
        }

        {
            addRow(item, true, R.drawable.ic_calories, item.woCalories, resCache,
                    R.string.calories, String.valueOf(item.woCalories), "Kcal"
            );
        }

        {
            addRow(item, true, R.drawable.ic_distance, (int)Math.ceil(item.woDistance), resCache,
                    R.string.distance, String.format(Locale.ROOT, "%.2f", (item.woDistance)), "km"
            );
        }

        {
            addRow(item, true, R.drawable.ic_pace, (int)Math.ceil(item.woPace), resCache,
                    R.string.pace, DurationFormat.formatDuration(item.woPace), "min/km"
            );
        }
    }

    /**
     * Sets the category text and icon of the {@link StreamItem}. For an unknown activity the
     * workout's sport type is shown instead, if present.
     *
     * @param item item to which category text will be added
     * @param resCache will be used to get resources
     * @param titleRes string resource id of the title
     * @param resId drawable resId
     */
    private void setCategory(StreamItem item, ResourceCache resCache, int titleRes, int resId) {
        // The fallback text turns '_' and '.' into spaces and lower-cases it before capitalize,
        // e.g. "TRAIL_RUN" becomes "trail run" first.
        String categoryTxtDefault = titleRes == R.string.unknown_activity ?
                (!EmptyChecks.isEmptyString(item.woSportType) ? TextHelper.capitalize(
                        item.woSportType.replace("_", " ").replace(".", " ").toLowerCase()) :
                        resCache.getString(titleRes)) :
                resCache.getString(titleRes);
        // Same two-space placeholder scheme as addRow; the first character is replaced by the
        // icon.
        item.categorySpanned = new SpannableString("  " + categoryTxtDefault);

        // Unlike the row icons, the category icon is not tinted.
        Drawable drawable = resCache.getDrawable(resId);
        if (drawable != null) {
            drawable.setBounds(6, 6, drawable.getIntrinsicWidth() - 6,
                    drawable.getIntrinsicHeight() - 6);
            CachedDrawableSpan span = new CachedDrawableSpan(drawable);
            ((SpannableString) item.categorySpanned).setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Fills the display data of imported workouts according to the item type, also for all child items.
     *
     * @param element {@link StreamItem} to fill
     * @param streamItemContext {@link ResourceCache} used to get resources
     */
    @Override
    public void onResult(StreamElement element, StreamItemContext streamItemContext) {
        // The element must be a StreamItem and the context a ResourceCache, or the casts throw.
        StreamItem item = (StreamItem) element;
        if (StreamItemType.import_runtastic.equals(item.itemType)) {
            addRuntasticRows(item, (ResourceCache) streamItemContext);
        } else if (StreamItemType.import_gfit.equals(item.itemType)) {
            addGfitRows(item, (ResourceCache) streamItemContext, importer);
        } else if (StreamItemType.import_hkit.equals(item.itemType)) {
            addHkitRows(item, (ResourceCache) streamItemContext);
        } else if (StreamItemType.import_polar_sleep.equals(item.itemType)) {
            addPolarSleepData(item);
        } else if (StreamItemType.import_milon.equals(item.itemType)) {
            addMilonRows(item, (ResourceCache) streamItemContext);
        }

        // Children are processed even when the parent's type matches none of the branches above.
        // Recursion depth equals the nesting depth.
        if (!EmptyChecks.isEmptyCollection(item.childs)) {
            for (StreamItem child : item.childs) {
                onResult(child, streamItemContext);
            }
        }
    }
}
