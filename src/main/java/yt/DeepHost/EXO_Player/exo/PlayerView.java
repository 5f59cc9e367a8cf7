package yt.DeepHost.EXO_Player.exo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;

import yt.DeepHost.EXO_Player.layout.control_layout;
import yt.DeepHost.EXO_Player.layout.isReple;

// The view that shows a player, with its control bar.
public class PlayerView extends FrameLayout {

    private Player player;
    private final ImageView ic_play;

    private final Player.EventListener listener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            showPlayPause();
        }
    };

    public PlayerView(Context context) {
        this(context, true);
    }

    // without the control bar, it only holds a player, and leaves control_layout's icons to the one on the screen
    public PlayerView(Context context, boolean useController) {
        super(context);
        if (!useController) {
            ic_play = null;
            return;
        }
        addView(control_layout.control_layout(context));
        ic_play = control_layout.ic_play;
        ic_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
            }
        });
    }

    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(listener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(listener);
        }
        showPlayPause();
    }

    public Player getPlayer() {
        return player;
    }

    private void showPlayPause() {
        if (ic_play == null) {
            return;
        }
        boolean playing = player != null && player.getPlayWhenReady();
        ic_play.setImageBitmap(isReple.mode(getContext(), playing ? "ic_pause.png" : "ic_play.png"));
    }

    // a 16:9 picture, unless the height is given (full screen)
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
