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
import listener.RequestPayload;
import app.notify.NotificationHelper;
import res.ids.StringRes;
import app.api.error.ApiResponse;
import app.util2.AppUtils;
import app.util2.EmptyChecks;

import java.io.IOException;
import java.io.OutputStream;

import okhttp3.e0_2;
import okhttp3.u_2;

/**
 * Downloads EXTRA_URL into a new document under the EXTRA_SAVE_URI location, then posts a result
 * notification with id 6364.
 */
public class DownloadDataWorker extends ProgressWorker {

    /**
     * Set through DownloadDataWorkerBinder and must be assigned before download runs, since
     * download calls it without a null check.
     */
    RawRequestApi httpClient;

    private Uri saveUri;
    private String mimeType;
    private String title;
    private String fileName;

    public DownloadDataWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    protected String getTitle(Context context) {
        return context.getString(StringRes.downloadTitle) + " " + title;
    }

    @Override
    protected void showResultNotification() {
        // From Android 14 the progress notification (id 300) is a plain notification, so it is
        // removed here and does not stay next to the result.
        prepareForeground();
        Context context = b();
        NotificationHelper.createProgressChannel(context);

        String title;
        String description = null;

        if (result instanceof ListenableWorker.Result.Success) {
            title = context.getString(StringRes.downloadComplete);
            description = fileName;
        } else {
            title = context.getString(StringRes.downloadFailed);
        }

        NotificationCompat.Builder b = new NotificationCompat.Builder(context, "CHANNEL_PROGRESS")
                .K(title)
                .o(title)
                .n(description)
                .G(iconResId)
                .i(true)
                .F(true);

        // Only a success gets a tap action. saveUri and mimeType are filled only on the path that
        // leads to success.
        if (result instanceof ListenableWorker.Result.Success) {
            PendingIntent contentIntent = PendingIntent.getActivity(
                    context,
                    0,
                    AppUtils.createUriChooser(saveUri, context.getString(StringRes.chooserTitle), mimeType),
                    AppUtils.withImmutableFlag(PendingIntent.FLAG_CANCEL_CURRENT)
            );

            b.m(contentIntent);
        }


        Notification mBuilder = b.c();

        // The fixed id 6364 makes each new result replace the previous result notification instead
        // of stacking.
        NotificationManagerCompat.g(context)
                .notify(6364, mBuilder);
    }


    @Override
    protected ListenableWorker.Result download(Data data) {

        gv.g_2 is = null;
        gv.f_2 bos = null;

        String url = data.f("EXTRA_URL");

        // A missing URL or save location fails the work before any request is made.
        if(EmptyChecks.isEmptyString(url)){
            return ListenableWorker.Result.a();
        }

        String stringUri = data.f("EXTRA_SAVE_URI");

        if(EmptyChecks.isEmptyString(stringUri)) {
            return ListenableWorker.Result.a();
        }

        Uri uri = Uri.parse(stringUri);
        w2.a_2 documentFile = w2.a_2.b(b(), uri);

        if(documentFile==null){
            return ListenableWorker.Result.a();
        }

        // Set before the first updateProgress; otherwise getTitle would append the text "null".
        title = b().getString(workType.titleResId);
        updateProgress();

        ApiResponse response;
        try{
            response = httpClient.sendRawRequest(url, new RequestPayload(){
                @Override
                public void onProgress(long bytesSent, long totalBytes, boolean done) {

                    // An unknown (negative) total or a finished transfer pins the bar at 100 of
                    // 100.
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
            return ListenableWorker.Result.a();
        }

        u_2 headers = response.response;
        String contentDisposition = headers.b("Content-Disposition");

        // Uses Content-Disposition when present, otherwise derives the name from the URL.
        fileName = URLUtil.guessFileName(url, contentDisposition, null);

        if(EmptyChecks.isEmptyString(fileName)) {
            fileName = title;
        }

        mimeType = headers.b("Content-Type");

        // A response with no Content-Type is stored as PDF.
        if(EmptyChecks.isEmptyString(mimeType)) {
            mimeType = "application/pdf";
        }

        w2.a_2 outputDocument =  documentFile.a(mimeType, fileName);

        if(outputDocument==null) {
            return ListenableWorker.Result.a();
        }

        try {
            // Assigned before the stream opens so the result notification can point at the new
            // document.
            saveUri = outputDocument.c();
            OutputStream os = b().getContentResolver().openOutputStream(saveUri);

            if(os == null){
                return null;
            }

            bos = gv.x_2.c(gv.x_2.h(os));
            is = ((e0_2) response.data).l();

            bos.p0(is);
            return ListenableWorker.Result.c();
        } catch (IOException e) {
            return ListenableWorker.Result.a();
        } finally {
            uu.d_2.m(is);
            uu.d_2.m(bos);
        }
    }
}
