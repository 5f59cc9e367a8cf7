/*
 * Implements a non-visible App Inventor component that adds a left and/or right sliding side menu
 * to the current activity. Blocks first pass titles and icons or a custom layout. Each call
 * schedules a delayed build of one shared Menu, stored in a static field, which attaches itself to
 * the activity. Styling values live in static fields, so the build reads whatever the property
 * setters wrote last. Item clicks, open/close callbacks and touches are routed back through this
 * class into App Inventor events, and the swipe-mode functions toggle which side may open.
 */
package yt.DeepHost.Left_Right_Side_Menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;
import java.util.List;

import yt.DeepHost.Left_Right_Side_Menu.Layout.isReple;
import yt.DeepHost.Left_Right_Side_Menu.Menu.Menu;
import yt.DeepHost.Left_Right_Side_Menu.Menu.MenuItem;

@SimpleObject(external = true)
@DesignerComponent(version = Left_Right_Side_Menu.VERSION,
		description = "<p>Sample  Left Right Side Menu Extension<br><br> <a href = \"https://channel.example/c/sample\" target = \"_blank\">Youtube Channel Link</a> </a></p>",
		iconName = "https://icons.example/ic.png", category = ComponentCategory.EXTENSION,
		nonVisible = true)
@UsesLibraries(libraries = "nineoldandroids.jar")
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")
public final class Left_Right_Side_Menu extends AndroidNonvisibleComponent
		implements Component, View.OnClickListener, View.OnTouchListener {

	private final Activity activity;
	public static final int VERSION = 1;

	/**
	 * Font used for menu titles; Custom_Fonts sets it and falls back to Typeface.DEFAULT when
	 * loading fails.
	 */
	public static Typeface fontCustom;
	/**
	 * The single live menu, shared by all instances; null until the first delayed setUpMenu runs,
	 * which is why most functions check it first.
	 */
	public static Menu resideMenu;
	private ComponentContainer container;
	private Context context;
	/**
	 * Most recently constructed instance; the static onChange_Menu dispatches its event against
	 * it.
	 */
	public static Component component;

	/**
	 * Styling values written by the designer property setters and read when menu items are built;
	 * they are static, so later instances overwrite earlier ones.
	 */
	public static float tv_title_size = 18;
	public static int tv_title_panding = 10;
	public static int tv_title_color = -1;
	public static int icon_size = 30;
	public static int icon_color = -1;
	public static boolean material_icon = true;
	public static int left_menu_width = 200;
	public static int right_menu_width = 200;
	/**
	 * Guard so the delayed build runs once per batch of menu calls; each menu call sets it true
	 * and the first timer to fire clears it.
	 */
	public static boolean one_time = true;

	/**
	 * Background source choice; setUpMenu checks image, then color, then gradient, and uses
	 * background_color if none is set.
	 */
	public static boolean bg_image = false;
	public static boolean bg_gradient = false;
	public static boolean bg_color = false;
	public static String background_image = "";
	public static int background_color = 0xff3366ff;
	public static Drawable background_gradient;
	public static boolean left_manu = false;
	public static boolean right_manu = false;

	public static boolean left_side_custom = false;
	public static boolean right_side_custom = false;

	/**
	 * Gates for Open_Left_Menu and Open_Right_Menu, changed by the mode functions; they do not
	 * affect swipe gestures themselves.
	 */
	public boolean menu_visible = true;
	public boolean left_visible = true;
	public boolean right_visible = true;

	public boolean menu_swich = true;

	/**
	 * Parallel arrays from Left_Menu; index i of the titles pairs with index i of the icons.
	 */
	String[] left_tittle;
	String[] left_icon;
	private boolean onetime_left;

	String[] right_tittle;
	String[] right_icon;
	private boolean onetime_right;

	/**
	 * Whether a list-based menu was requested for each side; setUpMenu and onClick only touch a
	 * side's list when its flag is true.
	 */
	public boolean left = false;
	public boolean right = false;

	List<MenuItem> left_list;
	List<MenuItem> right_list;

	/**
	 * Resets the shared static state on creation, so a new instance starts with no custom sides
	 * and a pending build allowed.
	 */
	public Left_Right_Side_Menu(ComponentContainer container) {
		super(container.$form());
		this.container = container;
		context = container.$context();
		activity = container.$context();
		component = this;
		menu_swich = true;

		left_side_custom = false;
		right_side_custom = false;

		// A ReplForm means the app runs in the live companion; Custom_Fonts then loads fonts from
		// file paths instead of packaged assets.
		if (form instanceof ReplForm) {
			isReple.isRepl = true;
		}

		one_time = true;
		left = false;
		right = false;
		onetime_left = false;
		onetime_right = false;
	}

	@DesignerProperty(
			defaultValue = "&HFFFFFFFF",
			editorType = "color")
	@SimpleProperty()
	public void Tittle_Color(int argb) {
		tv_title_color = argb;
	}

	@DesignerProperty(
			defaultValue = "&HFFFFFFFF",
			editorType = "color")
	@SimpleProperty()
	public void Icon_Color(int argb) {
		icon_color = argb;
	}

	@DesignerProperty(
			defaultValue = "18",
			editorType = "float")
	@SimpleProperty()
	public void Tittle_Size(float num) {
		tv_title_size = num;
	}

	@DesignerProperty(
			defaultValue = "30",
			editorType = "integer")
	@SimpleProperty()
	public void Icon_Size(int num) {
		icon_size = num;
	}

	@DesignerProperty(
			defaultValue = "200",
			editorType = "integer")
	@SimpleProperty()
	public void Left_Width(int num) {
		left_menu_width = num;
	}

	@DesignerProperty(
			defaultValue = "200",
			editorType = "integer")
	@SimpleProperty()
	public void Right_Width(int num) {
		right_menu_width = num;
	}

	@DesignerProperty(
			defaultValue = "10",
			editorType = "integer")
	@SimpleProperty()
	public void Tittle_Panding(int num) {
		tv_title_panding = num;
	}

	@DesignerProperty(
			defaultValue = "",
			editorType = "asset")
	@SimpleProperty()
	public void Custom_Fonts(String path) {
		// In the companion, AppInventor chooses which path prefix is joined to the asset name; any
		// exception, such as a missing file, leaves the default typeface.
		try {
			if (isReple.isRepl) {
				if (isReple.appInventor) {
					fontCustom =Typeface.createFromFile(isReple.parth_appInventor + path);
				} else {
					fontCustom =Typeface.createFromFile(isReple.parth_makeroid + path);
				}
			} else {
				fontCustom =Typeface.createFromAsset(context.getAssets(), path);
			}
		} catch (Exception e) {
			fontCustom =Typeface.DEFAULT;
		}
	}

	@SimpleProperty
	public void setShadowVisible(boolean id) {
		// Before the menu exists the call does nothing, and the value is not remembered for a
		// later build.
		if (resideMenu != null) {
			resideMenu.setShadowVisible(id);
		}
	}

	@SimpleFunction
	public void Left_Menu(YailList Tittles, YailList Icons) {
		// Resets the guard, so a build occurs even if an earlier menu was already set up; that
		// build creates a fresh Menu.
		one_time = true;
		onetime_left = true;
		left_tittle = Tittles.toStringArray();
		left_icon = Icons.toStringArray();
		left = true;
		Handler handler = new Handler();
		// The 700 ms delay batches calls: if Left_Menu and Right_Menu are both called within it,
		// the first timer builds both sides, and the second finds one_time false and skips.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (one_time) {
					setUpMenu();
					one_time = false;
				}
			}
		}, 700);
	}

	@SimpleFunction
	public void Custom_Left_Menu(final AndroidViewComponent layout) {
		one_time = true;
		left_side_custom = true;
		onetime_left = false;
		onetime_right = false;
		// Android lets a view have only one parent, so the layout is detached from its screen
		// arrangement before the menu adopts it.
		if (layout.getView().getParent() != null) {
			((ViewGroup) layout.getView().getParent()).removeView(layout.getView());
		}
		// Passes the view to the Menu class before the delayed build, which runs a little later.
		Menu.Custom_Left(layout.getView());
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (one_time) {
					setUpMenu();
					one_time = false;
				}
			}
		}, 700);
	}

	@SimpleFunction
	public void Right_Menu(YailList Tittles, YailList Icons) {
		one_time = true;
		onetime_right = true;
		right_tittle = Tittles.toStringArray();
		right_icon = Icons.toStringArray();
		right = true;
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Refers to the same static guard as the other menu functions, so all pending
				// timers share one build.
				if (Left_Right_Side_Menu.one_time) {
					setUpMenu();
					Left_Right_Side_Menu.one_time = false;
				}
			}
		}, 700);
	}

	@SimpleFunction
	public void Custom_Right_Menu(final AndroidViewComponent layout) {
		one_time = true;
		right_side_custom = true;
		onetime_left = false;
		onetime_right = false;
		if (layout.getView().getParent() != null) {
			((ViewGroup) layout.getView().getParent()).removeView(layout.getView());
		}
		Menu.Custom_Right(layout.getView());
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (one_time) {
					setUpMenu();
					one_time = false;
				}
			}
		}, 700);
	}

	@DesignerProperty(
			defaultValue = "False",
			editorType = "boolean")
	@SimpleProperty()
	public void AppInventor(boolean id) {
		isReple.appInventor = id;
	}

	@DesignerProperty(
			defaultValue = "True",
			editorType = "boolean")
	@SimpleProperty()
	public void Material_Icon(boolean id) {
		material_icon = id;
	}

	// direction 0 is the left side, 1 the right side
	@SimpleFunction
	public void Open_Left_Menu() {
		if (resideMenu != null) {
			if (menu_visible) {
				if (left_visible) {
					resideMenu.openMenu(0);
				}
			}
		}
	}

	@SimpleFunction
	public void Open_Right_Menu() {
		if (resideMenu != null) {
			if (menu_visible) {
				if (right_visible) {
					resideMenu.openMenu(1);
				}
			}
		}
	}

	@SimpleEvent
	public void onClick_Left_Item(int position) {
		EventDispatcher.dispatchEvent(this, "onClick_Left_Item", position);
	}

	@SimpleEvent
	public void onClick_Right_Item(int position) {
		EventDispatcher.dispatchEvent(this, "onClick_Right_Item", position);
	}

	@SimpleEvent
	public void onOpen_Menu() {
		EventDispatcher.dispatchEvent(this, "onOpen_Menu");
	}

	@SimpleEvent
	public static void onChange_Menu() {
		EventDispatcher.dispatchEvent(component, "onChange_Menu");
	}

	@SimpleEvent
	public void onClose_Menu() {
		EventDispatcher.dispatchEvent(this, "onClose_Menu");
	}

	private Menu.OnMenuListener menuListener = new Menu.OnMenuListener() {
		@Override
		public void openMenu() {
			onOpen_Menu();
		}

		@Override
		public void closeMenu() {
			onClose_Menu();
		}
	};

	/**
	 * Each call replaces resideMenu with a new Menu attached to the activity, with its listener,
	 * 3D mode and 0.6 scale.
	 */
	private void setUpMenu() {
		resideMenu = new Menu(context);
		resideMenu.attachToActivity(activity);
		resideMenu.setMenuListener(menuListener);
		resideMenu.setUse3D(true);
		if (bg_image == true) {
			resideMenu.setBackground_Image(isReple.mode(context,background_image));
		} else if (bg_color == true) {
			resideMenu.setBackground_Color(background_color);
		} else if (bg_gradient == true) {
			resideMenu.setBackground_Gradient(background_gradient);
		} else {
			resideMenu.setBackground_Color(background_color);
		}

		resideMenu.setScaleValue(0.6f);

		if (left == true) {

			left_list = new ArrayList<>();

			// Icons are read by the title index, so the icon list must have at least as many
			// entries as titles or this loop throws. setMenuItems is called on each pass with the
			// list built so far; after the loop the side holds all items.
			for (int i = 0; i < left_tittle.length; i++) {
				left_list.add(i, new MenuItem(context, left_icon[i],isReple.mode(context,left_icon[i]), left_tittle[i]));
				left_list.get(i).setOnClickListener(this);
				resideMenu.setMenuItems(left_list, 0);
			}
			onetime_left = false;
		}
		if (right == true) {

			right_list = new ArrayList<>();

			for (int i = 0; i < right_tittle.length; i++) {
				right_list.add(i, new MenuItem(context, right_icon[i],isReple.mode(context,right_icon[i]), right_tittle[i]));
				right_list.get(i).setOnClickListener(this);
				resideMenu.setMenuItems(right_list, 1);
			}
			onetime_right = false;
		}
	}

	@SimpleFunction
	public boolean Left_Menu_Open() {
		return left_manu;
	}

	@SimpleFunction
	public boolean Right_Menu_Open() {
		return right_manu;
	}

	@SimpleFunction
	public boolean isOpened() {
		return resideMenu != null && resideMenu.isOpened();
	}

	@SimpleFunction
	public void Close_Menu() {
		if (resideMenu != null) {
			resideMenu.closeMenu();
		}
	}

	/**
	 * Finds the clicked item by identity in each built list and reports its zero-based index; for
	 * example, the third left item fires onClick_Left_Item(2). Any click then closes the menu.
	 */
	@Override
	public void onClick(View v) {
		if (left == true) {
			for (int i = 0; i < left_list.size(); i++) {
				if (v == left_list.get(i)) {
					onClick_Left_Item(i);

				}
			}
		}
		if (right == true) {
			for (int i = 0; i < right_list.size(); i++) {
				if (v == right_list.get(i)) {
					onClick_Right_Item(i);
				}
			}
		}
		resideMenu.closeMenu();
	}

	@SimpleFunction
	public void Menu_Disable() {
		// Blocks swipes in both directions and clears all visibility gates, so the Open functions
		// do nothing until another mode is chosen.
		if (resideMenu != null) {
			menu_swich = true;
			resideMenu.setSwipeDirectionDisable_Clear();
			resideMenu.setSwipeDirectionDisable(0);
			resideMenu.setSwipeDirectionDisable(1);
			menu_visible = false;
			left_visible = false;
			right_visible = false;
		}
	}

	@SimpleFunction
	public void Left_Mode() {
		if (resideMenu != null) {
			// Clears earlier swipe blocks, then blocks only direction 1 so just the left side
			// responds.
			resideMenu.setSwipeDirectionDisable_Clear();
			resideMenu.setSwipeDirectionDisable(1);
			menu_visible = true;
			left_visible = true;
			right_visible = false;
		}
	}

	@SimpleFunction
	public void Right_Mode() {
		if (resideMenu != null) {
			resideMenu.setSwipeDirectionDisable_Clear();
			resideMenu.setSwipeDirectionDisable(0);
			menu_visible = true;
			left_visible = false;
			right_visible = true;
		}
	}

	@SimpleFunction
	public void Menu_Enable() {
		if (resideMenu != null) {
			resideMenu.setSwipeDirectionDisable_Clear();
			menu_visible = true;
			left_visible = true;
			right_visible = true;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		return resideMenu != null && resideMenu.dispatchTouchEvent(ev);
	}
}
