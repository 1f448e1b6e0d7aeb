/*
 * Lists images and videos from the external MediaStore Files table in a single query, filtered by
 * media type and sorted by DATE_ADDED. It then walks the cursor from last to first, so the
 * returned list is newest first. Rows above the MediaQuery.isTooLarge limit are dropped. Video
 * rows take their duration from the cursor and fall back to retrieveDuration when that value is
 * zero.
 */
package mediastore;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

public class FilesMediaQuery extends MediaQuery
{
    /**
     * Used whenever video rows may appear, because only video rows read the DURATION column.
     */
    private final static String[] projectionWithDuration =
            {
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.WIDTH,
                    MediaStore.Files.FileColumns.HEIGHT,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                    MediaStore.Files.FileColumns.DURATION
            };

    /**
     * Used only for images-only queries, where no row needs a duration.
     */
    private final static String[] projectionWithoutDuration =
            {
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.WIDTH,
                    MediaStore.Files.FileColumns.HEIGHT,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.MEDIA_TYPE,
            };


    private static final String durationColumn = MediaStore.Files.FileColumns.DURATION;

    @Override
    public List<MediaItem> queryMedia(Context context, boolean allowImages, boolean allowVideos)
    {
        final String mediaTypeColumn = MediaStore.Files.FileColumns.MEDIA_TYPE;
        final int imageType = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        final int videoType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

        // Each item's URI is built by appending its _ID to this same base URI.
        Uri baseUri = MediaStore.Files.getContentUri("external");

        String selection = null;

        // Builds a WHERE clause from the well-known type constants, e.g. both flags give
        // "media_type = 1 OR media_type = 3". When neither flag is set, selection stays null and
        // the query has no media-type filter.
        if(allowImages && allowVideos)
            selection = String.format("%s = %s OR %s = %s", mediaTypeColumn, imageType, mediaTypeColumn, videoType);

        else if(allowImages)
            selection = String.format("%s = %s ", mediaTypeColumn, imageType);

        else if(allowVideos)
            selection = String.format("%s = %s", mediaTypeColumn, videoType);

        Cursor cursor;


        // Only the images-only case drops the duration column, and every other combination,
        // including no flags, requests it.
        if(allowImages && !allowVideos)
            cursor = context.getContentResolver().query(baseUri, projectionWithoutDuration, selection, null, MediaStore.Files.FileColumns.DATE_ADDED);

        else
            cursor = context.getContentResolver().query(baseUri, projectionWithDuration, selection, null, MediaStore.Files.FileColumns.DATE_ADDED);

        // A null cursor makes the method return null rather than an empty list, so callers must
        // handle null.
        if (cursor == null) return null;

        // Capacity is the raw row count, and skipped oversized rows just leave unused capacity.
        List<MediaItem> list = new ArrayList<>(cursor.getCount());

        // Walk backwards so the newest entries come first.
        if (cursor.moveToLast())
        {
            int idCol = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
            int pathCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int widthCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH);
            int heightCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT);
            int sizeCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            int typeCol = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
            // Looked up lazily on the first video row and reused for the rest of the walk.
            int durationCol = -1;

            do
            {
                // continue inside a do-while jumps to the moveToPrevious test, so a skipped row
                // still advances the walk.
                if(isTooLarge(cursor, sizeCol)) continue;

                MediaItem item = new MediaItem();

                if(pathCol >= 0)
                    item.path = cursor.getString(pathCol);

                if (idCol >= 0)
                {
                    int id = cursor.getInt(idCol);

                    item.uri = ContentUris.withAppendedId(baseUri, id);
                }

                if (typeCol >= 0)
                    item.type = cursor.getInt(typeCol);

                if (widthCol >= 0)
                    item.width = cursor.getInt(widthCol);

                if (heightCol >= 0)
                    item.height = cursor.getInt(heightCol);

                if(item.type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
                {
                    if(durationCol < 0)
                        durationCol = cursor.getColumnIndex(durationColumn);

                    // The cursor's value is stored first, and retrieveDuration reads the media
                    // itself only when that value is zero.
                    item.setDuration(cursor.getLong(durationCol));
                    retrieveDuration(context, item);
                }

                list.add(item);

            } while (cursor.moveToPrevious());
        }

        cursor.close();

        return list;
    }
}
