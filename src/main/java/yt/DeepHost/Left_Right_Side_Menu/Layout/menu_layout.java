/*
 * Builds the menu backdrop as a FrameLayout with three full-size layers stacked in insertion
 * order: a background image, a shadow image drawn over it, and an empty RelativeLayout,
 * sv_menu_holder, drawn above both. Each layer is exposed through a static field and a tag, and a
 * new construction replaces all three references.
 */
package yt.DeepHost.Left_Right_Side_Menu.Layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class menu_layout {

	public static RelativeLayout sv_menu_holder;
	public static ImageView iv_background, iv_shadow;

	public static class layout extends FrameLayout {

		@SuppressLint("WrongConstant")
		public layout(Context c) {
			super(c);

			this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			iv_background = new ImageView(c);
			iv_background.setTag("iv_background");
			iv_background.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			iv_background.setAdjustViewBounds(true);
			// Centre-crop fills the whole area with the image, cutting off whatever overflows
			// instead of leaving empty bands.
			iv_background.setScaleType(ImageView.ScaleType.CENTER_CROP);

			iv_shadow = new ImageView(c);
			iv_shadow.setTag("iv_shadow");
			iv_shadow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			iv_shadow.setImageBitmap(isReple.mode(c, "shadow.png"));
			// FIT_XY stretches the shadow to the exact frame size, ignoring its aspect ratio.
			iv_shadow.setScaleType(ImageView.ScaleType.FIT_XY);

			sv_menu_holder = new RelativeLayout(c);
			sv_menu_holder.setTag("sv_menu_holder");
			sv_menu_holder.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

			this.addView(iv_background);
			this.addView(iv_shadow);
			this.addView(sv_menu_holder);
		}

	}

}
