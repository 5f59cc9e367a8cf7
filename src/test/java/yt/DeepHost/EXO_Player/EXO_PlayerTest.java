/*
 * Tests EXO_Player on a Robolectric Screen. Results are read through the shared ExoPlayerManager
 * player and the static views of main_layout and control_layout. setUp clears both isReple flags,
 * builds a screen and arrangement, and creates an empty video file at a Storage_Directory path.
 * The tests check what gets prepared, the playback state, the toasts for bad input, the control
 * bar's effects and the events raised.
 */
package yt.DeepHost.EXO_Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ReplForm;

import example.MediaServer;
import example.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

import yt.DeepHost.EXO_Player.layout.control_layout;
import yt.DeepHost.EXO_Player.layout.isReple;
import yt.DeepHost.EXO_Player.layout.main_layout;
import yt.DeepHost.EXO_Player.unit.ExoPlayerManager;

@RunWith(RobolectricTestRunner.class)
public class EXO_PlayerTest {

    private Screen screen;
    private AndroidViewComponent arrangement;
    private EXO_Player player;
    private String video;

    /**
     * A ReplForm subclass, so the player runs on a screen that counts as the companion.
     */
    public static class Companion extends ReplForm {
    }

    @Before
    public void setUp() throws IOException {
        // The flags are static, so they are reset so that no value set by an earlier test carries
        // over.
        isReple.isRepl = false;
        isReple.appInventor = false;
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        arrangement = screen.arrangement();
        player = new EXO_Player(screen);
        video = player.Storage_Directory("Movies/video.mp4");
        new File(video).getParentFile().mkdirs();
        // An empty file is enough, since Exo_Player's checks ask only that the path exist and be
        // readable.
        new File(video).createNewFile();
    }

    private SimpleExoPlayer shared() {
        return (SimpleExoPlayer) ExoPlayerManager.getSharedInstance(screen).getPlayerView().getPlayer();
    }

    private Uri prepared() {
        // Works only after a play call has prepared an ExtractorMediaSource.
        return ((ExtractorMediaSource) shared().getMediaSource()).getUri();
    }

    @Test
    public void aLocalFileInStoragePlaysInTheArrangement() {
        player.Exo_Player(arrangement, video);
        ShadowLooper.idleMainLooper();
        // The arrangement's first child holds the player layout as its own first child.
        assertSame(main_layout.lLayoutYoutube, ((ViewGroup) ((ViewGroup) arrangement.getView()).getChildAt(0)).getChildAt(0));
        assertSame(shared(), main_layout.player.getPlayer());
        // The relative path resolves under external storage and is prepared as a file uri.
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Movies/video.mp4")), prepared());
        assertTrue(shared().getPlayWhenReady());
        // Preparing finishes as the looper runs, so the test waits for the ready state.
        assertTrue(Screen.idleUntil(() -> shared().getPlaybackState() == Player.STATE_READY));
    }

    @Test
    public void aMissingEmptyOrUnreadablePathIsToldAndNothingPlays() {
        // Each bad path only shows a toast; the last check shows that none of them added a view to
        // the arrangement.
        player.Exo_Player(arrangement, "");
        assertEquals("File Path Empty", ShadowToast.getTextOfLatestToast());
        player.Exo_Player(arrangement, video + ".gone");
        assertEquals("File is Not Exists", ShadowToast.getTextOfLatestToast());
        // The parent folder exists, but as a folder it fails the readable check, giving the third
        // message.
        player.Exo_Player(arrangement, new File(video).getParent());
        assertEquals("a folder can't be opened", "File is Not Readable", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) arrangement.getView()).getChildCount());
    }

    @Test
    public void aStreamUrlPlaysAndItsFailureIsTold() throws IOException {
        MediaServer server = MediaServer.start();
        try {
            // MediaServer answers this path with 4096 bytes.
            player.Video_Player(arrangement, server.url("/video.mp4"));
            assertEquals(Uri.parse(server.url("/video.mp4")), prepared());
            assertTrue(Screen.idleUntil(() -> shared().getPlaybackState() == Player.STATE_READY));

            player.Video_Player(arrangement, server.url("/none"));
            // "/none" has no .mp4 ending and no sizes, so the server answers 404. String.valueOf
            // turns a not-yet-shown toast into "null" so that startsWith is never called on null.
            assertTrue(Screen.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Playback Error")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void pauseResumeAndStopActOnThePlayer() {
        player.Exo_Player(arrangement, video);
        SimpleExoPlayer playing = shared();
        player.Pause();
        assertFalse(playing.getPlayWhenReady());
        player.Resume();
        assertTrue(playing.getPlayWhenReady());
        // Stop leaves the player idle with no source, and the manager then hands out a different
        // player.
        player.Stop();
        assertEquals(Player.STATE_IDLE, playing.getPlaybackState());
        assertNull(playing.getMediaSource());
        assertNotSame("a stopped player is let go", playing, shared());
    }

    @Test
    public void theControlBarPlaysPausesAndSetsTheSpeed() {
        player.Exo_Player(arrangement, video);
        // Exo_Player starts playing, so the first tap pauses.
        control_layout.ic_play.performClick();
        assertFalse(shared().getPlayWhenReady());

        control_layout.ic_menu.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Playback Speed", shadowOf(dialog).getTitle().toString());
        // Item index 2 sets the speed to 1.25x.
        shadowOf(dialog).clickOnItem(2);
        assertEquals(1.25f, shared().getPlaybackParameters().speed, 0f);
    }

    @Test
    public void theRotateIconTogglesFullScreen() {
        player.Exo_Player(arrangement, video);
        // The first tap asks for sensor landscape and full height; the second asks for portrait.
        // Each tap raises an event with no arguments.
        control_layout.ic_rotate.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.getRequestedOrientation());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, main_layout.lLayoutYoutube.getLayoutParams().height);
        control_layout.ic_rotate.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertEquals(List.of("onFullScreen()", "onExitFullScreen()"), screen.events);
    }

    @Test
    public void aCompanionThatIsNotAppInventorsIsNotSupported() {
        Companion companion = Robolectric.buildActivity(Companion.class).setup().get();
        EXO_Player inCompanion = new EXO_Player(companion);
        // On a companion screen, AppInventor(false) makes Video_Player refuse with a toast and add
        // nothing to the arrangement.
        inCompanion.AppInventor(false);
        inCompanion.Video_Player(arrangement, "http://127.0.0.1:1/video.mp4");
        assertEquals("Live Testing Not Support", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) arrangement.getView()).getChildCount());
    }
}
