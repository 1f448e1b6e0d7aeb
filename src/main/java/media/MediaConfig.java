/*
 * Carries the picker settings across the Intent boundary by writing them into a Parcel and
 * rebuilding them from it. writeToParcel and the Parcel constructor must list the values in
 * exactly the same order. The booleans travel packed in one array of 11 and the ints in one array
 * of 7, so a new field means widening both arrays and both index lists together.
 */
package media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The image picker's settings, built by ImagePicker's builder and handed to the picker screen as
 * the "ImagePickerConfig" extra: what may be picked, how many, the preselected items, the screen's
 * theme and colours and its messages (string resource ids).
 */
public class MediaConfig implements Parcelable {

    /**
     * Public and written first, before the flag array, so reads must start with these three ints
     * in this order.
     */
    public int theme;
    public int toolbarColor;
    public int tabColor;
    private boolean folderMode;
    private boolean multiSelect;
    private boolean singleMode;
    private boolean includeImages;
    private boolean includeVideo;
    private boolean includeGif;
    private boolean cameraOnly;
    private boolean showCamera;
    private boolean showNumbers;
    private boolean animationDisabled;
    private boolean compact;
    private int mode;
    private int limit;
    private int maxSize;
    private int doneTitle;
    private int limitMessage;
    private int selectOriginalMessage;
    private int imageNotExistMessage;
    /**
     * Defaults to ALL; setMediaMode(null) makes writeToParcel throw when it calls name().
     */
    private MediaMode mediaMode = MediaMode.ALL;
    /**
     * Starts empty, so a config with no preselection sends an empty list.
     */
    private ArrayList<MediaItem> selectedImages = new ArrayList<>();

    public MediaConfig() {
    }

    public void setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    public void setIncludeImages(boolean includeImages) {
        this.includeImages = includeImages;
    }

    public boolean isIncludeImages() {
        return includeImages;
    }

    public void setIncludeVideo(boolean includeVideo) {
        this.includeVideo = includeVideo;
    }

    public boolean isIncludeVideo() {
        return includeVideo;
    }

    public void setIncludeGif(boolean includeGif) {
        this.includeGif = includeGif;
    }

    public void setCameraOnly(boolean cameraOnly) {
        this.cameraOnly = cameraOnly;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setShowNumbers(boolean showNumbers) {
        this.showNumbers = showNumbers;
    }

    public boolean isAnimationDisabled() {
        return animationDisabled;
    }

    public boolean isCompact() {
        return compact;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setDoneTitle(int doneTitle) {
        this.doneTitle = doneTitle;
    }

    public int getLimitMessage() {
        return limitMessage;
    }

    public void setLimitMessage(int limitMessage) {
        this.limitMessage = limitMessage;
    }

    public void setSelectOriginalMessage(int selectOriginalMessage) {
        this.selectOriginalMessage = selectOriginalMessage;
    }

    public void setImageNotExistMessage(int imageNotExistMessage) {
        this.imageNotExistMessage = imageNotExistMessage;
    }

    public void setMediaMode(MediaMode mediaMode) {
        this.mediaMode = mediaMode;
    }

    /**
     * Returns the live list, so changes made through it change this config.
     */
    public List<MediaItem> getSelectedImages() {
        return selectedImages;
    }

    /**
     * Copies the list, so later changes to the caller's list don't reach this config; a null list
     * throws NullPointerException.
     */
    public void setSelectedImages(List<MediaItem> selectedImages) {
        this.selectedImages = new ArrayList<>(selectedImages);
    }

    public void setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(theme);
        dest.writeInt(toolbarColor);
        dest.writeInt(tabColor);
        // Index order is folderMode at 0 through compact at 10; the constructor reads the flags
        // back at the same indices.
        dest.writeBooleanArray(new boolean[]{folderMode, multiSelect, singleMode, includeImages, includeVideo,
                includeGif, cameraOnly, showCamera, showNumbers, animationDisabled, compact});
        // Index order is mode at 0 through imageNotExistMessage at 6; it must match the reads into
        // values.
        dest.writeIntArray(new int[]{mode, limit, maxSize, doneTitle, limitMessage, selectOriginalMessage,
                imageNotExistMessage});
        // Stored by constant name, so the reader can use valueOf; a name not in MediaMode makes
        // valueOf throw.
        dest.writeString(mediaMode.name());
        // Each item is written by MediaItem.writeToParcel and rebuilt with MediaItem.CREATOR in
        // the constructor.
        dest.writeTypedList(selectedImages);
    }

    protected MediaConfig(Parcel in) {
        theme = in.readInt();
        toolbarColor = in.readInt();
        tabColor = in.readInt();
        // The length must equal the 11 values written, because Parcel.readBooleanArray throws when
        // the lengths differ.
        boolean[] flags = new boolean[11];
        in.readBooleanArray(flags);
        folderMode = flags[0];
        multiSelect = flags[1];
        singleMode = flags[2];
        includeImages = flags[3];
        includeVideo = flags[4];
        includeGif = flags[5];
        cameraOnly = flags[6];
        showCamera = flags[7];
        showNumbers = flags[8];
        animationDisabled = flags[9];
        compact = flags[10];
        // The length must equal the 7 ints written, for the same reason.
        int[] values = new int[7];
        in.readIntArray(values);
        mode = values[0];
        limit = values[1];
        maxSize = values[2];
        doneTitle = values[3];
        limitMessage = values[4];
        selectOriginalMessage = values[5];
        imageNotExistMessage = values[6];
        mediaMode = MediaMode.valueOf(in.readString());
        selectedImages = in.createTypedArrayList(MediaItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this to rebuild the config from the Intent extra.
     */
    public static final Creator<MediaConfig> CREATOR = new Creator<MediaConfig>() {
        @Override
        public MediaConfig createFromParcel(Parcel in) {
            return new MediaConfig(in);
        }

        @Override
        public MediaConfig[] newArray(int size) {
            return new MediaConfig[size];
        }
    };
}
