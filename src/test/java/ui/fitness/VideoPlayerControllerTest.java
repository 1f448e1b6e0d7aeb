package ui.fitness;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import com.alsavio.ui.ExoPlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.lorletec.MemberTestBase;

/** The video of a class's workout: a video shown paused starts when the workout plays it. */
public class VideoPlayerControllerTest extends MemberTestBase {

    @Test
    public void playStartsTheVideoShownPaused() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExoPlayerView view = new ExoPlayerView(screen, null);
        VideoPlayerController controller = new VideoPlayerController(screen, view);
        controller.release(); // as the workout shows its next exercise's video
        controller.play();
        assertFalse(view.isPlayerIdle());
        view.release();
    }
}
