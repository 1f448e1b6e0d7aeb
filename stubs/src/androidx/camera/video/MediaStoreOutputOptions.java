// Stand-in for CameraX's MediaStoreOutputOptions (androidx.camera:camera-video), not served by
// Maven Central: a recording written to a new MediaStore row, with its duration limit.
package androidx.camera.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public final class MediaStoreOutputOptions {
    private final ContentResolver contentResolver;
    private final Uri collectionUri;
    private final ContentValues contentValues;
    private final long durationLimitMillis;

    private MediaStoreOutputOptions(Builder builder) {
        contentResolver = builder.contentResolver;
        collectionUri = builder.collectionUri;
        contentValues = builder.contentValues;
        durationLimitMillis = builder.durationLimitMillis;
    }

    public Uri getCollectionUri() {
        return collectionUri;
    }

    public long getDurationLimitMillis() {
        return durationLimitMillis;
    }

    public static final class Builder {
        private final ContentResolver contentResolver;
        private final Uri collectionUri;
        private ContentValues contentValues = new ContentValues();
        private long durationLimitMillis;

        public Builder(ContentResolver contentResolver, Uri collectionUri) {
            // Null arguments are kept here, whereas CameraX's builder throws NullPointerException
            // for them.
            this.contentResolver = contentResolver;
            this.collectionUri = collectionUri;
        }

        public Builder setContentValues(ContentValues contentValues) {
            this.contentValues = contentValues;
            return this;
        }

        public Builder setDurationLimitMillis(long durationLimitMillis) {
            // A negative limit is kept here, whereas CameraX's builder throws
            // IllegalArgumentException for it.
            this.durationLimitMillis = durationLimitMillis;
            return this;
        }

        public MediaStoreOutputOptions build() {
            return new MediaStoreOutputOptions(this);
        }
    }
}
