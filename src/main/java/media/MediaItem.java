package media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.File;

/**
 * A picture or video the picker lists, the camera captures or the user picks: where it is (file,
 * path or content uri), its MediaStore type (1 image, 3 video, -1 the placeholder tile), size,
 * duration in seconds and selection state. Handed back to the caller as a Parcelable list.
 */
public class MediaItem implements Parcelable {

    public String path;
    public Uri uri;
    public File file;
    public String filePath;
    public int type;
    public boolean isVideo;
    public int width;
    public int height;
    public int dateModified;
    public float duration;
    public boolean selected;
    public boolean kept;
    public boolean edited;
    public boolean deleteFileAfterUpload;

    public MediaItem() {
    }

    protected MediaItem(Parcel in) {
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        String fileName = in.readString();
        file = fileName == null ? null : new File(fileName);
        filePath = in.readString();
        type = in.readInt();
        isVideo = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        dateModified = in.readInt();
        duration = in.readFloat();
        selected = in.readByte() != 0;
        kept = in.readByte() != 0;
        edited = in.readByte() != 0;
        deleteFileAfterUpload = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isVideo() {
        return isVideo || type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The store and the metadata give milliseconds. */
    public void setDuration(long millis) {
        this.duration = millis / 1000f;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeString(file == null ? null : file.getAbsolutePath());
        dest.writeString(filePath);
        dest.writeInt(type);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(dateModified);
        dest.writeFloat(duration);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (kept ? 1 : 0));
        dest.writeByte((byte) (edited ? 1 : 0));
        dest.writeByte((byte) (deleteFileAfterUpload ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
