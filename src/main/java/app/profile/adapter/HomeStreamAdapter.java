/*
 * Supplies the rows of a profile or home stream list, choosing a view holder for each row type and
 * filling it from a StreamItem and the profile data kept by the base adapter. onCreateViewHolder
 * reads the view type as a ProfileMode ordinal and builds the matching holder, and each holder's
 * bindData hides any section whose data is empty. setItems stores the list and, in feed mode, puts
 * a TYPE_WOYM entry first. ProInfoHolder passes contact-button taps to StreamActions and shows
 * hours from profile.schedule, which setSchedule replaces. The theme in profileSettings must be
 * assigned before the themed holders are constructed.
 */
package app.profile.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.Hours;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.healthCheck.HealthGoalsNew;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.autosize.AutoSizeText;
import app.country.ThemeManager;
import app.di.Injector;
import app.image.GlideImageLoader;
import app.paging.RecyclerAdapterHelper;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.TextHelper;
import app.util2.ViewTints;
import app.profile.card.ProfileCardHelper;
import androidx.appcompat.content.res.AppCompatResources;
import fitness.profile.ExperienceLevel;
import images.GlideUtils;
import profile.option.BodybuildingStyle;
import profile.option.Interest;
import ui.profile.feed.ProfileMode;
import ui.schedule.ScheduleListAdapter;

public class HomeStreamAdapter extends StreamAdapter {
    /**
     * Package-private so that StreamBinder.bindSettings can assign it. The ProfileInfoHolder and
     * ProInfoHolder constructors call isThemed() on it, so it must be non-null before the list
     * creates the first of those holders.
     */
    ThemeManager profileSettings;

    /**
     * Adds no methods of its own. It only narrows the listener type that the constructor accepts.
     */
    public interface StreamListener extends StreamItemListener {
    }

    /**
     * Starts in feed mode with avatars shown and compact mode off. The like icon pair is built
     * from one drawable: the off state is the untinted drawable and the on state is the same
     * drawable tinted with R.color.primary.
     */
    public HomeStreamAdapter(Context context,
                             UserProfile profile,
                             Profile mappedProfile,
                             boolean animatePhotos,
                             StreamListener itemListener,
                             StreamActions composeListener) {
        super(context, R.layout.view_item_home_screen_stream, animatePhotos, profile, mappedProfile);
        Injector.inject(this, context);
        this.itemListener = itemListener;
        this.composeListener = composeListener;

        this.avatarsVisible = true;
        this.compactMode = false;

        this.feedMode = ProfileMode.MODE_FEED;
        this.feedFilter = new ProfileCardHelper(context);
        this.likeIconOff = AppCompatResources.getDrawable(context, R.drawable.ic_action_favorite);
        this.likeIconOn = ViewTints.getTintedDrawable(R.drawable.ic_action_favorite, R.color.primary, context);
    }

    @Override
    public void setItems(List<StreamItem> items) {
        super.setItemsInternal(items, false);
        // Runs after the base has stored the list, so the inserted entry lands at index 0 of that
        // list. notifyDataSetChanged then redraws every row, because the insert shifts all
        // positions by one.
        ensureWoymItem();
        notifyDataSetChanged();
    }

    /**
     * Acts only when loadOnCreate is set and the adapter is in feed mode, and creates the list
     * first if there is none. It does not look for an existing TYPE_WOYM entry, so each call
     * inserts another one at index 0.
     */
    public void ensureWoymItem() {
        if (loadOnCreate && feedMode == ProfileMode.MODE_FEED) {
            if (items == null) {
                items = new ArrayList<>();
            }
            StreamItem woymItem = new StreamItem(ProfileMode.TYPE_WOYM);
            items.add(0, woymItem);
        }
    }

    @Override
    public RecyclerAdapterHelper.GenericViewHolder<StreamItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type that matches no ProfileMode falls back to the generic StreamItemHolder with
        // layoutResId. The default branch handles modes that have no dedicated holder in the same
        // way. News, events and services rows all use the same item layout.
        var mode = ProfileMode.fromOrdinal(viewType);
        if (mode == null) {
            return new StreamItemHolder(parent, layoutResId);
        }
        switch (mode) {
            case TYPE_WOYM:
                return new StreamAdapter.WhatsOnYourMindHolder(parent, R.layout.view_item_stream_woym);
            case MODE_PROFILE:
                return new ProfileInfoHolder(parent, R.layout.fragment_profile_page_main_profile);
            case MODE_PRO_INFO:
                return new ProInfoHolder(parent, R.layout.fragment_profile_page_main_pro_info);
            case MODE_NEWS:
                return new NewsHolder(parent, R.layout.activity_edit_profile_events_item);
            case MODE_EVENTS:
                return new NewsHolder(parent, R.layout.activity_edit_profile_events_item);
            case MODE_SERVICES:
                return new EventHolder(parent, R.layout.activity_edit_profile_events_item);
            case MODE_POSTS:
                return new PostsHolder(parent, R.layout.fragment_profile_page_feed);
            default:
                return new StreamItemHolder(parent, layoutResId);
        }
    }


    /**
     * Shows body statistics, nutrition, training goal, training level and the before/after photos.
     * All of these are read from profileRecord, and bindData never uses the bound item.
     */
    public class ProfileInfoHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {
        private final View root;
        private final TextView height;
        private final TextView weight;
        private final TextView fat;

        private final TextView heightPostfix;
        private final TextView weightPostfix;
        private final TextView fatPostfix;

        private final TextView heightTitle;
        private final TextView weightTitle;
        private final TextView fatTitle;

        private final View nutritionFrame;
        private final View trainingGoalFrame;
        private final View trainingLevelFrame;

        private final TextView nutrition;
        private final TextView trainingGoal;
        private final TextView trainingLevel;

        private final View beforeAfterCard;
        private final ImageView beforeImage;
        private final ImageView afterImage;

        private final AutoSizeText textMeasure;
        /**
         * Read once per holder from a dimension resource and reapplied to the three title views on
         * every bind.
         */
        private final float labelSize;
        /**
         * Created lazily on the first non-empty photo URL and then reused by every later bind of
         * this holder.
         */
        private GlideImageLoader imageLoader;

        public ProfileInfoHolder(final ViewGroup parent, int layout) {
            super(parent, layout);

            root = itemView.findViewById(R.id.root);
            height = itemView.findViewById(R.id.height);
            weight = itemView.findViewById(R.id.weight);
            fat = itemView.findViewById(R.id.fat);

            heightPostfix = itemView.findViewById(R.id.height_postfix);
            weightPostfix = itemView.findViewById(R.id.weight_postfix);
            fatPostfix = itemView.findViewById(R.id.fat_postfix);

            heightTitle = itemView.findViewById(R.id.height_title);
            weightTitle = itemView.findViewById(R.id.weight_title);
            fatTitle = itemView.findViewById(R.id.fat_title);

            nutritionFrame = itemView.findViewById(R.id.nutrition_frame);
            trainingGoalFrame = itemView.findViewById(R.id.training_goal_frame);
            trainingLevelFrame = itemView.findViewById(R.id.training_level_frame);

            nutrition = itemView.findViewById(R.id.nutrition);
            trainingGoal = itemView.findViewById(R.id.training_goal);
            trainingLevel = itemView.findViewById(R.id.training_level);


            beforeAfterCard = itemView.findViewById(R.id.before_after_card);
            beforeImage = itemView.findViewById(R.id.before);
            afterImage = itemView.findViewById(R.id.after);

            textMeasure = new AutoSizeText();
            labelSize = AppUtils.getFloatResource(itemView.getResources(), R.dimen.profile_training_font_size_label);

            // With a theme active, the three stat values and three section titles are painted with
            // the theme's primary color. The titles are looked up here only because they are not
            // needed after construction.
            if (profileSettings.isThemed()) {
                final TextView sportsTitle = itemView.findViewById(R.id.sports_title);
                final TextView description_title = itemView.findViewById(R.id.description_title);
                final TextView hours_title = itemView.findViewById(R.id.hours_title);
                ViewTints.setTextColors(profileSettings.getPrimaryColor(), height, weight, fat, hours_title, description_title, sportsTitle);
            }
        }

        @Override
        public void bindData(StreamItem item) {
            // Each optional row sets its visibility in both directions, because a recycled holder
            // may still be hiding a frame from an earlier profile that has data now.
            if (EmptyChecks.isEmptyString(profileRecord.nutrition)) {
                nutritionFrame.setVisibility(View.GONE);
            } else {
                nutritionFrame.setVisibility(View.VISIBLE);
                nutrition.setText(profileRecord.nutrition);
            }
            if (EmptyChecks.isEmptyString(profileRecord.trainingGoal)) {
                trainingGoalFrame.setVisibility(View.GONE);
            } else {
                trainingGoalFrame.setVisibility(View.VISIBLE);
                // The stored goal value is turned into a display title here, instead of showing
                // the raw string.
                trainingGoal.setText( HealthGoalsNew.getTitleSafe(itemView.getContext(), profileRecord.trainingGoal));
            }
            if (EmptyChecks.isEmptyString(profileRecord.trainingLevel)) {
                trainingLevelFrame.setVisibility(View.GONE);
            } else {
                trainingLevelFrame.setVisibility(View.VISIBLE);
                trainingLevel.setText(ExperienceLevel.getTitleByName(itemView.getContext(), profileRecord.trainingLevel));
            }

            // The preset sizes are applied again on every bind. requestLayout then asks the root
            // to measure again with them.
            textMeasure.setPresetTextSize(8, weight, height, fat);
            textMeasure.setPresetTextSize(4, heightPostfix, weightPostfix, fatPostfix);
            textMeasure.setPresetTextSize(labelSize, heightTitle, weightTitle, fatTitle);
            root.requestLayout();

            // Uses one decimal place with the German comma separator. For example, a weight of
            // 72.25 prints as "72,3" and a height of 180.0 prints as "180,0".
            height.setText(String.format(Locale.GERMAN, "%.1f", profileRecord.height));
            weight.setText(String.format(Locale.GERMAN, "%.1f", profileRecord.weight));
            fat.setText(String.format(Locale.GERMAN, "%.1f", profileRecord.bodyFat));

            // The card is hidden only when both URLs are empty. If only one side is missing, that
            // side gets a grey_300 fill so the pair keeps its layout, and the fill also replaces
            // any photo left over from a recycled bind.
            if (EmptyChecks.isEmptyString(profileRecord.bodyBeforeUrl) && EmptyChecks.isEmptyString(profileRecord.bodyAfterUrl)) {
                beforeAfterCard.setVisibility(View.GONE);
            } else {
                beforeAfterCard.setVisibility(View.VISIBLE);

                if (EmptyChecks.isEmptyString(profileRecord.bodyBeforeUrl)) {
                    beforeImage.setImageDrawable(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.grey_300)));
                } else {
                    if (imageLoader == null) {
                        imageLoader = new GlideImageLoader(itemView.getContext(), true);
                    }
                    imageLoader.display(profileRecord.bodyBeforeUrl, beforeImage);
                }

                if (EmptyChecks.isEmptyString(profileRecord.bodyAfterUrl)) {
                    afterImage.setImageDrawable(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.grey_300)));
                } else {
                    if (imageLoader == null) {
                        imageLoader = new GlideImageLoader(itemView.getContext(), true);
                    }
                    imageLoader.display(profileRecord.bodyAfterUrl, afterImage);
                }
            }
        }
    }

    /**
     * Shows the professional details: the profession line with sports, the contact buttons, two
     * counters, the description, the sports text and today's opening hours.
     */
    public class ProInfoHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {
        private final View influencerFbCounters;
        private final View influencerIgCounters;
        private final TextView fbCount;
        private final TextView igCount;

        private final View hoursTodayTitle;
        private final View hoursFrame;
        private final TextView hoursToday;
        private final TextView hoursSeeAll;
        private final View sportsFrame;

        private final RecyclerView hoursList;

        private final ExpandableTextView sports;

        private final View descriptionFrame;
        private final ExpandableTextView description;

        private TextView profession;

        private MaterialButton proPhone, proMail, proWeb, proFacebook, proInstagram;
        /**
         * Holds the theme's primary color when a theme is active, and R.color.primary otherwise.
         * bindProfession uses it to color the profession part of its text.
         */
        private final int iconTint;

        public ProInfoHolder(final ViewGroup parent, int layout) {
            super(parent, layout);
            influencerFbCounters = itemView.findViewById(R.id.influencer_counters_fb);
            influencerIgCounters = itemView.findViewById(R.id.influencer_counters_ig);
            fbCount = itemView.findViewById(R.id.fb_count);
            igCount = itemView.findViewById(R.id.ig_count);

            hoursTodayTitle = itemView.findViewById(R.id.hours_today_title);
            hoursFrame = itemView.findViewById(R.id.hours_frame);
            hoursToday = itemView.findViewById(R.id.hours_today);
            hoursSeeAll = itemView.findViewById(R.id.hours_see_all);
            sportsFrame = itemView.findViewById(R.id.sports_frame);

            hoursList = itemView.findViewById(R.id.hours_list);

            sports = itemView.findViewById(R.id.sports);

            descriptionFrame = itemView.findViewById(R.id.description_frame);
            description = itemView.findViewById(R.id.description);
            profession = itemView.findViewById(R.id.profession);

            proPhone = itemView.findViewById(R.id.pro_phone);
            proMail = itemView.findViewById(R.id.pro_mail);
            proWeb = itemView.findViewById(R.id.pro_web);
            proFacebook = itemView.findViewById(R.id.pro_facebook);
            proInstagram = itemView.findViewById(R.id.pro_instagram);

            // The listeners are attached once here. Each handler reads the adapter's state when
            // the tap happens, not when the holder is bound.
            hoursSeeAll.setOnClickListener(v -> onHoursClick(v));
            proPhone.setOnClickListener(v -> onPhoneClick(v));
            proMail.setOnClickListener(v -> onMailClick(v));
            proWeb.setOnClickListener(v -> onWebClick(v));
            proFacebook.setOnClickListener(v -> onFacebookClick(v));
            proInstagram.setOnClickListener(v -> onInstagramClick(v));

            // In themed mode the section titles take the primary color, while the five contact
            // icons are tinted with the theme's background color state list.
            if (profileSettings.isThemed()) {
                final TextView sportsTitle = itemView.findViewById(R.id.sports_title);
                final TextView description_title = itemView.findViewById(R.id.description_title);
                final TextView hours_title = itemView.findViewById(R.id.hours_title);
                iconTint = profileSettings.getPrimaryColor();
                ViewTints.setTextColors(iconTint, hours_title, description_title, sportsTitle);
                var colorStates = profileSettings.getBackgroundColor();
                proPhone.setIconTint(colorStates);
                proMail.setIconTint(colorStates);
                proWeb.setIconTint(colorStates);
                proFacebook.setIconTint(colorStates);
                proInstagram.setIconTint(colorStates);
            } else {
                iconTint = ContextCompat.getColor(itemView.getContext(), R.color.primary);
            }
        }

        private void onMailClick(View v) {
            openMail();
        }

        private void onWebClick(View v) {
            openWebsite();
        }

        private void onFacebookClick(View v) {
            openFacebook();
        }

        private void onInstagramClick(View v) {
            openInstagram();
        }

        /**
         * Runs when "see all" is tapped. If a schedule exists, it attaches a ScheduleListAdapter
         * over the full schedule to hoursList, hides today's summary and the link, and shows the
         * list. With no schedule it changes nothing. bindTodaySchedule does not reverse these
         * visibility changes, so the list stays expanded when this holder is bound again.
         */
        private void showTodaySchedule() {
            if (profile != null && profile.schedule != null && !profile.schedule.isEmpty()) {
                ScheduleListAdapter sa = new ScheduleListAdapter(itemView.getContext(), profile.schedule.getSchedule());
                new RecyclerAdapterHelper<>(hoursList, R.layout.activity_schedule_list_item_no_padding, sa, false).setFixedSize(true);
                hoursTodayTitle.setVisibility(View.GONE);
                hoursToday.setVisibility(View.GONE);
                hoursSeeAll.setVisibility(View.GONE);
                hoursList.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Uses the item's comment as the expandable description text. The frame is hidden when the
         * comment is empty.
         */
        private void bindComment(StreamItem item) {
            if (EmptyChecks.isEmptyString(item.comment)) {
                descriptionFrame.setVisibility(View.GONE);
            } else {
                descriptionFrame.setVisibility(View.VISIBLE);
                description.setExpandedText(item.comment);
            }
        }

        /**
         * Returns early when the layout has no hours frame. In that case hoursToday is never
         * touched either.
         */
        private void bindTodaySchedule() {
            if (hoursFrame == null) {
                return;
            }
            if (profile != null && profile.schedule != null && !profile.schedule.isEmpty()) {
                hoursFrame.setVisibility(View.VISIBLE);
                String v = profile.schedule.getTodaySchedule();
                // When a schedule exists but nothing is listed for today, "-" is shown so the row
                // does not appear blank.
                if (EmptyChecks.isEmptyString(v)) {
                    hoursToday.setText("-");
                } else {
                    hoursToday.setText(v);
                }
            } else {
                hoursFrame.setVisibility(View.GONE);
            }
        }

        // Counters above 10000 are shown rounded to thousands with a "K" suffix
        private void bindCounters(StreamItem item) {
            // The likes value drives the fb counter and commentsCount drives the ig counter, and
            // each is hidden when its value is zero.
            if (item.likes == 0 && item.commentsCount == 0) {
                influencerFbCounters.setVisibility(View.GONE);
                influencerIgCounters.setVisibility(View.GONE);
            } else {
                if (item.likes == 0) {
                    influencerFbCounters.setVisibility(View.GONE);
                } else {
                    influencerFbCounters.setVisibility(View.VISIBLE);
                    // Math.round on a float rounds halves up. So 12499 becomes 12.499, then "12K";
                    // 12500 becomes 12.5, then "13K"; and exactly 10000 is not above the limit and
                    // prints as "10000".
                    fbCount.setText(item.likes > 10000 ? Math.round(item.likes / 1000.0F) + "K" : String.valueOf(item.likes));
                }
                if (item.commentsCount == 0) {
                    influencerIgCounters.setVisibility(View.GONE);
                } else {
                    influencerIgCounters.setVisibility(View.VISIBLE);
                    igCount.setText(item.commentsCount > 10000 ? Math.round(item.commentsCount / 1000.0F) + "K" : String.valueOf(item.commentsCount));
                }
            }
        }

        /**
         * Builds the text "profession - interests - styles | sports". The styles part is added
         * only when subSubProfessions is non-empty, and the interests part only when
         * subSubProfessions or subProfessions is non-empty.
         */
        private void bindProfession() {
            String professionStr = "";
            if (userProfile.cachedProfile.profession != null) {
                Context context = itemView.getContext();
                professionStr = userProfile.cachedProfile.profession.getTitle(context);
                if (!EmptyChecks.isEmptyCollection(userProfile.cachedProfile.subSubProfessions)) {
                    var titles = BodybuildingStyle.titlesOf(userProfile.cachedProfile.subSubProfessions, context);
                    professionStr += " - " + Interest.titlesOf(userProfile.cachedProfile.subProfessions, context) + " - " + titles;
                } else if (!EmptyChecks.isEmptyCollection(userProfile.cachedProfile.subProfessions)) {
                    professionStr += " - " + Interest.titlesOf(userProfile.cachedProfile.subProfessions, context);
                }
            }
            // endRange marks where the colored prefix stops. It includes the " | " separator when
            // sports text follows.
            int endRange = professionStr.length();
            if (!EmptyChecks.isEmptyString(userProfile.appearance.sports)) {
                professionStr = professionStr + " | ";
                endRange = professionStr.length();
                professionStr = professionStr + userProfile.appearance.sports;
            }

            // Example: "Trainer" with sports "Running" gives "Trainer | Running" and endRange 10.
            // Characters 0 to 10 get the tint color, medium sans-serif and a normal style, and
            // "Running" is bold. With no profession but some sports, only " | " is colored. With
            // neither, endRange is 0 and plain empty text is set.
            if (endRange > 0) {
                var spString = TextHelper.spanRange(professionStr, 0, endRange,
                        new ForegroundColorSpan(iconTint), new TypefaceSpan("sans-serif-medium"), new StyleSpan(0));

                TextHelper.applySpans(spString, endRange, professionStr.length(), new StyleSpan(Typeface.BOLD));

                profession.setText(spString);
            } else {
                profession.setText(professionStr);
            }
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) profession.getLayoutParams();
            // The width follows the view's constraints instead of its text. It takes effect on
            // the next layout pass.
            lp.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;

            // Each contact button is shown only when its matching profile field is non-empty. Both
            // states are set every time because holders are recycled.
            if (EmptyChecks.isEmptyString(userProfile.cachedProfile.phone)) {
                proPhone.setVisibility(View.GONE);
            } else {
                proPhone.setVisibility(View.VISIBLE);
            }
            if (EmptyChecks.isEmptyString(userProfile.cachedProfile.email)) {
                proMail.setVisibility(View.GONE);
            } else {
                proMail.setVisibility(View.VISIBLE);
            }
            if (EmptyChecks.isEmptyString(userProfile.cachedProfile.websiteUrl)) {
                proWeb.setVisibility(View.GONE);
            } else {
                proWeb.setVisibility(View.VISIBLE);
            }
            if (EmptyChecks.isEmptyString(userProfile.cachedProfile.instagramUrl)) {
                proInstagram.setVisibility(View.GONE);
            } else {
                proInstagram.setVisibility(View.VISIBLE);
            }
            if (EmptyChecks.isEmptyString(userProfile.cachedProfile.facebookUrl)) {
                proFacebook.setVisibility(View.GONE);
            } else {
                proFacebook.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Uses the item's commentsShares value as the expandable sports text.
         */
        private void bindSports(StreamItem item) {
            if (EmptyChecks.isEmptyString(item.commentsShares)) {
                sportsFrame.setVisibility(View.GONE);
            } else {
                sportsFrame.setVisibility(View.VISIBLE);
                sports.setExpandedText(item.commentsShares);
            }
        }

        private void onHoursClick(View v) {
            showTodaySchedule();
        }

        private void onPhoneClick(View v) {
            callPhone();
        }

        /**
         * These five methods pass the contact taps on to composeListener. That listener is set in
         * the adapter constructor and is dereferenced without a check.
         */
        protected void openFacebook() {
            composeListener.openFacebookPage();
        }

        protected void openInstagram() {
            composeListener.openInstagramPage();
        }

        protected void openMail() {
            composeListener.openMailApp();
        }

        protected void callPhone() {
            composeListener.dialPhone();
        }

        protected void openWebsite() {
            composeListener.openWebsiteUrl();
        }

        /**
         * The profession line and the hours come from adapter-level data (userProfile and
         * profile), while the comment, counters and sports text come from the bound item.
         */
        @Override
        public void bindData(StreamItem item) {
            bindProfession();
            bindComment(item);
            bindCounters(item);
            bindSports(item);
            bindTodaySchedule();
        }
    }

    /**
     * Tapping the card reports the image view and the item that getItem3 finds for this holder at
     * tap time to itemListener.onImageClick.
     */
    public class NewsHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {
        private final ImageView image;
        private final TextView title;
        private final TextView date;
        private final CardView root;

        public NewsHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            date = itemView.findViewById(R.id.date);
            root = itemView.findViewById(R.id.root);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onImageClick(v, image, HomeStreamAdapter.this.getItem3(NewsHolder.this));
                }
            });

        }

        @Override
        public void bindData(StreamItem item) {
            if (EmptyChecks.isEmptyString(item.userAvatar)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(requestManager, item.userAvatar, image, true);
            }
            // The title is set only when the source is a News object. Otherwise the title view
            // keeps whatever text it already had.
            if (item.mSource instanceof News) {
                title.setText(((News) item.mSource).getTitle());
            }
            date.setText(item.date);

        }
    }

    /**
     * A ProfileEvent source shows its name and date. Any other source is cast to Service and shown
     * with an empty date, so a source of another type throws ClassCastException.
     */
    public class EventHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {
        private final ImageView image;
        private final TextView title;
        private final TextView date;
        private final CardView root;

        public EventHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            date = itemView.findViewById(R.id.date);
            root = itemView.findViewById(R.id.root);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onImageClick(v, image, HomeStreamAdapter.this.getItem3(EventHolder.this));
                }
            });
        }

        @Override
        public void bindData(StreamItem item) {
            if (EmptyChecks.isEmptyString(item.userAvatar)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(requestManager, item.userAvatar, image, true);
            }
            if (item.mSource instanceof ProfileEvent) {
                ProfileEvent event = (ProfileEvent) item.mSource;
                title.setText(event.name);
                date.setText(item.date);
            } else {
                Service s = (Service) item.mSource;
                title.setText(s.getTitle());
                date.setText("");
            }

        }
    }

    /**
     * Inflates its layout but binds nothing, so the row always shows the layout as it was
     * inflated.
     */
    public class PostsHolder extends RecyclerAdapterHelper.GenericViewHolder<StreamItem> {

        public PostsHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }

        @Override
        public void bindData(StreamItem item) {
        }
    }

    /**
     * Creates an empty Profile when none exists, so the schedule always has a place to be stored.
     * Only the row at adapter position 0 is rebound, and ProInfoHolder reads profile.schedule when
     * it is bound.
     */
    public void setSchedule(Hours schedule) {
        if (profile == null) {
            profile = new Profile();
        }
        profile.schedule = schedule;
        notifyItemChanged(0);
    }
}
