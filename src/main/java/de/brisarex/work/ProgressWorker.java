/*
 * Base worker that runs one job, keeps an ongoing progress notification with a cancel action up to
 * date, and posts a result notification when the job ends. doWork reads the type and icon from
 * input data, injects dependencies, and calls the subclass's download. It stores that result for
 * showResultNotification. Subclasses change progress and maxProgress and then call updateProgress.
 * On API 34 and above the notification is posted directly; below that it is handed to
 * setForegroundAsync. Both paths use id 300.
 */
package de.brisarex.work;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import app.di.Injector;
import download.DownloadType;
import app.notify.NotificationHelper;
import de.aiFitness.R;
import app.util2.AppUtils;

import java.util.Locale;

public abstract class ProgressWorker extends androidx.work.Worker {

    /**
     * Resolved from EXTRA_TYPE in doWork; its type value is also sent out with the progress data.
     */
    protected DownloadType workType;
    protected int maxProgress;
    protected int progress;
    /**
     * Small icon for the result notification, taken from EXTRA_APP_ICON; the progress notification
     * always uses the system download icon.
     */
    protected int iconResId;
    /**
     * Set by doWork from download, so showResultNotification can branch on success.
     */
    protected ListenableWorker.Result result;

    public ProgressWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    private void updateNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            showForegroundNotification();
        } else {
            setForegroundAsync(createForegroundInfo());
        }
    }

    private void showForegroundNotification() {
        Context context = getApplicationContext();
        NotificationHelper.showNotification(context, 300, buildNotification(context));
    }

    private Notification buildNotification(Context context) {

        NotificationHelper.createProgressChannel(context);

        String title = getTitle(context);
        // Percent from raw counts: 512 of 2048 gives 0.25 * 100 = 25, shown as 25%. A maxProgress
        // of 0 yields 0 and empty text, which avoids dividing by zero.
        int currentProgress = maxProgress  == 0 ? 0 : (int) (((float) progress / (float) maxProgress) * 100);

        String progressText = maxProgress == 0 ? "" : String.format(Locale.ROOT, "%d%%", currentProgress);

        // The cancel action asks WorkManager to stop this work by its id.
        PendingIntent cancelIntent = WorkManager.getInstance(context).createCancelPendingIntent(getId());

        Intent actIntent = getNotificationIntent();

        // Tapping opens an activity only when a subclass supplies an intent.
        PendingIntent contentIntent = actIntent != null ? PendingIntent.getActivity(context, 0, actIntent, AppUtils.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)) : null;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "CHANNEL_PROGRESS")
                .setContentTitle(title)
                .setContentText(progressText)
                .setTicker(title)
                .setOngoing(true)
                .setProgress(maxProgress, progress,  false)
                .setContentIntent(contentIntent)
                .addAction(R.drawable.ic_close, context.getString(R.string.cancel), cancelIntent)
                .setOnlyAlertOnce(true);

        builder.setSmallIcon(android.R.drawable.stat_sys_download);

        return builder.build();
    }

    private ForegroundInfo createForegroundInfo() {

        Context context = getApplicationContext();
        Notification notification = buildNotification(context);
        return new ForegroundInfo(300, notification);
    }

    /**
     * Only needed on API 34 and above, where the progress notification was posted directly rather
     * than as foreground info.
     */
    protected void prepareForeground(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            NotificationHelper.cancelNotification(getApplicationContext(), 300);
        }
    }

    /**
     * When false, as here, updateProgress only refreshes the notification and publishes no
     * progress data to observers.
     */
    protected boolean isProgressReportingEnabled(){
        return false;
    }
    protected Intent getNotificationIntent() {
        return null;
    }
    protected String getTitle(Context context) {
        return context.getString(R.string.download);
    }
    protected void showResultNotification(){
    }

    protected void updateProgress() {
        updateNotification();

        if(isProgressReportingEnabled()) {
            setProgressAsync(new Data.Builder()
                    .putInt("EXTRA_TYPE", workType.type)
                    .putInt("EXTRA_PROGRESS",(int) (((float) progress / (float) maxProgress) * 100))
                    .putInt("EXTRA_MAX_PROGRESS", maxProgress)
                    .build()
            );
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        Data data = getInputData();
        int workType = data.getInt("EXTRA_TYPE", 0);
        this.workType = DownloadType.fromType(workType);
        iconResId = data.getInt("EXTRA_APP_ICON", 0);

        // Unknown types count as nothing to do: success is returned without injection, download,
        // or a result notification.
        if(this.workType == DownloadType.unknown ) {
            return ListenableWorker.Result.success();
        }

        // Injection runs before download so subclass fields such as the HTTP client are ready.
        Injector.injectWorker(this, getApplicationContext());

        result = download(data);

        showResultNotification();

        return result;
    }

    protected abstract ListenableWorker.Result download(Data data);
}
