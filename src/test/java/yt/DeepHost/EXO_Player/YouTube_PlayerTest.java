/*
 * Tests YouTube playback with Extractor pointed, through a system property, at a local
 * YouTubeStandIn started for the id "abc123". Each test builds a fresh screen, arrangement and
 * player. setUp destroys the shared player so that no earlier source is seen, and tearDown clears
 * the property and stops the server. Extraction answers from another thread, so most checks wait
 * on the looper.
 */
package yt.DeepHost.EXO_Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.appinventor.components.runtime.AndroidViewComponent;

import example.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import youtube.YouTubeStandIn;
import yt.DeepHost.EXO_Player.layout.isReple;
import yt.DeepHost.EXO_Player.play.Extractor;
import yt.DeepHost.EXO_Player.play.VideoMeta;
import yt.DeepHost.EXO_Player.play.YtFile;
import yt.DeepHost.EXO_Player.unit.ExoPlayerManager;

@RunWith(RobolectricTestRunner.class)
public class YouTube_PlayerTest {

    private YouTubeStandIn youtube;
    private Screen screen;
    private AndroidViewComponent arrangement;
    private EXO_Player player;

    @Before
    public void setUp() throws IOException {
        isReple.isRepl = false;
        youtube = YouTubeStandIn.start("abc123");
        System.setProperty(Extractor.YOUTUBE_URL, youtube.url());
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        arrangement = screen.arrangement();
        player = new EXO_Player(screen);
        // Leaves the shared manager without a prepared source, so prepared() stays null until this
        // test's video is set.
        ExoPlayerManager.getSharedInstance(screen).destroyPlayer();
    }

    @After
    public void tearDown() {
        System.clearProperty(Extractor.YOUTUBE_URL);
        youtube.stop();
    }

    private MediaSource prepared() {
        return ((SimpleExoPlayer) ExoPlayerManager.getSharedInstance(screen).getPlayerView().getPlayer()).getMediaSource();
    }

    @Test
    public void aVideoPlaysInTheQualityAskedFor() {
        player.YouTube_Player(arrangement, player.Mp4_720p(), "abc123");
        assertTrue(Screen.idleUntil(() -> prepared() != null));
        assertEquals(youtube.url() + "/videoplayback?id=abc123&itag=22", ((ExtractorMediaSource) prepared()).getUri().toString());
    }

    @Test
    public void aQualityThePageLacksOrAnEmptyIdIsTold() {
        // The page lists no format for 5, so the toast arrives only after extraction finishes.
        player.YouTube_Player(arrangement, 5, "abc123");
        assertTrue(Screen.idleUntil(() -> "Video Quality Not Available".equals(ShadowToast.getTextOfLatestToast())));
        player.YouTube_Player(arrangement, player.Mp4_360p(), "");
        // An empty id is refused before any lookup, so its toast is checked without waiting.
        assertEquals("Video ID Empty", ShadowToast.getTextOfLatestToast());
    }

    // the itags found, or null
    private List<Integer> extract(String id, boolean parseDashManifest, boolean includeWebM) {
        // The list is a holder the anonymous class can add to; the callback fills it exactly once.
        List<List<Integer>> result = new ArrayList<>();
        new Extractor(screen) {
            @Override
            protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
                // Null stays null, so a failed extraction can be told apart from one that found no
                // formats.
                List<Integer> itags = ytFiles == null ? null : new ArrayList<>();
                for (int i = 0; ytFiles != null && i < ytFiles.size(); i++) {
                    // SparseArray keys come in ascending order, which fixes the order of the
                    // expected lists.
                    itags.add(ytFiles.keyAt(i));
                }
                result.add(itags);
            }
        }.extract("https://www.youtube.com/watch?v=" + id, parseDashManifest, includeWebM);
        assertTrue(Screen.idleUntil(() -> !result.isEmpty()));
        return result.get(0);
    }

    @Test
    public void theExtractorKeepsOnlyTheFormatsAskedForThatHaveAUrl() {
        // The two flag settings give different sets from the same page; the unknown id gives no
        // result at all.
        assertEquals(List.of(18, 22, 140), extract("abc123", true, false));
        assertEquals(List.of(18, 22, 43), extract("abc123", false, true));
        assertNull(extract("unknown", true, true));
    }
}
