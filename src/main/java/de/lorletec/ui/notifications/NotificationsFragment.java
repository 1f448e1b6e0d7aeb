/*
 * Shows the user's notifications in a paged, swipeable list and turns row actions into
 * GetNotificationsJob runs whose type picks the operation: 0 loads a page, 1 marks one row read, 2
 * deletes one, 3 marks all read up to a timestamp. onViewCreated wires the adapter, pager, swipe
 * helper, cache key and last sync time, then loads page 1. Page loads and the mark-all reply come
 * back over EventBus on the main thread, after handleResult has checked them. Clicks open a detail
 * screen, a profile, the gallery, a deep link or the update flow, depending on the notification.
 */
package de.lorletec.ui.notifications;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import de.aiFitness.R;
import de.lorletec.api.job.NotificationReadEvent;
import de.lorletec.core.jobs.activity.GetNotificationsJob;
import de.lorletec.core.jobs.activity.ReportJob;
import de.lorletec.databinding.FragmentNotificationsBinding;
import de.lorletec.ui.base.BaseBindingFragment;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.image.ImageResults;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;

import app.deeplink2.NotificationHandler;

import org.greenrobot.eventbus.Subscribe;

import app.feed.NotificationStore;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import app.eventindex.AppNavigator;

import notifications.NotificationModel;

import org.greenrobot.eventbus.ThreadMode;

import app.paging.RecyclerAdapterHelper;

import popup.ActionPopup;

import app.nav.PreferenceStore;

import useractivity.request.ActivityCountRequest;

import androidx.activity.result.ActivityResult;

import swipe.SwipeHelper;

import app.listener.AppUpdateManager;
import app.listener.AppUpdateUtils;

import app.callback.UserSettings2;

import app.util2.EmptyChecks;
import app.util2.TimeFormat;

public class NotificationsFragment extends BaseBindingFragment<FragmentNotificationsBinding> {

    protected PreferenceStore session;
    protected UserSettings2 userService;
    protected NotificationsAdapter adapter;
    /**
     * Holds the ids of menu items this fragment contributes; onCreate adds the mark-all-read id.
     */
    public HashSet<Integer> menuItemIds;
    /**
     * The user's last notifications sync time, read in onViewCreated, sent with page loads and
     * compared against in confirmMarkAllAsRead.
     */
    protected long lastSyncTime;
    private RecyclerAdapterHelper<NotificationModel, NotificationsAdapter.NotificationsViewHolder> pager;
    private NotificationStore pageParams;
    /**
     * Taken from the session's legacy token and passed as the id of load and mark-all jobs, and to
     * the profile openers.
     */
    private String cacheKey;
    private SwipeHelper swipeController;
    /**
     * Blocks a second popup while one is showing; onMenuDismissed clears it.
     */
    private boolean menuOpen;

    @Override
    public String getScreenName() {
        return "Notifications";
    }

    @Override
    protected void setLoading(boolean on) {
        binding.notificationsSrl.setRefreshing(on);
    }

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup vg) {
        binding = FragmentNotificationsBinding.inflate(inflater, vg, false);
    }

    public int getUnreadCount() {
        // While more pages remain, the adapter holds only part of the list, so -1 signals that its
        // count is incomplete.
        if (pager.hasMore) {
            return -1;
        }
        return adapter.getUnreadCount();
    }

    /* START Page Loader Impl.*/
    private void refreshNotifications() {
        loadNotifications(1);
    }

    /**
     * Loads the given page of notifications.
     *
     * @param page the page #
     */
    protected void loadNotifications(int page) {

        // The pager decides whether this page may be requested now; a false return drops the call
        // without running a job.
        if (!pager.updatePage(page)) return;

        // Built once, on the first load, and reused by later page and mark-all jobs.
        if (pageParams == null) {
            pageParams = new NotificationStore(getContext(), userService.getUser().getUserId(), TimeFormat.dateTimeFormat);
        }
        showLoading();

        runJob(GetNotificationsJob.builder(requestId)
                .type(0).timestamp(lastSyncTime).params(pageParams).id(cacheKey).page(page).build(), false);
    }

    public void requestOlderPage(long created) {
        // Nothing is sent for an empty list. The type 3 job carries the given creation time, and a
        // successful reply makes onGetNotificationsEvent mark every row read.
        if (adapter.isItemsEmpty()) return;
        runJob(GetNotificationsJob.builder(requestId)
                .type(3).timestamp(created).params(pageParams).id(cacheKey).build(), false);
    }
    /* END */

    public void confirmMarkAllAsRead() {
        if (adapter.isItemsEmpty()) {
            return;
        }
        // The first row is taken as the newest notification, and its creation time becomes the
        // cutoff.
        NotificationModel o = adapter.getItemAt(0);
        if (o == null || o.activity == null) {
            return;
        }
        // Example: with lastSyncTime 2000, a newest row created at 1000 opens the confirmation
        // dialog, whose confirm runs requestOlderPage(1000); at 3000 the request is sent straight
        // away.
        long latest = o.activity.getCreated().getTime();
        // check if user wants to set activities older than lastSyncTime
        if (latest < lastSyncTime) {
            int layoutId = R.string.mark_all_as_read_confirm;
            ConfirmationDialogFragment.showConfirmationFragment(getChildFragmentManager(), layoutId, () -> requestOlderPage(latest));
        } else {
            requestOlderPage(latest);
        }
    }


    /**
     * Ids 0, 1 and 2 match those added in showActionMenu; any other id does nothing.
     */
    private boolean handleMenuItem(NotificationModel item, int position, MenuItem clickedItem) {
        int itemId = clickedItem.getItemId();
        if (itemId == 0) {
            markAsRead(item, position);
        } else if (itemId == 1) {
            deleteNotification(item, position);
        } else if (itemId == 2) {
            reportNotification(item, position);
        }
        return false;
    }

    private void onMenuDismissed(PopupMenu menu) {
        // Closes any swiped-open rows and clears the flag, so the next long click or more click
        // can open a popup.
        swipeController.closeAll();
        menuOpen = false;
    }

    private void markAsRead(NotificationModel item, int position) {
        // Rows without a non-empty activity id are skipped, since the job is addressed by that id.
        if (item == null || item.activity == null || EmptyChecks.isEmptyString(item.activity._id)) return;
        // The row is updated before the job runs; onGetNotificationsEvent ignores type 1 replies,
        // so this local state is not revisited.
        item.isRead = true;
        //notify data changed to refresh status holders
        pager.adapter.notifyItemChanged(position);
        // send the request
        runJob(GetNotificationsJob.builder(requestId)
                .type(1)
                .id(item.activity._id)
                .build(), false);
    }

    private void deleteNotification(NotificationModel item, int position) {
        // Same guard as markAsRead; the row is removed locally first, and the type 2 reply is
        // ignored by onGetNotificationsEvent.
        if (item == null || item.activity == null || EmptyChecks.isEmptyString(item.activity._id)) return;
        // remove this from the list
        pager.adapter.removeItem(position);
        // send the request
        runJob(GetNotificationsJob.builder(requestId)
                .type(2)
                .id(item.activity._id)
                .build(), false);
    }

    private void reportNotification(NotificationModel item, int position) {
        // Items without an activity cannot be reported and are skipped.
        if (item == null || item.activity == null) return;
        // position is unused here; onReportPostEvent shows the report toast when an
        // ActivityCountRequest passes handleResult.
        ReportJob.showReportDialog(getActivity(), item.activity.getId(), 3, jobManager, requestId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNotificationsEvent(GetNotificationsJob.Event e) {
        //always check for errors
        if (handleResult(e, requestId)) {
            return;
        }

        // Only load (0) and mark-all (3) replies change the UI; mark-read and delete replies end
        // in the default branch.
        switch (e.job.type) {
            case 0:
                // The empty view shows only for an empty first page. Example: an empty page 2
                // hides it, because earlier rows are still listed.
                if (e.page == 1 && EmptyChecks.isEmptyCollection((Collection) e.value2)) {
                    binding.noNotifications.setVisibility(View.VISIBLE);
                } else {
                    binding.noNotifications.setVisibility(View.GONE);
                }
                // The raw List is passed on unchecked, together with its page number.
                pager.setNewData((List) e.value2, e.page);
                break;
            case 3:
                adapter.markAllAsRead();
                break;
            default:
                break;
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(ActivityCountRequest e) {
        //always check for errors
        if (handleResult(e, requestId)) {
            return;
        }

        Toast.makeText(getContext(), getString(R.string.report_send), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityMarkedAsRead(NotificationReadEvent e) {
        // The adapter exists only after onViewCreated, so events that arrive earlier are dropped.
        if (!EmptyChecks.isEmptyString(e.value2) && adapter != null) {
            adapter.markActivityAsRead(e.value2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        menuItemIds = new HashSet<>();
        menuItemIds.add(R.id.menu_notifications_mark_all_read);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // that lets the anonymous listener reach the fragment's fields and methods.
        NotificationsFragment that = this;
        binding.notificationsSrl.setOnRefreshListener(() -> that.refreshNotifications());
        NotificationsAdapter.ActionListener al = new NotificationsAdapter.ActionListener() {

            // On RESULT_OK with a non-null intent action, that action is applied as the new status
            // of the row whose activity id is in EXTRA_SOURCE_ID.
            private void handleActivityResult(ActivityResult result) {
                // train2gether relation state update
                if (result.getResultCode() == Activity.RESULT_OK
                        && result.getData() != null && result.getData().getAction() != null) {
                    String newStatus = result.getData().getAction();
                    String activityId = result.getData().getStringExtra("EXTRA_SOURCE_ID");
                    that.adapter.updateStatus(that.getContext(), activityId, newStatus);
                }
            }

            @Override
            public void onItemLongClick(View v, NotificationModel item, int position) {
                // Long clicks may offer mark-as-read; the more button never does.
                showActionMenu(v, item, position, true);
            }

            @Override
            public void onMoreClick(View v, NotificationModel item, int position) {
                showActionMenu(v, item, position, false);
            }

            @Override
            public void onRemoveClick(NotificationModel item, int position) {
                deleteNotification(item, position);
            }

            @Override
            public void onReportClick(NotificationModel item, int position) {
                reportNotification(item, position);
            }

            @Override
            public void onItemClick(NotificationModel item) {
                // A settings payload takes precedence over everything else and is opened as a deep
                // link.
                if (item.settings != null) {
                    NotificationHandler.handleNotificationIntent(getActivity(), item.settings.uri);
                    return;
                }
                if (item.activity != null && item.activityType != null) {
                    switch (item.activityType) {
                        case STATUS:
                        case COMMENT:
                        case UPLOAD:
                        case GLOBAL_STATUS:
                            WOYMDetailActivity.launchById(getActivity(), item.activity.getId());
                            return;
                        case LIKE:
                        case SHARE:
                            // Likes and shares open their target, falling back to the activity
                            // itself when no target id is set.
                            if (EmptyChecks.isEmptyString(item.activity.getTargetId())) {
                                WOYMDetailActivity.launchById(getActivity(), item.activity.getId());
                            } else {
                                WOYMDetailActivity.launchById(getActivity(), item.activity.getTargetId());
                            }
                            return;
                        case TRAIN2GETHER:
                            // Accepted and declined requests open the owner's profile, pending
                            // ones open the train-together screen with a result callback, and any
                            // other state does nothing.
                            String relationState = item.activity.getStatus();
                            if ("accept".equals(relationState)) {
                                BaseProfileActivity.openProfile(getActivity(), item.owner, cacheKey);
                            } else if ("decline".equals(relationState)) {
                                BaseProfileActivity.openProfile(getActivity(), item.owner, cacheKey);
                            } else if ("pending".equals(relationState)) {
                                AppNavigator.openTrainTogether(that, item.activity.getId(), item.owner, result ->
                                        handleActivityResult(result));
                            }
                            return;
                        default:
                            break;
                    }
                }
                // Reached for other activity types, or when the activity or type is null: an image
                // opens the gallery, an update row starts the update flow, and anything else opens
                // the owner's profile.
                if (item.image != null) {
                    new ImageResults.GalleryLauncher(that, 14)
                            .addImage(item.image)
                            .launch();
                } else if (item.isUpdate) {
                    // The cast requires this fragment to be hosted by NotificationsActivity.
                    NotificationsActivity activity = (NotificationsActivity) that.requireActivity();
                    that.session.reset();
                    that.adapter.removeHeader();
                    new AppUpdateManager(activity, that.session, activity);
                } else {
                    // open the profile
                    BaseProfileActivity.openProfile(getActivity(), item.owner, cacheKey);
                }
            }

            @Override
            public void onMarkAsReadClick(NotificationModel item, int position) {
                markAsRead(item, position);
            }
        };

        adapter = new NotificationsAdapter(getContext(), al);

        // The header row is added only when hasPendingUpdate reports an update for the session.
        if (AppUpdateUtils.hasPendingUpdate(session, 353254400)) {
            adapter.addHeader(getResources());
        }

        // Set before the adapter is handed to the pager; RecyclerView.Adapter throws if stable ids
        // change after an observer has registered.
        adapter.setHasStableIds(true);

        pager = new RecyclerAdapterHelper<>(binding.notificationsList, adapter, false);
        // Load-more requests go to loadNotifications, which receives a page number.
        pager.setupDefaultLoadMore(this::loadNotifications);

        swipeController = new SwipeHelper(0.4f, new SwipeHelper.SwipeCallback(0, 4));
        swipeController.attachToRecyclerView(binding.notificationsList);

        // cacheKey and lastSyncTime are read before the first load because loadNotifications
        // passes both to the job.
        cacheKey = session.getLegacyToken();
        lastSyncTime = userService.getUser().getLastNotificationsSync();

        loadNotifications(1);
    }

    private void showActionMenu(View v, NotificationModel item, int position, boolean canMarkRead) {
        // Guards against stacking popups when taps arrive before the current popup closes.
        if (menuOpen) return;
        menuOpen = true;
        ActionPopup menu = new ActionPopup(requireContext(), v);
        // "mark as read" is only offered for unread items when allowed
        if (canMarkRead && !item.isRead) {
            menu.addItem(0, getString(R.string.mark_as_read), R.drawable.ic_done);
        }
        menu.addItem(1, getString(R.string.remove), R.drawable.ic_delete);
        menu.addItem(2, getString(R.string.report), R.drawable.ic_report);
        // The captured item and position are used when an entry is picked, even if the list has
        // changed since.
        menu.setOnItemClickListener(clickedItem -> this.handleMenuItem(item, position, clickedItem));
        menu.setOnDismissListener(menuItem -> this.onMenuDismissed(menuItem));
        menu.show();
    }

    @Override
    protected void applyTheme() {
        // Styles the refresh indicator with the user's theme.
        userService.getThemeStyle().styleRefreshLayout(binding.notificationsSrl);
    }
}
