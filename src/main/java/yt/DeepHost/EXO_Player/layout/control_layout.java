package yt.DeepHost.EXO_Player.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class control_layout {

    public static ImageView ic_play;
    public static ImageView ic_menu;
    public static ImageView ic_rotate;

    // the control bar: play/pause on the left, playback speed and full screen on the right
    public static View control_layout(Context c) {
        int size = (int) (40 * c.getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(c);
        FrameLayout.LayoutParams bar_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, size);
        bar_params.gravity = Gravity.BOTTOM;
        bar.setLayoutParams(bar_params);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(0x66000000);

        ic_play = icon(c, "ic_play.png", size);
        ic_menu = icon(c, "ic_menu.png", size);
        ic_rotate = icon(c, "ic_rotate.png", size);

        View space = new View(c);
        space.setLayoutParams(new LinearLayout.LayoutParams(0, size, 1f));
        space.setBackgroundColor(Color.TRANSPARENT);

        bar.addView(ic_play);
        bar.addView(space);
        bar.addView(ic_menu);
        bar.addView(ic_rotate);
        return bar;
    }

    private static ImageView icon(Context c, String name, int size) {
        ImageView icon = new ImageView(c);
        icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setImageBitmap(isReple.mode(c, name));
        return icon;
    }
}
