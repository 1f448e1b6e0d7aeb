/*
 * Lets the user write or change a rating for one item, with a star value, a comment and, when
 * enabled, detailed criteria. The launching screen passes its values as Intent extras, and
 * onCreate reads them, builds the tabs and starts a job that loads any existing rating. Job
 * results arrive as EventBus events and are matched by requestId. Submitting checks the input and
 * locks the star bar. If the item was already rated, the old rating is deleted first and the new
 * one is sent once the delete event arrives. A successful create returns the created activity as
 * the result and finishes the screen.
 */
package de.lorletec.ui.rate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import content.ContentType;
import content.ItemType;

import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.activity.RatingCriteria;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.ActivityJob;
import de.lorletec.core.jobs.activity.ActivityJobs;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.ActivityRateDetailBinding;
import de.lorletec.ui.base.BaseActivity2;
import de.lorletec.ui.base.BaseBindingActivity;
import de.lorletec.view.viewpager2.TabSelectedListener;

import useractivity.request.ActivityListRequest;
import useractivity.request.ActivityRequest;
import useractivity.request.ActivityUpdateRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.pagination.TabPagerAdapter;

import app.rating.RatingAdapter;

import app.paging.RecyclerAdapterHelper;

import search.DayTab;

import app.country.ThemeManager;

import app.util2.AppUtils;

/**
 * Ein umfangreiche Bewertung soll erstellt werden.
 */
public class RateDetailActivity extends BaseBindingActivity<ActivityRateDetailBinding> {

    /**
     * This key carries the starting star value into the screen and also carries the created
     * activity back out in the result Intent.
     */
    private static final String EXTRA_RATING = "EXTRA_RATING";
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_IS_RATED = "EXTRA_IS_RATED";
    private static final String EXTRA_ID = "EXTRA_ID";

    private static final String EXTRA_MODEL_TYPE = "EXTRA_MODEL_TYPE";
    private static final String EXTRA_MODEL_DETAILS = "EXTRA_MODEL_DETAILS";
    private static final String EXTRA_DETAILS_ENABLED = "EXTRA_DETAILS_ENABLED";

    /**
     * Request code passed to startActivityForResult by launch.
     */
    public static final int REQ_RATE_DETAIL = 0xd9;


    /**
     * Filled from outside through RateDetailPresenterSetter, and it must be set before applyTheme
     * dereferences it.
     */
    ThemeManager presenter;

    private ContentType modelType;
    private String activityId;

    private boolean rated;              // bereits bewertet
    private boolean showDetails;        // detaillierte bewertung anzeigen

    private boolean detailsEnabled;     // flag ob detaillierte bewertung möglich ist, oder nur einfach

    /**
     * Created only when detailsEnabled is true, so submitReview and sendRating read it only inside
     * detailsEnabled branches.
     */
    private RatingAdapter ratingAdapter;

    /**
     * Intent zum starten von Activity vorbereiten.
     *
     * @param activity      {@link Activity}
     * @param rating        rating
     * @param activityId    id der aktieität
     * @param title         name
     * @param isRated       has user rated that object already
     */
    public static void launch(Activity activity,
                              Float rating, String activityId, String title, Boolean isRated,
                              ContentType modelType, boolean showDetails, boolean detailsEnabled) {

        Intent i = new Intent(activity, RateDetailActivity.class);
        i.putExtra(EXTRA_RATING, rating);
        i.putExtra(EXTRA_ID, activityId);
        i.putExtra(EXTRA_TITLE, title);
        i.putExtra(EXTRA_IS_RATED, isRated);
        i.putExtra(EXTRA_MODEL_TYPE, modelType);
        i.putExtra(EXTRA_MODEL_DETAILS, showDetails);
        i.putExtra(EXTRA_DETAILS_ENABLED, detailsEnabled);
        activity.startActivityForResult(i, REQ_RATE_DETAIL);
    }

    @Override
    public String getScreenName() {
        return "Ratings Detail";
    }

    @Override
    protected ActivityRateDetailBinding inflateBinding(LayoutInflater inflater) {
        // The submit and IME listeners are attached here at inflation, before onCreate reads any
        // extras.
        binding = ActivityRateDetailBinding.inflate(inflater);
        binding.submit.setOnClickListener(this::onSubmitClicked);
        binding.comment.setOnEditorActionListener(this::onEditorAction);
        return binding;
    }

    @Override
    protected void applyTheme() {
        // Tinting is skipped completely when no theme is active, so the default styling stays.
        if (presenter.isThemed()) {
            presenter.applyPrimaryTint(binding.tabs, binding.submit);
            presenter.applyToActivity(this, binding.toolbar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.toolbar);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }

        Intent i = getIntent();
        float rating = i.getFloatExtra(EXTRA_RATING, 0F);
        String title = i.getStringExtra(EXTRA_TITLE);
        activityId = i.getStringExtra(EXTRA_ID);
        rated = i.getBooleanExtra(EXTRA_IS_RATED, false);
        showDetails = i.getBooleanExtra(EXTRA_MODEL_DETAILS, false);
        detailsEnabled = i.getBooleanExtra(EXTRA_DETAILS_ENABLED, false);

        // The content type is needed by the fetch, create and delete jobs to address the right
        // target.
        modelType = (ContentType) i.getSerializableExtra(EXTRA_MODEL_TYPE);

        bar.setTitle(title);
        bar.setSubtitle(R.string.ratings);

        // The star value from the launcher is shown at first; onGetActivitiesEvent may overwrite
        // it with the stored rating.
        binding.giveRate.setRating(rating);

        setupTabs();

        if (detailsEnabled) {
            // RecyclerView konfigurieren
            binding.ratingsList.setHasFixedSize(true);
            binding.ratingsList.setNestedScrollingEnabled(false);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            // The adapter starts with null data and is filled later by applyRatingValues once the
            // existing rating has loaded.
            ratingAdapter = new RatingAdapter(this, null, R.layout.activity_rate_details_rating_item);
            new RecyclerAdapterHelper<>(binding.ratingsList, ratingAdapter, false, true, layoutManager);
        }

        // bereits vorhandene bewertung laden
        fetchUserActivity();
    }

    private void setupTabs() {
        // This ViewPager is never added to the layout here; it only supplies tab entries to
        // binding.tabs, while tab selection switches the simpleRate and detailRate views directly.
        ViewPager viewPager = new ViewPager(this);

        ArrayList<DayTab> tabs = new ArrayList<>();
        tabs.add(new DayTab(getString(R.string.simple_rating)));

        // With details disabled there is a single tab, so the tab bar is hidden.
        if (detailsEnabled) {
            tabs.add(new DayTab(getString(R.string.detailed_rating)));
        } else {
            binding.tabs.setVisibility(View.GONE);
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(viewPager);
        binding.tabs.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the simple form; any other position hides the keyboard and
                // shows the criteria list.
                if (tab.getPosition() == 0) {
                    binding.simpleRate.setVisibility(View.VISIBLE);
                    binding.detailRate.setVisibility(View.GONE);
                } else {
                    AppUtils.hideKeyboard(RateDetailActivity.this);
                    binding.simpleRate.setVisibility(View.GONE);
                    binding.detailRate.setVisibility(View.VISIBLE);
                }
            }
        });
        // The detailed tab is preselected when requested; if only one tab exists, ViewPager clamps
        // the index to 0.
        if (showDetails) {
            viewPager.setCurrentItem(1);
        }
    }


    private void onSubmitClicked(View view) {
        submitReview();
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return handleImeDone(actionId);
    }

    private void fetchUserActivity() {
        // Asks for at most one RATE item for this id and content type, with only the text, number
        // and detailed-number fields.
        runJob(ActivityJobs.forEvent(requestId)
                .targetType(modelType)
                .itemType(ItemType.RATE)
                .selectKey(activityId)
                .limit(1)
                .fields("body_str,body_num,body_num_detailed").build());
    }

    private boolean handleImeDone(int actionId) {
        // Only the send action submits and consumes the event; any other action returns false, so
        // default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            submitReview();
            return true;
        }
        return false;
    }

    private void submitReview() {
        hideKeyboardForActivity();

        // The raw comment must be at least 10 characters, and spaces count, so "Great" (5) is
        // rejected with a long toast.
        if (binding.comment.getText().toString().length() < 10) {
            Toast.makeText(this, R.string.your_review_must_be, Toast.LENGTH_LONG).show();
            return;
        }

        if (detailsEnabled) {
            RatingCriteria rc = ratingAdapter.collectRatings();
            final int currentTab = binding.tabs.getSelectedTabPosition();

            if (currentTab == 1 && (rc.isComplete() || rc.recommendation == 0 || rc.impression == 0 || rc.price == 0 || rc.accessibility == 0 || rc.personal == 0 || rc.cleanliness == 0 || rc.atmosphere == 0)) {
                Toast.makeText(this, R.string.please_select_ratings_all, Toast.LENGTH_SHORT).show();
                return;
            }

            // A star value of 0 is rejected here only in the details-enabled path.
            if (rc.isComplete() && binding.giveRate.getRating() == 0F) {
                Toast.makeText(this, R.string.please_rate, Toast.LENGTH_SHORT).show();
                return;
            }
        }


        // Locks the star bar while the request runs; onCreateActivityEvent unlocks it again on an
        // error.
        binding.giveRate.setIsIndicator(true);

        // An existing rating is deleted first, and sendRating follows from onDeleteActivityEvent
        // after the delete succeeds, so create never runs before delete.
        if (rated) {
            runJob(DeleteActivityJob.createBuilder(requestId).
                    setTargetType(modelType).setActivityType(ItemType.RATE)
                    .setTag(activityId).build());
            return;
        }

        sendRating();
    }

    /**
     * We have no checks of ratings, that function is just send request to backend
     */
    private void sendRating() {

        // The star value and comment text are always sent; which constructor is used depends on
        // detailsEnabled and on the criteria collected from the adapter.
        ActivityApi.RatePostBody body;

        if (detailsEnabled) {
            if (ratingAdapter.collectRatings().isComplete()) {
                body = new ActivityApi.RatePostBody(binding.giveRate.getRating(), binding.comment.getText().toString());
            } else {
                RatingCriteria ratings = ratingAdapter.collectRatings();
                body = new ActivityApi.RatePostBody(binding.giveRate.getRating(), binding.comment.getText().toString(), ratings);
            }
        } else {
            body = new ActivityApi.RatePostBody(binding.giveRate.getRating(), binding.comment.getText().toString(), null);
        }

        // The create result comes back as an ActivityRequest in onCreateActivityEvent, tagged with
        // the same requestId.
        runJob(new ActivityJob(modelType, activityId, ItemType.RATE, body, requestId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(ActivityListRequest event) { // wir bekommen nur 1 item zurück
        // Events tagged for other requests are ignored, because every subscriber receives every
        // posted event.
        if (BaseActivity2.isMismatch(event, requestId)) {
            return;
        }

        // The comment field is enabled after any matching response, whether it succeeded or
        // failed.
        binding.comment.setEnabled(true);

        if (!showErrorResult(event) && event.value2 != null) {

            List<UserActivity> result = event.value2;
            // An empty list means no earlier rating exists, so the form keeps the values from the
            // launcher.
            UserActivity ratedActivity = result.isEmpty() ? null : result.get(0);

            if (ratedActivity == null) {
                return;
            }

            binding.comment.setText(ratedActivity.getBody());
            binding.giveRate.setRating(ratedActivity.getBodyNum());


            if (detailsEnabled) {
                // Stored criteria values are pushed into the adapter, but only when the criteria
                // list exists.
                ratingAdapter.applyRatingValues(ratedActivity.bodyNumDetailed, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(ActivityRequest event) {
        if (BaseActivity2.isMismatch(event, requestId)) {
            return;
        }

        // Progress is hidden before the error check, so it disappears on success and on failure
        // alike.
        hideProgress();

        if (showErrorResult(event)) {
            binding.giveRate.setIsIndicator(false);
            return;
        }

        // A creation time later than the device clock is replaced with the current time before it
        // is returned.
        if (event.value2.getCreated() != null &&
                event.value2.getCreated().after(new Date())) {
            event.value2.setCreated(new Date());
        }

        // The caller receives the created activity under EXTRA_RATING together with RESULT_OK, and
        // the screen then closes.
        Intent data = new Intent();
        data.putExtra(EXTRA_RATING, event.value2);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteActivityEvent(ActivityUpdateRequest event) {
        // Stops when handleResult reports that it dealt with the event; otherwise the delete went
        // through and the new rating is posted.
        if (handleResult(event, requestId)) {
            return;
        }
        //das alte Rating wurde geloescht, senden des neuen Ratings
        sendRating();
    }

}
