package yt.DeepHost.Left_Right_Side_Menu.Menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import yt.DeepHost.Left_Right_Side_Menu.Layout.custom_left;
import yt.DeepHost.Left_Right_Side_Menu.Layout.custom_right;
import yt.DeepHost.Left_Right_Side_Menu.Layout.left;
import yt.DeepHost.Left_Right_Side_Menu.Layout.menu_layout;
import yt.DeepHost.Left_Right_Side_Menu.Layout.right;
import yt.DeepHost.Left_Right_Side_Menu.Left_Right_Side_Menu;

// The side menu: it lies under the activity's content, which is scaled aside to show a side.
public class Menu extends FrameLayout {

	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;

	private static View custom_left_view;
	private static View custom_right_view;

	private final ImageView iv_background;
	private final ImageView iv_shadow;
	private final RelativeLayout sv_menu_holder;
	private final LinearLayout layout_left_menu;
	private final LinearLayout layout_right_menu;
	private final View left_side;
	private final View right_side;
	private final int touch_slop;
	private final List<Integer> disabledSwipeDirection = new ArrayList<>();

	private View viewActivity;
	private OnMenuListener menuListener;
	private boolean use3D;
	private float scaleValue = 0.5f;
	private boolean opened;
	private int direction = DIRECTION_LEFT;

	private float down_x, down_y;
	private boolean swiping, closing;

	public interface OnMenuListener {
		void openMenu();

		void closeMenu();
	}

	public static void Custom_Left(View view) {
		custom_left_view = view;
	}

	public static void Custom_Right(View view) {
		custom_right_view = view;
	}

	public Menu(Context context) {
		super(context);
		addView(new menu_layout.layout(context));
		iv_background = menu_layout.iv_background;
		iv_shadow = menu_layout.iv_shadow;
		sv_menu_holder = menu_layout.sv_menu_holder;

		View left_items = new left.layout(context);
		layout_left_menu = left.layout_left_menu;
		left_side = Left_Right_Side_Menu.left_side_custom ? new custom_left.layout(context, custom_left_view) : left_items;

		View right_items = new right.layout(context);
		layout_right_menu = right.layout_right_menu;
		right_side = Left_Right_Side_Menu.right_side_custom ? new custom_right.layout(context, custom_right_view) : right_items;

		touch_slop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void attachToActivity(Activity activity) {
		ViewGroup viewDecor = (ViewGroup) activity.getWindow().getDecorView();
		View content = viewDecor.getChildAt(0);
		viewDecor.removeView(content);
		if (content instanceof Menu) {
			// a menu built before for this screen: this one takes its place
			Menu before = (Menu) content;
			content = before.viewActivity;
			before.removeView(content);
		}
		viewActivity = content;
		addView(viewActivity);
		viewDecor.addView(this, 0);
	}

	public void setMenuListener(OnMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	public void setUse3D(boolean use3D) {
		this.use3D = use3D;
	}

	public void setScaleValue(float scaleValue) {
		this.scaleValue = scaleValue;
	}

	public void setBackground_Image(Bitmap bitmap) {
		iv_background.setImageBitmap(bitmap);
	}

	public void setBackground_Color(int color) {
		iv_background.setImageDrawable(new ColorDrawable(color));
	}

	public void setBackground_Gradient(Drawable drawable) {
		iv_background.setImageDrawable(drawable);
	}

	public void setShadowVisible(boolean visible) {
		iv_shadow.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setMenuItems(List<MenuItem> items, int direction) {
		LinearLayout column = direction == DIRECTION_LEFT ? layout_left_menu : layout_right_menu;
		column.removeAllViews();
		for (MenuItem item : items) {
			column.addView(item);
		}
	}

	public void setSwipeDirectionDisable(int direction) {
		disabledSwipeDirection.add(direction);
	}

	public void setSwipeDirectionDisable_Clear() {
		disabledSwipeDirection.clear();
	}

	public boolean isOpened() {
		return opened;
	}

	public void openMenu(int direction) {
		if (opened && this.direction == direction) {
			return;
		}
		opened = true;
		this.direction = direction;
		sv_menu_holder.removeAllViews();
		sv_menu_holder.addView(direction == DIRECTION_LEFT ? left_side : right_side);
		showSide(direction);

		DisplayMetrics display = getResources().getDisplayMetrics();
		float pivotX = direction == DIRECTION_LEFT ? display.widthPixels * 1.5f : display.widthPixels * -0.5f;
		for (View view : new View[]{viewActivity, iv_shadow}) {
			ViewHelper.setPivotX(view, pivotX);
			ViewHelper.setPivotY(view, display.heightPixels * 0.5f);
		}
		float rotation = use3D ? (direction == DIRECTION_LEFT ? -10 : 10) : 0;
		animate(scaleValue, rotation, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (opened && menuListener != null) {
					menuListener.openMenu();
				}
			}
		});
	}

	public void closeMenu() {
		if (!opened) {
			return;
		}
		opened = false;
		showSide(-1);
		animate(1f, 0, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (!opened) {
					sv_menu_holder.removeAllViews();
					if (menuListener != null) {
						menuListener.closeMenu();
					}
				}
			}
		});
	}

	// keeps the component's state of the side shown, and tells it when that side changes
	private void showSide(int direction) {
		boolean left = direction == DIRECTION_LEFT;
		boolean right = direction == DIRECTION_RIGHT;
		if (left != Left_Right_Side_Menu.left_manu || right != Left_Right_Side_Menu.right_manu) {
			Left_Right_Side_Menu.left_manu = left;
			Left_Right_Side_Menu.right_manu = right;
			Left_Right_Side_Menu.onChange_Menu();
		}
	}

	private void animate(float scale, float rotation, Animator.AnimatorListener listener) {
		float shadowScale = scale < 1f ? scale + 0.06f : 1f;
		AnimatorSet set = new AnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(viewActivity, "scaleX", scale),
				ObjectAnimator.ofFloat(viewActivity, "scaleY", scale),
				ObjectAnimator.ofFloat(viewActivity, "rotationY", rotation),
				ObjectAnimator.ofFloat(iv_shadow, "scaleX", shadowScale),
				ObjectAnimator.ofFloat(iv_shadow, "scaleY", shadowScale));
		set.setDuration(250);
		set.addListener(listener);
		set.start();
	}

	private boolean isOnContent(MotionEvent ev) {
		Rect rect = new Rect();
		viewActivity.getHitRect(rect);
		return rect.contains((int) ev.getX(), (int) ev.getY());
	}

	// a horizontal swipe opens the side it uncovers, unless that side is disabled; a touch on the content while open closes the menu
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				down_x = ev.getX();
				down_y = ev.getY();
				swiping = false;
				closing = opened && isOnContent(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = ev.getX() - down_x;
				if (!opened && !swiping && Math.abs(dx) > touch_slop && Math.abs(dx) > Math.abs(ev.getY() - down_y)) {
					int side = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
					if (!disabledSwipeDirection.contains(side)) {
						swiping = true;
						MotionEvent cancel = MotionEvent.obtain(ev);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.dispatchTouchEvent(cancel);
						cancel.recycle();
						openMenu(side);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				if (closing) {
					closeMenu();
				}
				break;
		}
		// the menu keeps every gesture that starts on the screen, so that it sees the swipes
		return swiping || closing || super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
	}
}
