/*
 * Receives one float progress value; no range is set here.
 */
package image.callback;

public interface ProgressListener {
    public void onProgress(float percentage);
}
