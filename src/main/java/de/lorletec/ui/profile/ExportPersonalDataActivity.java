/*
 * Shows the user's personal-data export requests in a list, lets them request and download
 * exports, and polls while any export is still open or running. Work is submitted as jobs through
 * jobManager or submitJob, and results arrive as EventBus events handled on the main thread. The
 * list and request handlers return early when isNotMatching is true for requestId, while the
 * download handler gates on hasPermission and treats isNotMatching as failure. The list and
 * request handlers set hasPendingExport and then call schedulePoll, which posts one delayed
 * requestExport; the next poll is only queued when a later event calls schedulePoll again.
 * onResume restarts the pending poll and onPause cancels it.
 */
package de.lorletec.ui.profile;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import de.aiFitness.R;
import de.lorletec.core.jobs.privacy.ExportFileCallback;
import de.lorletec.core.jobs.privacy.UserDataExportJob;
import de.lorletec.core.jobs.profile.DataExportJob;
import de.lorletec.core.jobs.profile.DataExportJob2;
import de.lorletec.core.model.user.DataExportRequest;
import de.lorletec.databinding.ActivityExportPersonalDataBinding;
import de.lorletec.ui.base.BaseBindingActivity;
import de.lorletec.ui.profile.adapters.ExportPrivacyDataAdapter;

import app.query.DataExportListRequest;
import app.query.DataExportRequest2;

import java.io.File;
import java.util.Locale;

import app.deeplink2.NotificationHandler;

import org.greenrobot.eventbus.ThreadMode;

import app.paging.RecyclerAdapterHelper;

import app.io.FileUtils;

import app.country.ThemeManager;

import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.ViewTints;

import org.greenrobot.eventbus.Subscribe;

public class ExportPersonalDataActivity extends BaseBindingActivity<ActivityExportPersonalDataBinding> {

    /**
     * Delay in milliseconds, 5 seconds, before a scheduled poll runs requestExport.
     */
    private static final int POLL_TIMEOUT = 5000;

    ThemeManager session;

    private RecyclerAdapterHelper<DataExportRequest, ExportPrivacyDataAdapter.ExportPrivacyDataViewHolder> recyclerAdapter;
    /**
     * True while some export is open or in progress; schedulePoll queues nothing while it is
     * false.
     */
    private boolean hasPendingExport;
    /**
     * Last visibility given to the info banner, so the list handler only animates when it actually
     * changes.
     */
    private boolean progressVisible;
    /**
     * Created lazily in schedulePoll on the calling thread, which is the main thread here because
     * lifecycle callbacks and the MAIN-mode subscribers call it.
     */
    private Handler pollHandler;
    private Runnable pollRunnable;

    /**
     * Reuses one Runnable instance so cancelPoll removes the exact callback that was posted; a
     * fresh method reference on every call would not match it.
     */
    private Runnable getPollRunnable() {
        if (pollRunnable == null) {
            pollRunnable = this::requestExport;
        }
        return pollRunnable;
    }

    private void startDownload(DataExportRequest item) {
        File targetFile = FileUtils.createFile(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "PersonalData",
                ".zip");
        // When no file could be created, neither the notification nor the download job is started.
        if (targetFile == null) {
            return;
        }
        NotificationHandler.showNotificationSimple(
                this,
                getString(R.string.download_started),
                targetFile.getName(),
                null,
                false,
                6364);
        // The job gets the export's id, the target file and this screen's requestId.
        submitJob(new UserDataExportJob(item.id, targetFile, requestId));
    }

    private void enableDownloadButton() {
        binding.export.setEnabled(true);
    }

    /**
     * Cancelling first keeps at most one poll queued, even when onResume and an event both
     * schedule one.
     */
    private void schedulePoll() {
        cancelPoll();
        if (!hasPendingExport) {
            return;
        }
        if (pollHandler == null) {
            pollHandler = new Handler();
        }
        pollHandler.postDelayed(getPollRunnable(), POLL_TIMEOUT);
    }

    /**
     * The export button reloads the export list instead of downloading a file; downloads start
     * from a list row's child click.
     */
    private void onDownloadClick(View v) {
        loadExportList();
    }

    private void onItemClick(DataExportRequest item, int i, View view, RecyclerView.ViewHolder viewHolder) {
        startDownload(item);
    }

    /**
     * Also the poll body, so each poll submits a new DataExportJob2 with the same requestId.
     */
    private void requestExport() {
        jobManager.addJobInBackground(new DataExportJob2(requestId));
    }

    private void loadExportList() {
        jobManager.addJobInBackground(new DataExportJob(requestId));
    }

    /**
     * Wraps the RecyclerView with the themed adapter and routes row child clicks to startDownload,
     * then submits the first requestExport, so opening the screen submits a job before any poll.
     */
    private void setupList() {
        ExportPrivacyDataAdapter adapter = new ExportPrivacyDataAdapter(getResources(), session);
        adapter.setHasStableIds(true);
        recyclerAdapter = new RecyclerAdapterHelper<>(binding.requests, adapter);
        recyclerAdapter.adapter.setOnItemChildClickListener((item, i, view, viewHolder) ->
                onItemClick(item, i, view, viewHolder));
        requestExport();
    }

    public static void start(Activity activity) {
        Intent i = new Intent(activity, ExportPersonalDataActivity.class);
        // Opened for a result with request code 231.
        activity.startActivityForResult(i, 231);
    }

    /**
     * pollRunnable is set whenever pollHandler exists, because schedulePoll creates the handler
     * just before fetching the runnable.
     */
    private void cancelPoll() {
        if (pollHandler != null) {
            pollHandler.removeCallbacks(pollRunnable);
        }
    }

    @Override
    protected ActivityExportPersonalDataBinding inflateBinding(LayoutInflater inflater) {
        // Assigns the field as well as returning it, so the click listener and later code use the
        // same binding.
        binding = ActivityExportPersonalDataBinding.inflate(inflater);
        binding.export.setOnClickListener(v -> onDownloadClick(v));
        return binding;
    }

    @Override
    public String getScreenTitle() {
        // Fixed English title for the base class, separate from the localized toolbar title set in
        // onCreate.
        return "Export Personal Data";
    }

    @Override
    protected void applyTheme() {
        // Only themed sessions recolor the toolbar, export button and info banner; otherwise the
        // layout's own colors stay.
        if (session.isThemed()) {
            session.applyToActivity(this, binding.toolbar);
            ViewTints.setTextAndBackground(session.getBaseColor(), session.buttonTextColor, binding.export);
            ViewTints.setTextAndBackground(session.primaryColor, session.buttonTextColor, binding.info);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar becomes the action bar, with an up arrow that onOptionsItemSelected turns
        // into finish().
        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.export_personal_data);
        }
        setupList();
    }

    /**
     * Events failing hasPermission for requestId are ignored; a non-matching one posts an error
     * notification with its error text, and a successful one posts a completion notification whose
     * action opens a share chooser for the zip file.
     */
    @SuppressWarnings({"unused", "UnusedParameters"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadExportUserDataEvent(ExportFileCallback response) {
        // make sure it fits
        if (!response.hasPermission(requestId)) {
            return;
        }
        // For this download, true means it failed (its error toast was shown).
        if (isNotMatching(response, requestId)) {
            String message = response.getErrorText(this);
            NotificationHandler.showNotificationSimple(
                    this,
                    getString(R.string.download_error),
                    message,
                    null,
                    false,
                    6364);
            return;
        }
        if (response.isSuccess()) {
            String sendTitle = getString(R.string.open_file);
            Intent sendIntent = AppUtils.createFileShareChooser(this, response.file, sendTitle, "application/zip");

            // FLAG_CANCEL_CURRENT drops an earlier matching pending intent with request code 0, so
            // the action targets the newest file.
            PendingIntent pi = PendingIntent.getActivity(this, 0, sendIntent,
                    AppUtils.withImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT));

            NotificationCompat.Action action = new NotificationCompat.Action(
                    R.drawable.ic_search_svg,
                    sendTitle,
                    pi);

            NotificationHandler.showNotificationSimple(
                    this,
                    getString(R.string.download_completed),
                    response.file.getName(),
                    action,
                    false,
                    6364);
        }
    }

    /**
     * Replaces the list with the received export requests and recomputes banner, button and
     * polling state from their statuses.
     */
    @SuppressWarnings({"unused", "UnusedParameters"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListExportUserDataEvent(DataExportListRequest response) {
        // make sure it fits
        if (isNotMatching(response, requestId)) {
            return;
        }

        // Title and list are only made visible here, never hidden, so an empty response leaves
        // their earlier visibility as it was.
        boolean hasData = !EmptyChecks.isEmptyCollection(response.value2);
        if (hasData) {
            binding.requestsTitle.setVisibility(View.VISIBLE);
            binding.requests.setVisibility(View.VISIBLE);
        }
        recyclerAdapter.adapter.setItems(response.value2);

        // Reset before the scan so a list without open or running items stops polling.
        hasPendingExport = false;
        boolean showInfo = false;

        if (hasData) {
            // any unfinished request shows the info, an open or running one keeps polling
            for (DataExportRequest d : response.value2) {
                String status = d.status.toLowerCase(Locale.ROOT);
                if (!showInfo && !status.equals("done")) {
                    showInfo = true;
                    if (hasPendingExport) {
                        break;
                    }
                }
                if (!hasPendingExport && (status.equals("open") || status.equals("inprogress"))) {
                    hasPendingExport = true;
                    break;
                }
            }
            // The export button is only enabled once no export is open or running.
            if (!hasPendingExport) {
                enableDownloadButton();
            }
        } else {
            enableDownloadButton();
        }
        // Animates the banner only when its visibility flips.
        if (showInfo != progressVisible) {
            progressVisible = showInfo;
            TransitionManager.beginDelayedTransition(binding.container);
            binding.info.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
        }
        // Queues the next poll when hasPendingExport is true, otherwise just clears any queued
        // one.
        schedulePoll();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every item is reported as handled; only the up arrow finishes the screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the screen is not in front; onResume schedules it again if an export
        // is still pending.
        cancelPoll();
    }

    /**
     * A newly created export request is added with addItem and the list scrolled to position 0;
     * the banner is shown and polling started, since a fresh request counts as pending.
     */
    @SuppressWarnings({"unused", "UnusedParameters"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestExportUserDataEvent(DataExportRequest2 response) {
        // make sure it fits
        if (isNotMatching(response, requestId)) {
            return;
        }
        binding.requestsTitle.setVisibility(View.VISIBLE);
        binding.requests.setVisibility(View.VISIBLE);
        recyclerAdapter.adapter.addItem(response.value2, true);
        binding.requests.scrollToPosition(0);

        TransitionManager.beginDelayedTransition(binding.container);
        binding.info.setVisibility(View.VISIBLE);
        progressVisible = true;
        hasPendingExport = true;

        schedulePoll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes polling only if the last known state still has a pending export.
        schedulePoll();
    }
}
