// Stand-in for CameraX's AudioConfig (androidx.camera:camera-view), not served by Maven Central:
// whether a recording takes sound.
package androidx.camera.view.video;

public final class AudioConfig {
    public static final AudioConfig AUDIO_DISABLED = new AudioConfig(false);

    private final boolean audioEnabled;

    private AudioConfig(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public static AudioConfig create(boolean enableAudio) {
        return new AudioConfig(enableAudio);
    }

    public boolean getAudioEnabled() {
        return audioEnabled;
    }
}
