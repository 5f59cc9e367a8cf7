/*
 * Tests Custom_ListView on a Robolectric Screen. Each test starts a fresh MediaServer, screen and
 * arrangement with the loading and offline icons set, then calls Create_List or Create_App_Store.
 * It walks the view tree to check rows, raised events, picture widths and scroll position.
 * Screen.events collects every event the screen gets, so each expected list holds every event the
 * test caused, in order. Picture checks wait on the looper, since those images load over HTTP.
 */
package yt.DeepHost.Custom_ListView.Selling;

import static example.Screen.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.google.appinventor.components.runtime.AndroidViewComponent;

import example.MediaServer;
import example.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Custom_ListViewTest {

    private MediaServer media;
    private Screen screen;
    private AndroidViewComponent arrangement;
    private Custom_ListView listView;

    @Before
    public void setUp() throws IOException {
        media = MediaServer.start();
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        arrangement = screen.arrangement();
        listView = new Custom_ListView(screen);
        // Both are asset names; the tests tell them apart by width, 40 pixels for loading and 48
        // for offline.
        listView.Loading_Icon("loading.png");
        listView.Offline_Icon("offline.png");
    }

    @After
    public void tearDown() {
        // Frees the server's port before the next test starts its own.
        media.stop();
    }

    // the rows of the list: the arrangement holds a scroll view, which holds a column of rows
    private ViewGroup rows() {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) arrangement.getView()).getChildAt(0)).getChildAt(0);
    }

    private static List<NetworkImageView> images(View view) {
        return Screen.find(view, NetworkImageView.class);
    }

    private static Bitmap shown(NetworkImageView view) {
        // Null while the view has no drawable.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static boolean isWide(NetworkImageView view, int width) {
        Bitmap bitmap = shown(view);
        return bitmap != null && bitmap.getWidth() == width;
    }

    @Test
    public void aCardListRaisesTheTappedCardAndItsIcons() {
        listView.Create_List(arrangement, list("i0", "i1", "i2"), list(media.url("/3/1.png"), media.url("/3/2.png"), media.url("/3/3.png")),
                list("Title 0", "Title 1", "Title 2"), list("Sub 0", "Sub 1", "Sub 2"));
        assertEquals(3, rows().getChildCount());

        View card = rows().getChildAt(1);
        // The card, then its left icon (image 1) and its right icon (image 2), each raise an event
        // with the card's picture address, title, subtitle and 0-based index 1.
        card.performClick();
        List<NetworkImageView> images = images(card);
        images.get(1).performClick();
        images.get(2).performClick();
        String tapped = "(" + media.url("/3/2.png") + ", Title 1, Sub 1, 1)";
        assertEquals(List.of("onClick_List_Item" + tapped, "onClick_Left_Icon" + tapped, "onClick_Right_Icon" + tapped), screen.events);
    }

    @Test
    public void aGridListPutsTwoCardsARow() {
        listView.GridView(true);
        listView.Create_List(arrangement, list(), list("a.png", "b.png", "c.png"), list("A", "B", "C"), list("a", "b", "c"));
        // Three cards at two a row give one full row and one half row.
        assertEquals(2, rows().getChildCount());

        // The row's second image belongs to card B, so the event carries index 1.
        images(rows().getChildAt(0)).get(1).performClick();
        assertEquals(List.of("onClick_List_Item(b.png, B, b, 1)"), screen.events);
    }

    @Test
    public void cardsWithoutSubtitlesOrTitlesStillShow() {
        // No pictures and no subtitles, yet there is still a row for each title.
        listView.Create_List(arrangement, list("i0", "i1"), list(), list("A", "B"), list());
        assertEquals(2, rows().getChildCount());
        listView.Create_List(arrangement, list("i0", "i1"), list("a.png", "b.png"), list("A", "B"), list());
        assertEquals(2, rows().getChildCount());
        listView.Create_List(arrangement, list("i0", "i1"), list("a.png", "b.png"), list(), list());
        // Raises the first event of the list checked at the end, with an empty title and subtitle.
        rows().getChildAt(1).performClick();

        listView.GridView(true);
        listView.Create_List(arrangement, list("i0", "i1"), list(), list("A", "B"), list());
        // Two cards in grid mode fill exactly one row.
        assertEquals(1, rows().getChildCount());
        listView.Tittle_Alignment(0);
        listView.Create_List(arrangement, list("i0", "i1", "i2"), list("a.png", "b.png", "c.png"), list(), list());
        // the last row: the third card with its right icon, and a blank cell
        for (NetworkImageView view : images(rows().getChildAt(1))) {
            view.performClick();
        }
        // Events pile up, so the tap from the first list comes before the two taps on the third
        // card, index 2.
        assertEquals(List.of("onClick_List_Item(b.png, , , 1)", "onClick_List_Item(c.png, , , 2)", "onClick_Right_Icon(c.png, , , 2)"), screen.events);
    }

    @Test
    public void anAppStorePutsThreeAppsARow() {
        listView.Create_App_Store(arrangement, list("1.png", "2.png", "3.png", "4.png", "5.png"), list("One", "Two", "Three", "Four", "Five"),
                list("1 MB", "2 MB", "3 MB", "4 MB", "5 MB"), list("Free", "$1", "$2", "$3", "$4"));
        // Five apps at three a row give rows of 3 and 2.
        assertEquals(2, rows().getChildCount());
        assertEquals(3, images(rows().getChildAt(0)).size());

        // a row: its panel holds the line of apps, each app a column
        ((ViewGroup) ((ViewGroup) ((ViewGroup) rows().getChildAt(1)).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        // The fourth app carries 0-based index 3.
        assertEquals(List.of("onClick_Apps_Item(4.png, Four, 4 MB, $3, 3)"), screen.events);
    }

    @Test
    public void picturesArriveFromTheirUrlsAndTheOfflineIconShowsWhenTheyCant() {
        // The icon is served 7 pixels wide and the picture 5, so the width tells which address
        // each image loaded.
        listView.Create_List(arrangement, list(media.url("/7/7.png")), list(media.url("/5/3.png")), list("Title"), list("Sub"));
        List<NetworkImageView> images = images(rows());
        // Image 0 is the picture and image 1 is the left icon.
        assertTrue(Screen.idleUntil(() -> isWide(images.get(0), 5) && isWide(images.get(1), 7)));
        assertTrue("no right icon: the loading icon", isWide(images.get(2), 40));

        // "/missing.png" has no sizes, so MediaServer answers 404 and the picture falls back to
        // the 48-wide offline icon.
        listView.Create_List(arrangement, list(), list(media.url("/missing.png")), list("Title"), list("Sub"));
        NetworkImageView missing = images(rows()).get(0);
        assertTrue(Screen.idleUntil(() -> isWide(missing, 48)));
    }

    @Test
    public void scrollDownAndUpMoveTheList() {
        // Nine title-only cards give the list room to scroll.
        listView.Create_List(arrangement, list(), list(), list("1", "2", "3", "4", "5", "6", "7", "8", "9"), list());
        ScrollView scroll = (ScrollView) ((ViewGroup) arrangement.getView()).getChildAt(0);
        // Each idle runs the work the list queued on the main thread before the next step or
        // check.
        ShadowLooper.idleMainLooper();
        listView.Scroll_Down();
        ShadowLooper.idleMainLooper();
        assertTrue(scroll.getScrollY() > 0);
        listView.Scroll_UP();
        ShadowLooper.idleMainLooper();
        assertEquals(0, scroll.getScrollY());
    }

    @Test
    public void theLookPropertiesShapeTheCards() {
        listView.Tittle_Size(22);
        listView.Tittle_Text_Color(Color.RED);
        // Hiding the subtitle leaves the title as the card's only TextView.
        listView.SubTittle_Visible(false);
        listView.Card_View(false);
        listView.Create_List(arrangement, list(), list(), list("Title"), list("Sub"));
        ViewGroup card = (ViewGroup) rows().getChildAt(0);
        List<TextView> texts = Screen.find(card, TextView.class);
        assertEquals(1, texts.size());
        assertEquals(22f, texts.get(0).getTextSize(), 0f);
        assertEquals(Color.RED, texts.get(0).getCurrentTextColor());
        // With Card_View off, the card's first child fills the full width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, card.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void allListsEmptyShowsEmptyList() {
        listView.Create_List(arrangement, list(), list(), list(), list());
        // The toast is checked only after the looper has run.
        ShadowLooper.idleMainLooper();
        assertEquals("Empty List", ShadowToast.getTextOfLatestToast());
    }
}
