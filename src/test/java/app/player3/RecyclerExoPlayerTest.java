package app.player3;

import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.player.Player;
import de.lorletec.MemberTestBase;

/** The stream's shared video player: a stream left before any video played still gives its player up. */
public class RecyclerExoPlayerTest extends MemberTestBase {

    @Test
    public void releaseWithoutAPlayedVideoReleasesThePlayer() throws Exception {
        RecyclerExoPlayer stream = new RecyclerExoPlayer(RuntimeEnvironment.getApplication(), true);
        Field shared = RecyclerExoPlayer.class.getDeclaredField("player");
        shared.setAccessible(true);
        Thread playback = ((Player) shared.get(stream)).getPlayer().getPlaybackLooper().getThread();
        stream.release();
        playback.join(5000);
        assertFalse(playback.isAlive());
    }
}
