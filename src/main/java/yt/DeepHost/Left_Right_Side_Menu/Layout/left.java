/*
 * Builds the left side menu container: a full-size RelativeLayout holding a scroll view pinned to
 * the left edge and vertically centred, with a vertical LinearLayout inside that receives the menu
 * rows. Both inner views are exposed through static fields and string tags, so other code reaches
 * whichever pair was built most recently.
 */
package yt.DeepHost.Left_Right_Side_Menu.Layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import yt.DeepHost.Left_Right_Side_Menu.Left_Right_Side_Menu;

public class left {

	public static ScrollView sv_left_menu;
	public static LinearLayout layout_left_menu;

	public static class layout extends RelativeLayout {

		@SuppressLint("WrongConstant")
		public layout(Context c) {
			super(c);

			design_size size = new design_size(c);

			this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

			sv_left_menu = new ScrollView(c);
			sv_left_menu.setTag("sv_left_menu");
			// Width is Left_Right_Side_Menu.left_menu_width taken as dp; height wraps the rows, so
			// a short menu stays centred instead of filling the screen.
			RelativeLayout.LayoutParams sv_left_menu_params = new RelativeLayout.LayoutParams(size.getPixels(Left_Right_Side_Menu.left_menu_width), RelativeLayout.LayoutParams.WRAP_CONTENT);
			sv_left_menu_params.setMargins(size.getPixels(30), size.getPixels(30), 0, 0);
			sv_left_menu_params.addRule(ALIGN_PARENT_LEFT);
			sv_left_menu_params.addRule(CENTER_VERTICAL);
			sv_left_menu.setLayoutParams(sv_left_menu_params);
			sv_left_menu.setVerticalScrollBarEnabled(false);

			layout_left_menu = new LinearLayout(c);
			layout_left_menu.setTag("layout_left_menu");
			layout_left_menu.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			layout_left_menu.setOrientation(LinearLayout.VERTICAL);

			sv_left_menu.addView(layout_left_menu);

			this.addView(sv_left_menu);
		}

	}

}
