/*
 * An App Inventor Form for tests. onCreate sets a vertical LinearLayout as the content, and
 * arrangement() appends child layouts to it, each wrapped as a component. dispatchEvent turns each
 * event into a string in events, in arrival order, for tests to compare. Static helpers find views
 * by type, build YailLists and advance the main looper while other threads work.
 */
package example;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

// A bare App Inventor screen: a column of arrangements; it keeps each event that its components raise.
public class Screen extends Form {

    /**
     * Grows for the screen's whole life and is never cleared, so tests that compare all of it
     * expect every event they caused, in order.
     */
    public final List<String> events = new ArrayList<>();
    private LinearLayout column;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        setContentView(column);
    }

    // a VerticalArrangement on the screen
    public AndroidViewComponent arrangement() {
        // Needs the column made in onCreate, so it can only be called once the activity is set up.
        final LinearLayout arrangement = new LinearLayout(this);
        arrangement.setOrientation(LinearLayout.VERTICAL);
        column.addView(arrangement, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Only getView is supplied; components place their views into the returned layout.
        return new AndroidViewComponent() {
            @Override
            public View getView() {
                return arrangement;
            }
        };
    }

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        // For example, onClick_List_Item with ("b.png", "B", "b", 1) gives
        // "onClick_List_Item(b.png, B, b, 1)", and an event with no arguments gives
        // "onFullScreen()".
        StringBuilder event = new StringBuilder(eventName).append('(');
        for (int i = 0; i < args.length; i++) {
            event.append(i == 0 ? "" : ", ").append(args[i]);
        }
        events.add(event.append(')').toString());
        return true;
    }

    // the views of a type in a view's tree, in their order
    public static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // A matching view's children are not searched; the walk is depth-first, so views come back
        // in layout order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    public static YailList list(Object... items) {
        return YailList.makeList(items);
    }

    // runs the main looper, where work from other threads arrives, until the condition holds (10 s at the most)
    public static boolean idleUntil(BooleanSupplier condition) {
        // The limit is measured in real time, while the looper's clock moves 50 ms each round.
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any idling, so one that already holds returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                // Gives background threads, such as network loads, real time to finish and post
                // their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return true;
    }
}
