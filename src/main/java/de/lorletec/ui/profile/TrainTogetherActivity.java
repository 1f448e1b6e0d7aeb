/*
 * Shows one profile as a possible training partner and lets the user act on it, in one of two
 * modes chosen by intent extras. Opened from search, it reads a Pager of results from the shared
 * JobStore by key, pages through them with left and right buttons, requests further pages through
 * the pager's loader and writes the pager back under the same key on leaving. Opened for an
 * invitation, it shows a single wrapped Profile with accept and decline buttons. bindProfile
 * redraws every view for the current profile and runs again on each page change. Job answers
 * arrive as event bus events filtered by checkContext, and an invitation answer goes back to the
 * caller through setResult.
 */
package de.lorletec.ui.profile;

import static app.util2.EmptyChecks.isEmptyCollection;
import static app.util2.EmptyChecks.isEmptyString;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.feed.ImageUrls;
import app.intents.IntentLauncher;
import app.jobcache.JobStore;
import app.jobcache.Pager;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;
import app.profile2.TrainTogetherDialogListener;
import app.query.ProfileSearchRequest;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import app.util2.AppUtils;
import app.util2.TextHelper;
import app.util2.ViewOutlineHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.aiFitness.R;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.ActivityTrainingPartnerBinding;
import de.lorletec.ui.base.BaseBindingActivity2;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.search.SearchResultModel;

import java.util.Date;
import java.util.List;

import layout.Dimensions;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.Period;

public class TrainTogetherActivity extends BaseBindingActivity2<ActivityTrainingPartnerBinding> {

    @Override
    public String getScreenName() {
        return "Training partners";
    }

    /**
     * Carries the search Pager between this screen and the one that launched it. onCreate reads it
     * under sharedStorageKey, and cacheSearchResults writes it back under the same key.
     */
    JobStore resultCache;

    private Profile profile;

    /**
     * Stays null when the screen is opened with EXTRA_ITEM; updatePagingButtons then hides both
     * arrows.
     */
    private Pager<SearchResultModel> searchResults;

    /**
     * Size of the thumbnail the caller already showed. With the caller's image source it serves as
     * a placeholder while the full photo loads. It may be null, which skips the placeholder.
     */
    private Dimensions thumbSize;

    private String sharedStorageKey;

    /**
     * Only passed back in the result intent of an invitation answer.
     */
    private String sourceId;
    /**
     * Decides what the two action buttons mean: accept and decline in invitation mode, open
     * profile and the train2gether state otherwise.
     */
    private boolean invitationMode;

    private ColorStateList greenColor;
    private ColorStateList redColor;
    private ColorStateList greyColor;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String src = null;
        Intent intent = getIntent();
        // EXTRA_ITEM wins over EXTRA_SHARED_STORAGE_KEY. With neither extra, profile stays null
        // and the null check below finishes the screen.
        if (intent.hasExtra("EXTRA_ITEM")) {
            // we start this activity from non-search view
            profile = (Profile) Parcels.unwrap(intent.getParcelableExtra("EXTRA_ITEM"));
            src = intent.getStringExtra("EXTRA_AVATAR");
        } else if (intent.hasExtra("EXTRA_SHARED_STORAGE_KEY")) {
            // we start this activity from search
            sharedStorageKey = intent.getStringExtra("EXTRA_SHARED_STORAGE_KEY");
            searchResults = (Pager<SearchResultModel>) resultCache.takeValue(sharedStorageKey);
            if (searchResults == null) {
                finish();
                return;
            }
            // The first profile shown is the pager's current item. Its image source is reused as
            // the thumbnail.
            SearchResultModel result = searchResults.current();
            if (result == null) {
                finish();
                return;
            }
            src = result.imgSrc;
            profile = (Profile) result.source;
        }
        // Read in both modes. startInvitation does not set it, so there it is null.
        thumbSize = intent.getParcelableExtra("EXTRA_THUMB_SIZE");
        if (profile == null) {
            finish();
            return;
        }
        invitationMode = intent.getBooleanExtra("EXTRA_MODE_INVITATION", false);
        sourceId = intent.getStringExtra("EXTRA_SOURCE_ID");

        redColor = ContextCompat.getColorStateList(this, R.color.red_notification);
        greenColor = ContextCompat.getColorStateList(this, R.color.green);
        greyColor = ContextCompat.getColorStateList(this, R.color.grey_700);

        // Both calls use binding, which inflateBinding has set up by the time the base onCreate
        // returns.
        applyButtonInsets();
        bindProfile(src);
    }

    /**
     * Receives a page of profiles requested by showNext. When checkContext returns true, the event
     * is skipped. The list is converted on the posting thread, and only the append to the pager
     * runs on the UI thread.
     */
    @Subscribe
    public void onGetProfilesEvent(ProfileSearchRequest event) {
        //first check if event's receiver is me
        if (event.checkContext(this, sharedStorageKey))
            return;

        final List<SearchResultModel> results = SearchResultModel.buildListProfile((List) event.value2, thumbSize);

        runOnUiThread(() -> {
            appendResults(results);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button keeps the pager in the store just like the back button does.
        if (item.getItemId() == android.R.id.home) {
            cacheSearchResults();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, which only starts finishing the activity, so the fields it reads are
        // still set.
        cacheSearchResults();
    }

    private void cacheSearchResults() {
        // Skipped in invitation mode and when the screen was not opened from search, since there
        // is no pager to hand back.
        if (!invitationMode && !isEmptyString(sharedStorageKey) && searchResults != null) {
            resultCache.putValue(sharedStorageKey, searchResults);
        }
    }

    /**
     * Called from onCreate and on every paging step. Each optional view is therefore set
     * explicitly to visible or gone, so no content from the previous profile stays on screen.
     */
    private void bindProfile(String src) {
        updatePagingButtons();

        String username = profile.getUsername();
        int age = -1;
        if (profile.getBirthdate() != null) {
            // Joda Period counts whole years between birthdate and now. A birthdate 33 years and
            // 364 days ago gives 33, shown as the username followed by ", 33". Without a birthdate
            // the name stays bare.
            Period period = new Period(profile.getBirthdate().getTime(), new Date().getTime());
            age = period.getYears();

            username += ", " + age;
        }
        binding.username.setText(username);

        // Requests an image as wide as the screen minus 32 dp. If 32 dp come to 96 px on a 1080 px
        // screen, the URL asks for 984 px.
        int width = AppUtils.getScreenWidth(this) - AppUtils.dpToPixelsFromContext(this, 32);
        String origSrc = ImageUrls.buildUrl(profile.getMedia(), profile.getId(), width);

        RequestBuilder<Drawable> request = Glide.with(this).load(origSrc);
        // The thumbnail needs both a source and a size. It loads at exactly thumbSize and without
        // transformation, and it shows until origSrc has loaded.
        if (!isEmptyString(src) && thumbSize != null) {
            request.thumbnail(Glide.with(this).load(src)
                    .dontTransform()
                    .override(thumbSize.width, thumbSize.height));
        }
        request.into(binding.photo);

        BaseTitleMediaModel poi = profile.getPoi();
        if (poi == null) {
            binding.poi.setVisibility(View.GONE);
        } else {
            binding.poi.setVisibility(View.VISIBLE);
            binding.poi.setText(poi.getTitle());
        }

        // With no train2gether data, both the description and the tags are hidden.
        if (profile.train2gether == null) {
            binding.tags.setVisibility(View.GONE);
            binding.descr.setVisibility(View.GONE);
        } else {
            if (isEmptyString(profile.train2gether.short_text)) {
                binding.descr.setVisibility(View.GONE);
            } else {
                binding.descr.setVisibility(View.VISIBLE);
                binding.descr.setText(profile.train2gether.short_text);
            }
            // Sports come first, then preferences, each prefixed with "#". With favorite_sports
            // [running, yoga] and preferences [morning], the text is "#running #yoga #morning".
            // With only preferences [morning], the check on the empty tags gives "#morning".
            String tags = "";
            if (isEmptyCollection(profile.train2gether.favorite_sports)
                    && isEmptyCollection(profile.train2gether.preferences)) {
                binding.tags.setVisibility(View.GONE);
            } else {
                binding.tags.setVisibility(View.VISIBLE);
                if (!isEmptyCollection(profile.train2gether.favorite_sports))
                    tags = "#" + TextHelper.join(" #", profile.train2gether.favorite_sports);
                if (!isEmptyCollection(profile.train2gether.preferences))
                    tags += (isEmptyString(tags) ? "#" : " #") + TextHelper.join(" #", profile.train2gether.preferences);
                binding.tags.setText(tags);
            }
        }

        // In invitation mode, openProfile is relabelled as accept with a green check and
        // train2gether as decline in red. Outside it, train2gether is disabled and a page type 3
        // job is sent for this profile; onTrainTogetherEvent later sets the button's state.
        if (invitationMode) {
            final String acceptTrainTogether = getString(R.string.accept);
            binding.openProfile.setText(acceptTrainTogether);
            binding.openProfile.setIconResource(R.drawable.ic_check_24);
            binding.openProfile.setIconTint(greenColor);


            final String declineTogether = getString(R.string.decline);
            binding.train2gether.setText(declineTogether);
            binding.train2gether.setIconResource(R.drawable.ic_close);
            binding.train2gether.setEnabled(true);
            binding.train2gether.setBackgroundColor(Color.WHITE);
            binding.train2gether.setIconTint(redColor);
        } else {
            sendCancel();
        }
    }

    private void applyButtonInsets() {
        // rx is 2 dp in pixels. Both buttons get the same outline built from multiples of it.
        int rx = AppUtils.dpToPixelsFromContext(this, 2);
        ViewOutlineHelper.applyOutline(binding.openProfile, rx, 0, rx, -2 * rx, 6 * rx, 0.6f);
        ViewOutlineHelper.applyOutline(binding.train2gether, rx, 0, rx, -2 * rx, 6 * rx, 0.6f);
    }

    /**
     * Handles answers to jobs sent with requestId, on the main thread. Type 2 answers an accept or
     * decline: the returned status becomes the action of the result intent, with sourceId
     * attached. The screen closes even without an answer body, in which case no result is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrainTogetherEvent(TrainTogetherJob.TrainTogetherRequest event) {
        if (event.checkContext(this, requestId))
            return;

        if (event.requestType == 2) {
            if (event.value2 != null && event.value2.trainTogether != null) {
                Intent data = new Intent(event.value2.trainTogether.status);
                data.putExtra("EXTRA_SOURCE_ID", sourceId);
                setResult(RESULT_OK, data);
            }
            finish();
            return;
        } else if (event.requestType == 3) {
            // Type 3 sets the state of the train2gether button. An accepted status gives green and
            // disabled, any other status gives red and disabled. With no answer body both flags
            // stay false, which leaves it grey and enabled.
            boolean canceled = false;
            boolean declined = false;
            if (event.value2 != null && event.value2.trainTogether != null) {
                canceled = event.value2.trainTogether.isAccepted();
                declined = !canceled;
            }
            if (canceled) {
                binding.train2gether.setTextColor(greenColor);
                binding.train2gether.setIconTint(greenColor);
                binding.train2gether.setEnabled(false);
            } else if (declined) {
                binding.train2gether.setTextColor(redColor);
                binding.train2gether.setIconTint(redColor);
                binding.train2gether.setEnabled(false);
            } else {
                binding.train2gether.setTextColor(greyColor);
                binding.train2gether.setIconTint(greyColor);
                binding.train2gether.setEnabled(true);
            }
        }
    }

    /**
     * Each arrow shows only while the pager can still move in its direction.
     */
    private void updatePagingButtons() {
        if (searchResults == null) {
            binding.left.setVisibility(View.GONE);
            binding.right.setVisibility(View.GONE);
            return;
        }

        if (searchResults.hasPrevious()) {
            binding.left.setVisibility(View.VISIBLE);
        } else {
            binding.left.setVisibility(View.GONE);
        }
        if (searchResults.hasNext()) {
            binding.right.setVisibility(View.VISIBLE);
        } else {
            binding.right.setVisibility(View.GONE);
        }
    }

    @Override
    protected ActivityTrainingPartnerBinding inflateBinding(LayoutInflater inflater) {
        // Assigns the binding and toolbar fields used by the rest of the class. The openProfile
        // button always routes to onAcceptClick and train2gether to onDeclineClick; the mode check
        // happens inside those paths.
        binding = ActivityTrainingPartnerBinding.inflate(inflater);
        toolbar = binding.toolbar;
        binding.left.setOnClickListener(this::onPreviousClick);
        binding.right.setOnClickListener(this::onNextClick);
        binding.openProfile.setOnClickListener(this::onAcceptClick);
        binding.train2gether.setOnClickListener(this::onDeclineClick);
        return binding;
    }

    @Override
    protected ViewGroup getContentGroup() {
        return binding.getRoot();
    }

    private void appendResults(List<SearchResultModel> results) {
        if (isFinishing()) {
            return;
        }
        // Clears the loading flag that showNext set, even when the page turns out empty.
        searchResults.isDone = false;
        // we dont have more results than before
        if (isEmptyCollection(results)) {
            searchResults.hasMore = false;
            return;
        }
        // fewer results than a full page: nothing more to come
        if (results.size() < searchResults.pageSize) {
            searchResults.hasMore = false;
        }
        searchResults.items.addAll(results);
    }

    private void onPreviousClick(View view) {
        showPrevious();
    }

    private void onNextClick(View view) {
        showNext();
    }

    private void onAcceptClick(View view) {
        acceptInvitation();
    }

    private void onDeclineClick(View view) {
        showDeclineWarning();
    }

    private void sendDecline() {
        // The button turns red and disabled at once, before any answer arrives.
        binding.train2gether.setEnabled(false);
        binding.train2gether.setTextColor(redColor);
        binding.train2gether.setIconTint(redColor);

        // In invitation mode this runs a page type 2 job named "decline", matching
        // acceptInvitation's "accept". Otherwise a page type 1 job is submitted for the profile.
        if (invitationMode) {
            runJob(TrainTogetherJob.createParams(requestId)
                    .setPageType(2)
                    .setSearchName("decline")
                    .setTag(profile.getId())
                    .build());
        } else {
            submitJob(TrainTogetherJob.createParams(requestId)
                    .setPageType(1)
                    .setTag(profile.getId())
                    .build());
        }
    }

    private void sendCancel() {
        binding.train2gether.setEnabled(false);
        postJobEvent(requestId);
        submitJob(TrainTogetherJob.createParams(requestId)
                .setPageType(3)
                .setTag(profile.getId())
                .build());
    }

    private void showPrevious() {
        // Moving back never requests pages. bindProfile refreshes the arrows for the new position.
        SearchResultModel result = searchResults.previous();
        if (result != null) {
            profile = (Profile) result.source;
            bindProfile(result.imgSrc);
        }
    }

    private void acceptInvitation() {
        // In invitation mode the button is disabled until the type 2 answer closes the screen.
        // Outside it, the same button opens the full profile together with the stored user id.
        if (invitationMode) {
            binding.openProfile.setEnabled(false);
            runJob(TrainTogetherJob.createParams(requestId)
                    .setPageType(2)
                    .setSearchName("accept")
                    .setTag(profile.getId())
                    .build());
        } else {
            BaseProfileActivity.openProfile(this, profile, prefs.getUserId());
        }
    }

    private void showNext() {
        SearchResultModel result = searchResults.next();
        if (result != null) {
            profile = (Profile) result.source;
            bindProfile(result.imgSrc);
            // When the pager asks for more, isDone marks the load as pending until appendResults
            // clears it. totalCount is pre-incremented and used as the page number, so a
            // totalCount of 1 requests page 2 and leaves totalCount at 2.
            if (searchResults.shouldPrefetch()) {
                searchResults.isDone = true;
                submitJob(searchResults.loader.setPage(++searchResults.totalCount).build());
            }
        }
        // Also runs when next returns null, so the arrows match the pager in every case.
        updatePagingButtons();
    }

    private void showDeclineWarning() {
        String username = profile.getUsername();
        // The username is set in bold inside the localized warning text. Decline is only sent
        // after confirmation through TrainTogetherDialogListener.
        SpannableStringBuilder text = TextHelper.formatLocale(
                getString(R.string.train2gether_warning_text),
                TextHelper.boldText(username));

        ConfirmationDialogFragment.showAlertDialog(this, getString(R.string.train2gether_warning), text, getString(R.string.ok), getString(R.string.cancel),
                new TrainTogetherDialogListener(this), null);
    }

    // Opens the screen for paging through search results handed over via the shared storage
    public static ActivityResultLauncher<Intent> startFromSearch(ActivityResultCaller caller, Dimensions thumbSize, JobStore storage,
            String storageKey, Pager<SearchResultModel> results, ActivityResultCallback<ActivityResult> callback) {
        Intent intent = IntentLauncher.createIntent(caller, TrainTogetherActivity.class);
        intent.putExtra("EXTRA_SHARED_STORAGE_KEY", storageKey).putExtra("EXTRA_THUMB_SIZE", thumbSize);
        // The pager is stored before launch so that onCreate finds it under storageKey. Request
        // code 254 is the same one used by startInvitation.
        storage.putValue(storageKey, results);
        return IntentLauncher.launchIntentForResult(caller, intent, 254, callback);
    }

    // Opens the screen to answer a training invitation of the given profile
    public static void startInvitation(ActivityResultCaller caller, String sourceId, Profile profile,
            ActivityResultCallback<ActivityResult> callback) {
        Intent intent = IntentLauncher.createIntent(caller, TrainTogetherActivity.class);
        // onCreate unwraps this with Parcels.unwrap.
        intent.putExtra("EXTRA_ITEM", Parcels.wrap(profile));
        intent.putExtra("EXTRA_SOURCE_ID", sourceId);
        intent.putExtra("EXTRA_MODE_INVITATION", true);
        // No thumbnail size is passed, so the photo loads without a placeholder.
        IntentLauncher.launchIntentForResult(caller, intent, 254, callback);
    }

    /**
     * Gives code outside this class a way to call the private sendDecline.
     */
    public static void sendDeclineFor(TrainTogetherActivity act) {
        act.sendDecline();
    }
}
