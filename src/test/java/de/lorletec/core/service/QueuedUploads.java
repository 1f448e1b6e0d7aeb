package de.lorletec.core.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.Bitmap;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

/**
 * A picture picked in the app's image picker, and the uploads the app then queues, run as the system runs its
 * queued work (Robolectric's job scheduler keeps the job but drops its work: tests name {@link Kept} as a shadow).
 */
public final class QueuedUploads {

    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class Kept extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<Intent> WORK = new ArrayList<>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem work) {
            WORK.add(work.getIntent().setComponent(job.getService()));
            return super.enqueue(job, work);
        }
    }

    /** Answers the picker that the screen opened with a new picture of the size. */
    public static void pick(Activity screen, int width, int height) throws Exception {
        File photo = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaItem item = new MediaItem();
        item.file = photo;
        item.filePath = photo.getPath();
        ArrayList<MediaItem> picked = new ArrayList<>(List.of(item));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
    }

    /** Runs the image and video uploads queued so far, each by its service. */
    public static void run() throws ClassNotFoundException {
        while (!Kept.WORK.isEmpty()) {
            Intent work = Kept.WORK.remove(0);
            Robolectric.setupService(Class.forName(work.getComponent().getClassName())
                    .asSubclass(AbstractUploadService.class)).onHandleWork(work);
        }
    }
}
