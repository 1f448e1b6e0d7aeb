/*
 * Base class for the MediaStore queries, sharing a size filter and a duration fallback that reads
 * the media's own metadata. One MediaMetadataRetriever is created on first need and then reused by
 * every retrieveDuration call on the same instance.
 */
package mediastore;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;

import java.util.List;

import media.MediaItem;
import app.util2.EmptyChecks;

public class MediaQuery
{

    private MediaMetadataRetriever retriever;


    // Files above 1 GiB are skipped.
    protected boolean isTooLarge(Cursor cursor, int sizeColumn)
    {
        // A missing size column means no row is ever filtered out.
        if(sizeColumn < 0)
            return false;

        // 1024^3 = 1073741824 bytes, and because the test is strict, a file of exactly that size
        // is kept.
        final long maxSize = 1024L * 1024L * 1024L;

        long size = cursor.getLong(sizeColumn);

        return size > maxSize;
    }

    // Reads the duration from the media itself when the cursor gave none.
    protected void retrieveDuration(Context context, MediaItem item)
    {
        // Any nonzero duration from the cursor, including a negative one, skips the metadata read.
        if(item.duration != 0)
            return;

        if(retriever == null)
            retriever = new MediaMetadataRetriever();

        // With a path, the file is tried first and the content URI only if that attempt throws.
        if(!EmptyChecks.isEmptyString(item.path))
        {
            try {
                retriever.setDataSource(item.path);
                item.setDuration(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            }

            catch(Throwable error)
            {
                // Integer.parseInt throws this for a null or non-numeric metadata value, and in
                // that case the URI retry is skipped.
                if(error instanceof NumberFormatException)
                    return;

                try {
                    retriever.setDataSource(context, item.uri);

                    item.setDuration(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                }

                catch(Throwable uriError) {
                    uriError.printStackTrace();
                }
            }


        }

        else
        {
            try {
                retriever.setDataSource(context, item.uri);

                item.setDuration(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            }

            catch(Throwable error) {
                error.printStackTrace();
            }
        }



    }

    // Overridden by the concrete queries.
    public List<MediaItem> queryMedia(Context context,  boolean includeImages, boolean includeVideos)
    {
        // Calling the base version directly always throws, so callers must go through a subclass.
        throw new NullPointerException();
    }


}
