package yt.DeepHost.Left_Right_Side_Menu.Layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class isReple {

	public static boolean isRepl = false;
	public static boolean appInventor = false;
	public static String parth_appInventor = "/mnt/sdcard/AppInventor/assets/";
	public static String parth_makeroid = "/mnt/sdcard/Makeroid/assets/";

	// the picture from the companion's folder when live testing, else from the app's assets; null when there is none
	public static Bitmap mode(Context c, String name) {
		if (isRepl) {
			return BitmapFactory.decodeFile((appInventor ? parth_appInventor : parth_makeroid) + name);
		}
		try (InputStream in = c.getAssets().open(name)) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}

}
