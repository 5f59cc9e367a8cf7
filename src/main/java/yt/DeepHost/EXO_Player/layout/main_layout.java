package yt.DeepHost.EXO_Player.layout;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import yt.DeepHost.EXO_Player.exo.PlayerView;

public class main_layout {

    public static PlayerView player;
    public static LinearLayout lLayoutYoutube;

    public static View main_layout(Context c) {
        lLayoutYoutube = new LinearLayout(c);
        lLayoutYoutube.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lLayoutYoutube.setOrientation(LinearLayout.VERTICAL);
        lLayoutYoutube.setBackgroundColor(Color.BLACK);

        player = new PlayerView(c);
        player.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lLayoutYoutube.addView(player);
        return lLayoutYoutube;
    }
}
