/*
 * A screen that lists the comments on one target, whose id and ContentType come from the launch
 * intent, with paging, pull-to-refresh, posting and deleting. Requests go out as jobs on
 * jobManager tagged with requestId. Results come back as EventBus events on the main thread:
 * ActivityListRequest for pages, ActivityRequest for a new comment and ActivityUpdateRequest for a
 * deletion. activities is the list the adapter shows and the list that click positions index into.
 * It is returned to the caller as EXTRA_COMMENTS when the user leaves by back or by up.
 */
package de.lorletec.ui.comments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.country.ThemeManager;
import app.pagination.EndlessScrollListener;
import app.payload.SortOption;
import app.util2.AppUtils;
import app.util2.EmptyChecks;

import content.ContentType;
import content.ItemType;

import de.aiFitness.R;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.activity.ActivityJob;
import de.lorletec.core.jobs.activity.ActivityJobs;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.model.References;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.databinding.ActivityCommentsBinding;
import de.lorletec.ui.base.BindingActivity;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.view.CommentEditText;

import useractivity.request.ActivityListRequest;
import useractivity.request.ActivityRequest;
import useractivity.request.ActivityUpdateRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import com.birbit.android.jobqueue.JobManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * Show the comments of an activity
 * 
 */
public class CommentsActivity extends BindingActivity<ActivityCommentsBinding> implements CommentsAdapter.ActionListener {

	
	ThemeManager toolbarHelper;
	/**
	 * Not assigned in this class; it must be set before onCreate reaches setupViews, which queues
	 * the first page.
	 */
	JobManager jobManager;

    private String targetId;
    private ContentType targetType;

	/**
	 * Stamped onto newly posted comments before they are inserted.
	 */
	private String currentUserId;
	private CommentsAdapter adapter;
	private LinearLayoutManager layoutManager;

    /**
     * One random id per screen. Only ActivityListRequest replies carrying this id are applied.
     */
    private String requestId = UUID.randomUUID().toString();

	/**
	 * The first reply replaces this list with the reply's own list; later pages are appended
	 * without duplicates.
	 */
	private List<UserActivity> activities = new ArrayList<>();

	/**
	 * Stops overlapping page requests. It is cleared when a matching reply arrives, with or without data.
	 */
	private boolean loading;
	/**
	 * The comment confirmed for deletion, read when the delete reply arrives; a second
	 * confirmation before that reply replaces it.
	 */
	private UserActivity selectedActivity;


	private void setupViews() {
		layoutManager = new LinearLayoutManager(this);
		// Keeps the scroll place of any existing layout manager across re-setup; the position is 0
		// when the list has none yet.
		int pos = binding.commentsList.getLayoutManager() != null ? ((LinearLayoutManager)binding.commentsList.getLayoutManager()).findFirstVisibleItemPosition() : 0;
		binding.commentsList.setLayoutManager(layoutManager);
		binding.commentsList.scrollToPosition(pos);
		binding.commentsList.setItemAnimator(new DefaultItemAnimator());
		binding.commentsList.setAdapter(adapter = new CommentsAdapter(this, this));
		// The threshold of 30 matches limit(30) in loadComments, so each page the listener asks
		// for is one full request.
		binding.commentsList.addOnScrollListener(new EndlessScrollListener(layoutManager, 30) {
            @Override
            public void loadNextPage(int pageNumber) {
                loadComments(pageNumber);
            }
        });
		binding.commentsSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Clearing first makes the reply take the replace branch in onGetActivitiesEvent,
				// so stale items drop out.
				activities.clear();
				loadComments(1);
			}
		});
        // The comment box is hidden for guests and for users below the age limit.
        boolean allowComment = isLoggedIn() && !isBelowAgeLimit();
        if(!allowComment) {
            binding.commentEt.setVisibility(View.GONE);
        } else {
            binding.commentEt.setOnSendClickListener(new CommentEditText.SendListener() {
                @Override
                public void onSend(String message) {
                    if(notifyNotAuthenticated()) {
                        jobManager.addJobInBackground(new ActivityJob(new ActivityApi.ActivityRequest(targetType, targetId, ItemType.COMMENT, new ActivityApi.ActivityPostBody(message)), requestId));
                        // The input is cleared as soon as the job is queued, before any reply
                        // arrives.
                        binding.commentEt.getText().clear();
                        AppUtils.hideSoftInput(CommentsActivity.this, binding.commentEt);
                        binding.commentEt.clearFocus();
                    }
                }
            });
        }
        // The progress shown here is inline, because onCreate set useInlineProgress before calling
        // setupViews.
        loadComments(1);
        showLoading();
	}

	private void loadComments(int page) {
		// Calls made while a page is in flight are dropped, not queued. For example, a refresh
		// during loading clears activities but its loadComments(1) is ignored, and the pending
		// reply then fills the empty list.
		if(!loading) {
			loading = true;
			// Newest first, 30 items per page, the same size the scroll listener assumes.
			jobManager.addJobInBackground(ActivityJobs.forEvent(requestId).selectKey(targetId).targetType(targetType).itemType(ItemType.COMMENTS).sortBy(SortOption.CREATED_DESC.getSort()).with("owner", true).page(page).limit(30).build());
		}
	}

    private void returnResult() {
    	Intent data = new Intent();
    	// The cast requires activities to be an ArrayList at runtime, which also applies after it
    	// has been replaced by a reply's list.
    	data.putParcelableArrayListExtra("EXTRA_COMMENTS", (ArrayList) activities);
        setResult(RESULT_OK, data);
    }
    
	public static void launch(Activity activity, String targetId, ContentType targetType) {
		Intent i = new Intent(activity, CommentsActivity.class);
		i.putExtra("INTENT_TARGET_ID", targetId);
		i.putExtra("INTENT_TARGET_TYPE", targetType);
		// Request code 225; the caller reads EXTRA_COMMENTS in its result handling.
		activity.startActivityForResult(i, 225);
	}
	
	@Override
	public String getScreenName() {
		return "Comments list";
	}
	
	@Override
	protected void applyTheme() {
        if (toolbarHelper.isThemed()) {
            toolbarHelper.applyToActivity(this, binding.toolbar);
        }
	}
	
	@Override
	protected ViewGroup getContentGroup() {
		return binding.layout;
	}
	
	@Override
	public void onBackPressed() {
		// The result must be set before super.onBackPressed finishes the activity.
		returnResult();
		super.onBackPressed();
	}

    @Override
    protected ActivityCommentsBinding inflateBinding(LayoutInflater layoutInflater) {
        binding = ActivityCommentsBinding.inflate(layoutInflater);
        // Assigned here so that BindingActivity's inline progress has a view to show.
        progressBar = binding.progressBar;
        return binding;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

		// Must be set before setupViews, whose showLoading otherwise falls to the dialog flag.
		useInlineProgress = true;

        targetId = getIntent().getStringExtra("INTENT_TARGET_ID");
        targetType = (ContentType) getIntent().getSerializableExtra("INTENT_TARGET_TYPE");

        currentUserId = getUserSettingsValue().getUserId();

		setupViews();
	}

    /**
     * New activity has been created
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(ActivityRequest event) {
        // Every create reply hides progress, whatever its request id.
        showProgress(false);
        showErrorFrom(event);
        if(event.value2 != null) {
            // The new comment gets references carrying the current user's id, goes to the top, and
            // the list scrolls there.
            event.value2.setReferences(new References(currentUserId));
            adapter.insertItem(event.value2);
            layoutManager.scrollToPosition(0);
        }
    }

	/**
	 * Activity has been deleted
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDeleteActivityEvent(ActivityUpdateRequest event) {
		showProgress(false);
		showErrorFrom(event);
		// Only comment deletions remove a row, and the row removed is the last confirmed
		// selectedActivity.
		if(event.payload == ItemType.COMMENT) {
			adapter.removeItem(selectedActivity);
		}
	}

	/**
	 * Event arrived for a activity list we requested
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActivitiesEvent(ActivityListRequest event) {
        // Replies with a null, empty or foreign event id belong to other screens and are ignored.
        if(!EmptyChecks.isEmptyString(event.eventId) && event.eventId.equals(requestId)) {
            hideLoading();
            showErrorFrom(event);
            if(event.value2 != null && adapter != null) {
                // When appending, duplicates are skipped by equals. For example, 30 held items
                // plus a page of 30 with 2 already present gives 58.
                if (!activities.isEmpty()) {
                    for (UserActivity act : event.value2) {
                        if (!activities.contains(act)) {
                            activities.add(act);
                        }
                    }
                } else {
                    activities = event.value2;
                }
                adapter.setItems(activities);
            }
            // The flag is cleared even when the reply carries no data, so the next scroll or
            // refresh can retry.
            loading = false;
            binding.commentsSrl.setRefreshing(false);
        }
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if(id == android.R.id.home) {
			// Up sets the result and finishes directly; super still runs afterwards.
			returnResult();
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDeleteClick(final int position) {
		ConfirmationDialogFragment.showConfirmationFragment(getSupportFragmentManager(), R.string.delete_comment_confirmation, new ConfirmationDialogFragment.ConfirmationCallback() {
			@Override
			public void onPositive() {
				// The item is looked up at confirmation time, not when the dialog opened, so it
				// depends on the list at that moment.
				selectedActivity = activities.get(position);
				jobManager.addJobInBackground(new DeleteActivityJob(new ActivityApi.ActivityRequest(ContentType.ACTIVITY, selectedActivity.getId()), requestId));
			}
		});
	}

	@Override
	public void onItemClick(int position) {
		if(notifyNotAuthenticated()) {
			UserActivity activity = activities.get(position);
			Profile owner = activity.getSafeReferences().getOwner();
			// A profile opens only when the comment has an owner reference.
			if (owner != null) {
				BaseProfileActivity.openProfile(this, owner, getUserSettingsValue().getUserId());
			}
		}
	}
}
