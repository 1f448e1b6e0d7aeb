/*
 * Queries the Video and Images MediaStore tables separately, appends both into one list, then
 * sorts that list by date modified, newest first. queryInto does the per-table walk. It skips
 * oversized rows via isTooLarge, builds each MediaItem's URI from the table URI plus _ID, and
 * reads durations only for the video table. Unlike FilesMediaQuery, it sets item.type from the
 * caller rather than from a column, and it never sets item.path.
 */
package mediastore;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import media.MediaItem;

public class LegacyMediaQuery extends MediaQuery
{
    private static final String[] videoProjection =
            {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.DURATION
            };

    private static final String[] imageProjection =
            {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT
            };


    /**
     * From Android Q on, queries the external_primary volume, while earlier releases use the
     * EXTERNAL_CONTENT_URI constants.
     */
    private Uri contentUriFor(boolean video)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            if (video) return MediaStore.Video.Media.getContentUri("external_primary");
            else
                return MediaStore.Images.Media.getContentUri("external_primary");
        } else
        {
            if (video) return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            else
                return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
    }

    // A non-null durationCol enables reading the duration column.
    private void queryInto(Context context, ArrayList<MediaItem> out, ContentResolver resolver, Uri uri, String[] proj, int mediaType,
                           String dateCol, String idCol, String sizeCol, String durationCol,
                           String widthCol, String heightCol)
    {
        // The query has no selection or sort order, so every row of the table is read and the
        // final order comes only from the sort in queryMedia.
        Cursor cursor = resolver.query(uri, proj, null, null, null);

        if (cursor == null)
            return;

        // An empty table makes moveToLast return false, so nothing is added, but the cursor is
        // still closed below.
        if (cursor.moveToLast())
        {
            final int idIndex = cursor.getColumnIndex(idCol);
            final int sizeIndex = cursor.getColumnIndex(sizeCol);
            final int widthIndex = cursor.getColumnIndex(widthCol);
            final int heightIndex = cursor.getColumnIndex(heightCol);
            final int dateIndex = cursor.getColumnIndex(dateCol);
            // durationCol is only checked for null, and the index is always looked up by
            // MediaStore.Video.Media.DURATION whatever string is passed.
            final int durationIndex = durationCol != null ? cursor.getColumnIndex(MediaStore.Video.Media.DURATION) : -1;

            do
            {
                // continue in the do-while still reaches moveToPrevious, so oversized rows are
                // skipped without stalling the walk.
                if (isTooLarge(cursor, sizeIndex))
                    continue;

                MediaItem item = new MediaItem();
                // The type comes from the caller because neither projection includes a media-type
                // column.
                item.type = mediaType;

                if (idIndex >= 0)
                {
                    long id = cursor.getLong(idIndex);

                    item.uri = ContentUris.withAppendedId(uri, id);
                }

                if (widthIndex >= 0)
                    item.width = cursor.getInt(widthIndex);

                if (heightIndex >= 0)
                    item.height = cursor.getInt(heightIndex);

                // Feeds the sort in queryMedia, and rows lacking the column keep the MediaItem's
                // initial value.
                if (dateIndex >= 0)
                    item.dateModified = cursor.getInt(dateIndex);

                if (durationIndex >= 0)
                {
                    item.setDuration(cursor.getLong(durationIndex));
                    retrieveDuration(context, item);
                }

                out.add(item);

            } while (cursor.moveToPrevious());
        }


        cursor.close();
    }

    @Override
    public List<MediaItem> queryMedia(Context context,  boolean includeImages, boolean includeVideos)
    {
        ContentResolver resolver = context.getContentResolver();

        ArrayList<MediaItem> list = new ArrayList<>();


        // Videos are appended before images, and with neither flag set the returned list stays
        // empty.
        if (includeVideos)
        {
            queryInto(context, list, resolver, contentUriFor(true), videoProjection, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media._ID, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT);
        }

        if (includeImages)
        {
            queryInto(context, list, resolver, contentUriFor(false), imageProjection, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE, null, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT);
        }

        // Sorts descending, e.g. a=100 and b=200 give Long.compare(200, 100)=1, which puts b
        // first. Collections.sort is stable, so items with equal dates keep videos ahead of
        // images.
        Collections.sort(list, (a, b) -> Long.compare(b.dateModified, a.dateModified));

        return list;
    }
}
