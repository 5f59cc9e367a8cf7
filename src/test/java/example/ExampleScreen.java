/*
 * Builds the example app on top of Screen: onCreate stacks three arrangements, then makes the side
 * menu, the card list and the player, then runs Screen1_Initialize. That method fills both lists
 * with picture addresses under media, writes a small video file and plays it. StartExample calls
 * the button handlers directly. Every event passes through dispatchEvent, which lets Screen record
 * it and then prints the newest entry.
 */
package example;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import yt.DeepHost.Custom_ListView.Selling.Custom_ListView;
import yt.DeepHost.EXO_Player.EXO_Player;
import yt.DeepHost.Left_Right_Side_Menu.Left_Right_Side_Menu;

// An app's screen, as App Inventor generates it from the app's designer and blocks: it makes its arrangements and
// the three components, runs its "when Screen1.Initialize" blocks, and prints each event that its blocks receive.
public class ExampleScreen extends Screen {

    // the address that the app's pictures and videos are served from
    static String media = "";

    /**
     * StartExample reads Side_Menu, List_Arrangement and Apps_Arrangement directly from these
     * fields.
     */
    AndroidViewComponent Player_Arrangement, List_Arrangement, Apps_Arrangement;
    Left_Right_Side_Menu Side_Menu;
    Custom_ListView ListView;
    EXO_Player Player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because Screen.onCreate makes the column that arrangement() adds to.
        super.onCreate(savedInstanceState);
        // The arrangements stack in the column in the order they are made: player, card list, app
        // store.
        Player_Arrangement = arrangement();
        List_Arrangement = arrangement();
        Apps_Arrangement = arrangement();
        Side_Menu = new Left_Right_Side_Menu(this);
        ListView = new Custom_ListView(this);
        Player = new EXO_Player(this);
        // Runs only after all three components exist, since the blocks call into each of them.
        Screen1_Initialize();
    }

    void Screen1_Initialize() {
        Side_Menu.Left_Menu(list("Home", "Videos", "Settings"), list("home", "movie", "settings"));
        Side_Menu.Right_Menu(list("Share", "Exit"), list("share", "exit_to_app"));

        ListView.Loading_Icon("loading.png");
        ListView.Offline_Icon("offline.png");
        // Three cards share the same 24-pixel-wide left icon; the third picture's address has no
        // sizes, so MediaServer answers 404 and that card shows the offline icon.
        ListView.Create_List(List_Arrangement, list(media + "/24/24.png", media + "/24/24.png", media + "/24/24.png"),
                list(media + "/320/180.png", media + "/320/181.png", media + "/gone.png"),
                list("Sunrise", "Harbour", "Old town"), list("6:12 min", "3:40 min", "8:05 min"));
        ListView.GridView(false);
        ListView.Create_App_Store(Apps_Arrangement, list(media + "/64/64.png", media + "/64/65.png", media + "/64/66.png", media + "/64/67.png"),
                list("Notes", "Weather", "Radio", "Maps"), list("2 MB", "5 MB", "1 MB", "12 MB"), list("Free", "Free", "$0.99", "Free"));

        // Storage_Directory gives a full path under external storage, as EXO_PlayerTest checks.
        // The folder and a 1024-byte file are made so that Exo_Player finds an existing file to
        // open.
        String video = Player.Storage_Directory("Movies/holiday.mp4");
        new File(video).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        } catch (IOException e) {
            // onCreate can't throw a checked exception, so a write failure is rethrown unchecked
            // and stops the screen from starting.
            throw new RuntimeException(e);
        }
        Player.Exo_Player(Player_Arrangement, video);
    }

    // when Stream_Button.Click
    void Stream_Button_Click() {
        // MediaServer answers any path ending in .mp4 with 4096 bytes.
        Player.Video_Player(Player_Arrangement, media + "/stream.mp4");
    }

    // when YouTube_Button.Click
    void YouTube_Button_Click() {
        Player.YouTube_Player(Player_Arrangement, Player.Mp4_720p(), "aqz-KE-bpKQ");
    }

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        super.dispatchEvent(component, eventName, args);
        // super has just appended this event, so the list's last entry is this event, printed
        // after the component's class name, for example "event
        // Custom_ListView.onClick_List_Item(...)".
        System.out.println("    event " + component.getClass().getSimpleName() + "." + events.get(events.size() - 1));
        return true;
    }
}
