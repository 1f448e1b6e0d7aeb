package app.call;

import android.content.Context;
import android.media.AudioManager;

/**
 * Routes the call's sound: communication mode on the loudspeaker while the call runs, the
 * previous mode and speaker state again on release.
 */
public class AudioRouter {
    private final AudioManager audioManager;
    private final int previousMode;
    private final boolean previousSpeakerOn;

    private AudioRouter(AudioManager audioManager) {
        this.audioManager = audioManager;
        this.previousMode = audioManager.getMode();
        this.previousSpeakerOn = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
    }

    public static AudioRouter create(Context context) {
        return new AudioRouter((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
    }

    public void release() {
        audioManager.setSpeakerphoneOn(previousSpeakerOn);
        audioManager.setMode(previousMode);
    }
}
