/*
 * Downloads a file from the URL in the worker's input data into a new document created under a
 * user-picked tree URI, then posts a notification saying whether it worked. ProgressWorker.doWork
 * injects dependencies, calls download and then calls showResultNotification. The fields that
 * download sets (title, fileName, mimeType, saveUri) are what the result notification later reads.
 * Progress from the HTTP request is written into the inherited progress and maxProgress fields and
 * pushed out through updateProgress.
 */
package de.brisarex.work;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.api.RawRequestApi;
import app.payload.RequestPayload;
import app.notify.NotificationHelper;
import de.aiFitness.R;
import app.api.error.ApiResponse;
import app.util2.AppUtils;
import app.util2.EmptyChecks;

import java.io.IOException;
import java.io.OutputStream;

import androidx.documentfile.provider.DocumentFile;

import app.io.FileUtils;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class DownloadDataWorker extends ProgressWorker {

    /**
     * Assigned only through DownloadDataWorkerBinder; download uses it without a null check, so it
     * has to be set before doWork reaches download.
     */
    RawRequestApi httpClient;

    /**
     * Uri of the created document; it is set just before the output stream is opened and is used
     * by the success notification's chooser.
     */
    private Uri saveUri;
    private String mimeType;
    private String title;
    private String fileName;

    public DownloadDataWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    protected String getTitle(Context context) {
        // title holds the work type's label, which download sets before its first updateProgress
        // call, so the progress notification shows it.
        return context.getString(R.string.download) + " " + title;
    }

    @Override
    protected void showResultNotification() {
        // On API 34 and above this removes the ongoing progress notification with id 300 before
        // the result is shown.
        prepareForeground();
        Context context = getApplicationContext();
        NotificationHelper.createProgressChannel(context);

        String title;
        // Stays null on failure, so the failed notification carries no text.
        String description = null;

        if (result instanceof ListenableWorker.Result.Success) {
            title = context.getString(R.string.download_complete);
            description = fileName;
        } else {
            title = context.getString(R.string.download_failed);
        }

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, "CHANNEL_PROGRESS")
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(description)
                .setSmallIcon(iconResId)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true);

        // Only a success gets a tap action, a chooser that opens the saved document with its MIME
        // type. FLAG_CANCEL_CURRENT replaces an earlier matching pending intent, so the new Uri is
        // used.
        if (result instanceof ListenableWorker.Result.Success) {
            PendingIntent contentIntent = PendingIntent.getActivity(
                    context,
                    0,
                    AppUtils.createUriChooser(saveUri, context.getString(R.string.open_with), mimeType),
                    AppUtils.withImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT)
            );

            b.setContentIntent(contentIntent);
        }


        Notification mBuilder = b.build();

        // Uses id 6364, separate from the progress id 300, so it does not replace the progress
        // notification through a shared id.
        NotificationManagerCompat.from(context)
                .notify(6364, mBuilder);
    }


    @Override
    protected ListenableWorker.Result download(Data data) {

        BufferedSource is = null;
        BufferedSink bos = null;

        String url = data.getString("EXTRA_URL");

        // A missing URL, a missing save URI, or a tree URI that yields no DocumentFile each ends
        // the work as failure before any request is sent.
        if(EmptyChecks.isEmptyString(url)){
            return ListenableWorker.Result.failure();
        }

        String stringUri = data.getString("EXTRA_SAVE_URI");

        if(EmptyChecks.isEmptyString(stringUri)) {
            return ListenableWorker.Result.failure();
        }

        Uri uri = Uri.parse(stringUri);
        DocumentFile documentFile = DocumentFile.fromTreeUri(getApplicationContext(), uri);

        if(documentFile==null){
            return ListenableWorker.Result.failure();
        }

        title = getApplicationContext().getString(workType.titleResId);
        updateProgress();

        ApiResponse response;
        try{
            response = httpClient.sendRawRequest(url, new RequestPayload(){
                @Override
                public void onProgress(long bytesSent, long totalBytes, boolean done) {

                    // A negative total means the length is unknown, so, as when done, the bar is
                    // shown full at 100 of 100. Otherwise raw byte counts are used: 512 of 2048
                    // bytes shows as 25% in the notification.
                    if(done || totalBytes < 0){
                        maxProgress = 100;
                        progress = 100;
                    } else {
                        maxProgress = (int) totalBytes;
                        progress = (int) bytesSent;
                    }

                    updateProgress();
                }
            });
        } catch(Throwable err){
            return ListenableWorker.Result.failure();
        }

        Headers headers = response.response;
        String contentDisposition = headers.get("Content-Disposition");

        // The name comes from Content-Disposition or the URL; if it is still empty, the work
        // type's title is used instead.
        fileName = URLUtil.guessFileName(url, contentDisposition, null);

        if(EmptyChecks.isEmptyString(fileName)) {
            fileName = title;
        }

        mimeType = headers.get("Content-Type");

        if(EmptyChecks.isEmptyString(mimeType)) {
            // Fallback MIME type used when the server sends none.
            mimeType = "application/pdf";
        }

        DocumentFile outputDocument =  documentFile.createFile(mimeType, fileName);

        // createFile can return null. The response body is closed here because the try block,
        // whose finally would close its source, is never reached.
        if(outputDocument==null) {
            ((ResponseBody) response.data).close();
            return ListenableWorker.Result.failure();
        }

        try {
            is = ((ResponseBody) response.data).source();
            saveUri = outputDocument.getUri();
            OutputStream os = getApplicationContext().getContentResolver().openOutputStream(saveUri);

            if(os == null){
                return ListenableWorker.Result.failure();
            }

            bos = Okio.buffer(Okio.sink(os));

            // Copies the whole body into the document; the finally block closes both streams
            // whether the copy succeeded, threw, or returned early.
            bos.writeAll(is);
            return ListenableWorker.Result.success();
        } catch (IOException e) {
            return ListenableWorker.Result.failure();
        } finally {
            FileUtils.closeQuietly(is);
            FileUtils.closeQuietly(bos);
        }
    }
}
