package download;

import de.aiFitness.R;

/**
 * Kind of file a download worker fetches, passed to it as the int "EXTRA_TYPE"; titleResId names
 * the download in its notification.
 */
public enum DownloadType {
    unknown(0, 0),
    download_invoice(1, R.string.download);

    public final int type;
    public final int titleResId;

    DownloadType(int type, int titleResId) {
        this.type = type;
        this.titleResId = titleResId;
    }

    /**
     * An int no type carries reads as unknown.
     */
    public static DownloadType fromType(int type) {
        for (DownloadType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return unknown;
    }
}
