/*
 * Runs a MediaQuery on one background thread and delivers the resulting list to an ItemsListener
 * on the main thread. load queues a LoadTask, which reads includeImages and includeVideos when it
 * runs rather than when it is queued. shutdown stops the executor, and the next load starts a new
 * one.
 */
package mediastore;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import media.MediaItem;
import app.selection.ItemsListener;

public class ThumbnailLoader
{

    private Context context;
    private Handler handler;
    private ExecutorService executor;

    private static MediaQuery loader;

    public boolean includeImages;
    public boolean includeVideos;


    public ThumbnailLoader(Context context)
    {
        // Bound to the main looper so results are delivered on the UI thread regardless of which
        // thread created the loader.
        handler = new Handler(Looper.getMainLooper());
        this.context = context;
        includeVideos = true;
        includeImages = true;
    }

    /**
     * Android Q and later use the per-table LegacyMediaQuery, and older releases use the
     * Files-table query. The choice is static, so every loader shares one query object.
     */
    static
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            loader = new LegacyMediaQuery();

        else
            loader = new FilesMediaQuery();

    }


    private ExecutorService getExecutor()
    {
        if(executor == null)
        {
            // One thread runs queued loads one at a time, in the order they were submitted.
            executor = Executors.newSingleThreadExecutor();
        }

        return executor;
    }


    public void load(ItemsListener callback)
    {
        LoadTask task = new LoadTask(callback);

        getExecutor().execute(task);
    }

    public void shutdown()
    {
        if(executor != null)
        {
            executor.shutdown();
            // Clearing the field lets getExecutor create a fresh executor on a later load.
            executor = null;
        }
    }

    private class LoadTask implements Runnable
    {

        private ItemsListener callback;
        private List<MediaItem> result;

        public LoadTask(ItemsListener callback)
        {
            this.callback = callback;
        }

        @Override
        public void run()
        {
            result = loader.queryMedia(context, includeImages, includeVideos);
            // The result, which can be null from FilesMediaQuery, is posted to the main looper so
            // the listener runs there.
            handler.post(this::deliverResult);
        }

        private void deliverResult()
        {
            callback.onItemsChanged(result);
        }
    }

}
