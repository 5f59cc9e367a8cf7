/*
 * Builds one side-menu row by inflating the menu_item layout into this LinearLayout and finding
 * its icon and title views by tag. The static Left_Right_Side_Menu.material_icon flag decides, in
 * the constructors and in setIcon, whether the bitmap goes to the ImageView or the icon string
 * goes to the TextView, and the other argument is ignored.
 */
package yt.DeepHost.Left_Right_Side_Menu.Menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yt.DeepHost.Left_Right_Side_Menu.Layout.menu_item;
import yt.DeepHost.Left_Right_Side_Menu.Left_Right_Side_Menu;

public class MenuItem extends LinearLayout {

	private ImageView iv_icon1;
	private TextView iv_icon2;

	private TextView tv_title;

	public MenuItem(Context context) {
		super(context);

		initViews(context);
	}

	public MenuItem(Context context, String icon2, Bitmap icon1, String title) {
		super(context);

		initViews(context);

		if (!Left_Right_Side_Menu.material_icon) {
			iv_icon1.setImageBitmap(icon1);
		} else {
			iv_icon2.setText(icon2);
		}
		tv_title.setText(title);
	}

	public MenuItem(Context context, String icon2, Bitmap icon1, int title) {
		super(context);

		initViews(context);

		if (!Left_Right_Side_Menu.material_icon) {
			iv_icon1.setImageBitmap(icon1);
		} else {
			iv_icon2.setText(icon2);
		}
		tv_title.setText(title);
	}

	/**
	 * Every constructor calls this before touching the views, because the three fields stay null
	 * until the tagged views have been added and looked up.
	 */
	private void initViews(Context c) {
		View view = new menu_item.layout(c);
		addView(view);

		iv_icon1 = (ImageView) findViewWithTag("iv_icon1");
		iv_icon2 = (TextView) findViewWithTag("iv_icon2");
		tv_title = (TextView) findViewWithTag("tv_title");
	}

	public void setIcon(String icon2, Bitmap icon1) {

		if (!Left_Right_Side_Menu.material_icon) {
			iv_icon1.setImageBitmap(icon1);
		} else {
			iv_icon2.setText(icon2);
		}
	}

	/**
	 * The int overload passes title to TextView.setText(int), which treats it as a string resource
	 * id.
	 */
	public void setTitle(int title) {
		tv_title.setText(title);
	}

	public void setTitle(String title) {
		tv_title.setText(title);
	}
}
