/*
 * Mirror of the left menu container: a full-size RelativeLayout holding a scroll view pinned to
 * the right edge and vertically centred, whose vertical LinearLayout receives the menu rows. The
 * inner views are reachable through static fields and tags, which point to the latest
 * construction.
 */
package yt.DeepHost.Left_Right_Side_Menu.Layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import yt.DeepHost.Left_Right_Side_Menu.Left_Right_Side_Menu;

public class right {

	public static ScrollView sv_right_menu;
	public static LinearLayout layout_right_menu;

	public static class layout extends RelativeLayout {

		@SuppressLint("WrongConstant")
		public layout(Context c) {
			super(c);

			design_size size = new design_size(c);

			this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

			sv_right_menu = new ScrollView(c);
			sv_right_menu.setTag("sv_right_menu");
			RelativeLayout.LayoutParams sv_right_menu_params = new RelativeLayout.LayoutParams(size.getPixels(Left_Right_Side_Menu.right_menu_width), RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The 30dp margin sits on the top and right, matching the left menu's top and left
			// margin.
			sv_right_menu_params.setMargins(0, size.getPixels(30), size.getPixels(30), 0);
			sv_right_menu_params.addRule(ALIGN_PARENT_RIGHT);
			sv_right_menu_params.addRule(CENTER_VERTICAL);
			sv_right_menu.setLayoutParams(sv_right_menu_params);
			sv_right_menu.setVerticalScrollBarEnabled(false);

			layout_right_menu = new LinearLayout(c);
			layout_right_menu.setTag("layout_right_menu");
			layout_right_menu.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layout_right_menu.setOrientation(LinearLayout.VERTICAL);
			// Right gravity pushes rows narrower than the column against the right edge.
			layout_right_menu.setGravity(Gravity.RIGHT);

			sv_right_menu.addView(layout_right_menu);

			this.addView(sv_right_menu);
		}

	}

}
