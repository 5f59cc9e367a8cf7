/*
 * Wraps a caller-supplied view in a vertical LinearLayout that fills a full-size RelativeLayout,
 * and publishes that wrapper through a static field so other code can reach it after construction.
 */
package yt.DeepHost.Left_Right_Side_Menu.Layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class custom_left {

	/**
	 * Holds the wrapper from the most recent construction; each new layout replaces it.
	 */
	public static LinearLayout custom_left_2;

	public static class layout extends RelativeLayout {

		@SuppressLint("WrongConstant")
		public layout(Context c, View layout) {
			super(c);

			new design_size(c);

			this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

			custom_left_2 = new LinearLayout(c);
			custom_left_2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			custom_left_2.setOrientation(LinearLayout.VERTICAL);
			custom_left_2.addView(layout);

			this.addView(custom_left_2);
		}

	}

}
