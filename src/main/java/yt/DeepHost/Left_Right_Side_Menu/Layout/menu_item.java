/*
 * Builds one menu row: an icon followed by a title, laid out horizontally and centred with 15dp
 * vertical padding. Both icon views are always created, but Left_Right_Side_Menu.material_icon
 * decides which one is added: a TextView drawn with the Material Icons font or a plain ImageView.
 * The static fields are overwritten on every row, so they refer to the last row built.
 */
package yt.DeepHost.Left_Right_Side_Menu.Layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yt.DeepHost.Left_Right_Side_Menu.Left_Right_Side_Menu;

public class menu_item {

	public static ImageView iv_icon1;
	public static TextView iv_icon2;
	public static TextView tv_title;
	public static Typeface typeface;

	public static class layout extends LinearLayout {

		@SuppressLint("WrongConstant")
		public layout(Context c) {
			super(c);
			
			design_size size = new design_size(c);

			this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			this.setOrientation(LinearLayout.HORIZONTAL);
			this.setGravity(Gravity.CENTER);
			this.setPadding(0, size.getPixels(15), 0, size.getPixels(15));

			iv_icon2 = new TextView(c);
			iv_icon2.setTag("iv_icon2");
			// Text size is in scaled pixels, while the view box below uses the same number as dp
			// through getPixels.
			iv_icon2.setTextSize(Left_Right_Side_Menu.icon_size);
			iv_icon2.setTextColor(Left_Right_Side_Menu.icon_color);
			// Only when isReple.isRepl and isReple.appInventor are both set is the font read from
			// a fixed path on external storage; every other case reads it from the app's assets.
			// Any exception, such as a missing font file, falls back to Typeface.DEFAULT, so the
			// row still builds.
			try {
				if (isReple.isRepl) {
					if (isReple.appInventor) {
						typeface = Typeface.createFromFile("/mnt/sdcard/AppInventor/assets/MaterialIcons-Regular.ttf");
					} else {
						typeface = Typeface.createFromAsset(c.getAssets(), "MaterialIcons-Regular.ttf");
					}
				} else {
					typeface = Typeface.createFromAsset(c.getAssets(), "MaterialIcons-Regular.ttf");
				}
			} catch (Exception e) {
				typeface = Typeface.DEFAULT;
			}
			iv_icon2.setTypeface(typeface);
			RelativeLayout.LayoutParams iv_icon2_params = new RelativeLayout.LayoutParams(size.getPixels(Left_Right_Side_Menu.icon_size), size.getPixels(Left_Right_Side_Menu.icon_size));
			iv_icon2.setLayoutParams(iv_icon2_params);

			iv_icon1 = new ImageView(c);
			iv_icon1.setTag("iv_icon1");
			RelativeLayout.LayoutParams iv_icon1_params = new RelativeLayout.LayoutParams(size.getPixels(Left_Right_Side_Menu.icon_size), size.getPixels(Left_Right_Side_Menu.icon_size));
			iv_icon1.setLayoutParams(iv_icon1_params);

			tv_title = new TextView(c);
			tv_title.setTag("tv_title");
			tv_title.setTextSize(Left_Right_Side_Menu.tv_title_size);
			tv_title.setTextColor(Left_Right_Side_Menu.tv_title_color);
			tv_title.setTypeface(Left_Right_Side_Menu.fontCustom);
			LinearLayout.LayoutParams tv_title_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// A left margin of tv_title_panding dp separates the title from the icon.
			tv_title_params.setMargins(size.getPixels(Left_Right_Side_Menu.tv_title_panding), 0, 0, 0);
			tv_title.setLayoutParams(tv_title_params);

			if (Left_Right_Side_Menu.material_icon) {
				this.addView(iv_icon2);
			} else {
				this.addView(iv_icon1);
			}
			this.addView(tv_title);
		}

	}

}
