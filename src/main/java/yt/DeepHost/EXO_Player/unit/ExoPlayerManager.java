package yt.DeepHost.EXO_Player.unit;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import yt.DeepHost.EXO_Player.exo.PlayerView;

// The one player that all the screens' videos play in.
public class ExoPlayerManager {

    private static ExoPlayerManager sharedInstance;

    private final Context context;
    private final PlayerView playerView;
    private SimpleExoPlayer player;

    private final Player.EventListener listener = new Player.EventListener() {
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Toast.makeText(context, "Playback Error : " + error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    };

    private ExoPlayerManager(Context context) {
        this.context = context.getApplicationContext();
        playerView = new PlayerView(this.context, false);
    }

    public static ExoPlayerManager getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new ExoPlayerManager(context);
        }
        return sharedInstance;
    }

    // holds the shared player, made anew after destroyPlayer
    public PlayerView getPlayerView() {
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(context);
            playerView.setPlayer(player);
        }
        return playerView;
    }

    public PlayerView getSimpleExoPlayerView() {
        return getPlayerView();
    }

    public void Prepare(MediaSource mediaSource) {
        getPlayerView();
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    public void playStream(String url) {
        Prepare(new ExtractorMediaSource(Uri.parse(url), new DefaultHttpDataSourceFactory("EXO_Player"), new DefaultExtractorsFactory(), null, null));
    }

    public void addListener() {
        getPlayerView();
        player.addListener(listener);
    }

    public void Pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void Resume() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void destroyPlayer() {
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
