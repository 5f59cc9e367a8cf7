package yt.DeepHost.EXO_Player.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class isReple {

    public static boolean isRepl = false;
    public static boolean appInventor = false;

    // the icon from the companion's folder when live testing, else from the app's assets; null when there is none
    public static Bitmap mode(Context context, String name) {
        if (isRepl) {
            return BitmapFactory.decodeFile("/mnt/sdcard/AppInventor/assets/" + name);
        }
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
