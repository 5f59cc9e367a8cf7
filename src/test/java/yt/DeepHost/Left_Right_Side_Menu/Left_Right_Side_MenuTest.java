/*
 * Drives the side-menu extension inside a Robolectric Screen activity and checks its built items,
 * raised events, open state and swipe modes. Each test calls a menu block, then settles the main
 * looper so the delayed build and any animation finish. It then reads the built views by their
 * tags under the static resideMenu and compares the event names the screen recorded. Touches go
 * through the window's decor view, so swipes pass through whatever the menu has added there.
 */
package yt.DeepHost.Left_Right_Side_Menu;

import static example.Screen.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;

import example.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Left_Right_Side_MenuTest {

    private Screen screen;
    private Left_Right_Side_Menu menu;

    @Before
    public void setUp() {
        // The menu keeps its state in static fields that outlive any one instance, so without this
        // reset a menu built or styled in an earlier test would carry into the next.
        Left_Right_Side_Menu.resideMenu = null;
        Left_Right_Side_Menu.left_manu = false;
        Left_Right_Side_Menu.right_manu = false;
        Left_Right_Side_Menu.material_icon = true;
        Left_Right_Side_Menu.tv_title_size = 18;
        Left_Right_Side_Menu.tv_title_color = -1;
        // setup() takes the activity through create, start and resume, so its window and decor
        // view exist before any touch is dispatched.
        screen = Robolectric.buildActivity(Screen.class).setup().get();
        menu = new Left_Right_Side_Menu(screen);
    }

    // the menu is built 700 ms after its block; an opening or closing takes 250 ms
    private static void settle() {
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
    }

    /**
     * Searches the whole menu tree for the tagged column; findViewWithTag gives null when no view
     * carries that tag.
     */
    private static ViewGroup shown(String column) {
        return (ViewGroup) Left_Right_Side_Menu.resideMenu.findViewWithTag(column);
    }

    /**
     * Builds one event at the given x and a fixed y of 235 and dispatches it from the top of the
     * window, the same path a real touch takes; recycle hands the event back to the pool once
     * dispatch returns.
     */
    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 235, 0);
        screen.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A down, a single move and an up at the end x. For example, swipe(100, 200) moves right by
     * 100 pixels, which the tests expect to open the left side.
     */
    private void swipe(float from, float to) {
        touch(MotionEvent.ACTION_DOWN, from);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
        settle();
    }

    @Test
    public void tappingALeftItemRaisesItsPositionAndClosesTheMenu() {
        menu.Left_Menu(list("Home", "Settings", "About"), list("home", "settings", "info"));
        settle();
        menu.Open_Left_Menu();
        settle();
        ViewGroup items = shown("layout_left_menu");
        assertEquals(3, items.getChildCount());
        assertEquals("Settings", ((TextView) items.getChildAt(1).findViewWithTag("tv_title")).getText().toString());
        // With material icons on, the icon's name is shown as text in the view tagged iv_icon2.
        assertEquals("settings", ((TextView) items.getChildAt(1).findViewWithTag("iv_icon2")).getText().toString());

        // performClick runs the item's click listener directly, without going through touch
        // handling.
        items.getChildAt(1).performClick();
        settle();
        assertTrue(screen.events.contains("onClick_Left_Item(1)"));
        assertFalse(menu.isOpened());
    }

    @Test
    public void tappingARightItemRaisesItsPosition() {
        menu.Right_Menu(list("Share", "Exit"), list("share", "exit_to_app"));
        settle();
        menu.Open_Right_Menu();
        settle();
        ViewGroup items = shown("layout_right_menu");
        assertEquals(2, items.getChildCount());

        items.getChildAt(0).performClick();
        settle();
        assertTrue(screen.events.contains("onClick_Right_Item(0)"));
        assertFalse(menu.isOpened());
    }

    @Test
    public void aMenuBlockCalledLaterKeepsTheOtherSide() {
        menu.Left_Menu(list("Home", "About"), list("home", "info"));
        settle();
        menu.Right_Menu(list("Share"), list("share"));
        settle();
        menu.Open_Left_Menu();
        settle();
        // Clicking the second left item still works after the right block ran, so building the
        // right side left the left items in place.
        shown("layout_left_menu").getChildAt(1).performClick();
        assertTrue(screen.events.contains("onClick_Left_Item(1)"));
    }

    @Test
    public void aCustomArrangementIsShownAsTheLeftSide() {
        AndroidViewComponent own = screen.arrangement();
        menu.Custom_Left_Menu(own);
        settle();
        menu.Open_Left_Menu();
        settle();
        View parent = own.getView();
        // Walks up the parent chain; reaching resideMenu shows the arrangement's own view was
        // placed inside the menu.
        while (parent != null && parent != Left_Right_Side_Menu.resideMenu) {
            parent = (View) parent.getParent();
        }
        assertSame(Left_Right_Side_Menu.resideMenu, parent);
    }

    @Test
    public void openingAndClosingRaiseTheirEventsAndKeepTheState() {
        // Before any menu block has been built, opening leaves the menu closed and raises no
        // event.
        menu.Open_Left_Menu();
        assertFalse(menu.isOpened());
        assertTrue(screen.events.isEmpty());

        menu.Left_Menu(list("Home"), list("home"));
        menu.Right_Menu(list("Share"), list("share"));
        settle();
        menu.Open_Left_Menu();
        settle();
        assertTrue(menu.isOpened());
        assertTrue(menu.Left_Menu_Open());
        assertFalse(menu.Right_Menu_Open());
        menu.Open_Right_Menu();
        settle();
        assertTrue(menu.Right_Menu_Open());
        assertFalse(menu.Left_Menu_Open());
        menu.Close_Menu();
        settle();
        assertFalse(menu.isOpened());
        assertFalse(menu.Right_Menu_Open());
        // Each change raises onChange_Menu before onOpen_Menu or onClose_Menu, and going from left
        // straight to right counts as a second opening with no close in between.
        assertEquals(Arrays.asList("onChange_Menu()", "onOpen_Menu()", "onChange_Menu()", "onOpen_Menu()", "onChange_Menu()", "onClose_Menu()"),
                screen.events);
    }

    @Test
    public void aSwipeOpensTheSideThatTheModesAllow() {
        menu.Left_Menu(list("Home"), list("home"));
        menu.Right_Menu(list("Share"), list("share"));
        settle();
        swipe(100, 200);
        assertTrue(menu.Left_Menu_Open());
        touch(MotionEvent.ACTION_DOWN, 300);
        touch(MotionEvent.ACTION_UP, 300);
        settle();
        assertFalse("a tap on the content closes the menu", menu.isOpened());

        // Once disabled, swipes in both directions and even Open_Left_Menu leave the menu closed.
        menu.Menu_Disable();
        swipe(100, 200);
        swipe(200, 100);
        menu.Open_Left_Menu();
        settle();
        assertFalse(menu.isOpened());

        // In left mode only a rightward swipe opens anything; the leftward one is ignored.
        menu.Left_Mode();
        swipe(200, 100);
        assertFalse(menu.isOpened());
        swipe(100, 200);
        assertTrue(menu.Left_Menu_Open());
    }

    /**
     * The test expects a BitmapDrawable even for a file that is missing, in which case its bitmap
     * is null.
     */
    private static Bitmap icon(View item) {
        return ((BitmapDrawable) ((ImageView) item.findViewWithTag("iv_icon1")).getDrawable()).getBitmap();
    }

    @Test
    public void theLookPropertiesShapeTheItems() {
        menu.Material_Icon(false);
        menu.Tittle_Size(24);
        menu.Tittle_Color(Color.YELLOW);
        menu.Left_Menu(list("Home", "None"), list("loading.png", "missing.png"));
        settle();
        menu.Open_Left_Menu();
        settle();
        ViewGroup items = shown("layout_left_menu");
        assertNotNull("an image icon from the app's assets", icon(items.getChildAt(0)));
        assertNull(icon(items.getChildAt(1)));
        TextView title = (TextView) items.getChildAt(0).findViewWithTag("tv_title");
        assertEquals(24f, title.getTextSize(), 0f);
        assertEquals(Color.YELLOW, title.getCurrentTextColor());
    }
}
