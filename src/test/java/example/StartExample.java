/*
 * Runs as a single JUnit test. It starts MediaServer and YouTubeStandIn, points
 * ExampleScreen.media and the Extractor's YouTube address at them, and builds the screen. It then
 * drives the side menu, card list and player in turn, printing each step. Between steps the main
 * looper is advanced so that queued work and arriving results show up. The finally block stops
 * both servers and clears the property even when a step throws.
 */
package example;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import youtube.YouTubeStandIn;
import yt.DeepHost.EXO_Player.layout.control_layout;
import yt.DeepHost.EXO_Player.play.Extractor;
import yt.DeepHost.EXO_Player.unit.ExoPlayerManager;
import yt.DeepHost.Left_Right_Side_Menu.Left_Right_Side_Menu;

// The start: opens the example screen on Robolectric's Android, with the media served on 127.0.0.1 and YouTube's
// stand-in in place of YouTube, then does what a user would and prints what the screen shows.
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static void say(String line) {
        System.out.println(line);
    }

    private static void idle() {
        // Advances Robolectric's main-looper clock by 700 ms, running whatever was queued in that
        // span.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
    }

    // the pictures of a list: arrived, the offline icon (48 pixels wide) or the loading icon (40 pixels wide)
    private static String pictures(View list) {
        // With ExampleScreen's list, each of the three cards has a picture, a left icon and a
        // right icon with no url. The three 24-wide icons and the two 320-wide pictures arrive,
        // and gone.png's 404 gives one offline icon. The result should then read "5 arrived, 1
        // offline icon, 3 loading icon (no url)".
        int arrived = 0, offline = 0, loading = 0;
        for (NetworkImageView image : Screen.find(list, NetworkImageView.class)) {
            Bitmap bitmap = image.getDrawable() == null ? null : ((BitmapDrawable) image.getDrawable()).getBitmap();
            int width = bitmap == null ? 0 : bitmap.getWidth();
            // Any other nonzero width counts as an arrived picture; an image with no drawable
            // counts in none of the three.
            arrived += width > 0 && width != 48 && width != 40 ? 1 : 0;
            offline += width == 48 ? 1 : 0;
            loading += width == 40 ? 1 : 0;
        }
        return arrived + " arrived, " + offline + " offline icon, " + loading + " loading icon (no url)";
    }

    private static String playing(ExampleScreen screen) {
        // Reads the player the shared manager holds for this screen, not state kept by EXO_Player.
        SimpleExoPlayer player = (SimpleExoPlayer) ExoPlayerManager.getSharedInstance(screen).getPlayerView().getPlayer();
        ExtractorMediaSource source = (ExtractorMediaSource) player.getMediaSource();
        // Expects an ExtractorMediaSource; the cast fails on any other kind of source.
        return (source == null ? "nothing" : source.getUri()) + (player.getPlayWhenReady() ? ", playing" : ", paused")
                + " at " + player.getPlaybackParameters().speed + "x";
    }

    @Test
    public void start() throws Exception {
        MediaServer media = MediaServer.start();
        YouTubeStandIn youtube = YouTubeStandIn.start("aqz-KE-bpKQ");
        // Set before the screen exists, so Extractor's YouTube lookups go to the local server.
        System.setProperty(Extractor.YOUTUBE_URL, youtube.url());
        // Set before buildActivity, since onCreate reads media while filling the lists.
        ExampleScreen.media = media.url("");
        try {
            say("Screen1 opens");
            ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
            idle();

            say("Side menu: the user opens the left side and taps its second item");
            screen.Side_Menu.Open_Left_Menu();
            idle();
            say("  opened: " + screen.Side_Menu.isOpened() + ", left side: " + screen.Side_Menu.Left_Menu_Open());
            ((ViewGroup) Left_Right_Side_Menu.resideMenu.findViewWithTag("layout_left_menu")).getChildAt(1).performClick();
            idle();
            say("  opened: " + screen.Side_Menu.isOpened());

            View list = screen.List_Arrangement.getView();
            // Waits for the pictures to arrive over HTTP; the result is ignored, so after a
            // timeout the line below still prints whatever counts were reached.
            Screen.idleUntil(() -> pictures(list).startsWith("5 arrived, 1 offline"));
            // Arrangement, then its scroll view, then the column of cards.
            ViewGroup cards = (ViewGroup) ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(0);
            ViewGroup apps = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.Apps_Arrangement.getView()).getChildAt(0)).getChildAt(0);
            say("Card list: " + cards.getChildCount() + " cards, pictures and icons: " + pictures(list));
            say("App store: " + apps.getChildCount() + " rows; the user taps the second card");
            // Raises onClick_List_Item with the second card's picture, title, subtitle and index
            // 1.
            cards.getChildAt(1).performClick();

            say("Player: " + playing(screen));
            say("  the user taps pause, picks 1.5x in the speed menu, and turns full screen on and off");
            // The player is already playing after Screen1_Initialize, so this tap pauses it.
            control_layout.ic_play.performClick();
            control_layout.ic_menu.performClick();
            AlertDialog speeds = ShadowAlertDialog.getLatestAlertDialog();
            say("  menu: " + Shadows.shadowOf(speeds).getTitle());
            // Item index 3; in EXO_PlayerTest, item index 2 gives 1.25x.
            Shadows.shadowOf(speeds).clickOnItem(3);
            // Two taps enter and then leave full screen, raising onFullScreen and then
            // onExitFullScreen.
            control_layout.ic_rotate.performClick();
            control_layout.ic_rotate.performClick();
            say("  " + playing(screen));

            say("Player: the user plays a stream, then a YouTube video in 720p");
            screen.Stream_Button_Click();
            say("  " + playing(screen));
            screen.YouTube_Button_Click();
            Screen.idleUntil(() -> playing(screen).contains("videoplayback"));
            say("  " + playing(screen));
        } finally {
            // Cleanup runs even if a step failed, so the ports are freed and no later test sees
            // the property.
            youtube.stop();
            media.stop();
            System.clearProperty(Extractor.YOUTUBE_URL);
        }
    }
}
