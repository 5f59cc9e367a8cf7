// Stand-in for ExoPlayer 2 (a decoder and renderer; no served version has the ExtractorMediaSource constructor that EXO_Player calls): it keeps the player's state and opens the media's data, but decodes and draws nothing. Only the members that are called.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements Player {

    private final Handler handler;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1f, 1f);

    SimpleExoPlayer(Looper looper) {
        handler = new Handler(looper);
    }

    // Loads the source on a loader thread; the outcome reaches the listeners on the player's looper.
    public void prepare(final MediaSource source) {
        mediaSource = source;
        setPlaybackState(STATE_BUFFERING);
        new Thread(() -> {
            try {
                source.load();
                handler.post(() -> {
                    if (mediaSource == source) {
                        setPlaybackState(STATE_READY);
                    }
                });
            } catch (IOException e) {
                handler.post(() -> {
                    if (mediaSource == source) {
                        mediaSource = null;
                        setPlaybackState(STATE_IDLE);
                        for (EventListener listener : listeners) {
                            listener.onPlayerError(ExoPlaybackException.createForSource(e));
                        }
                    }
                });
            }
        }).start();
    }

    // The source being played; a stand-in member, for seeing what was prepared.
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public void stop() {
        mediaSource = null;
        setPlaybackState(STATE_IDLE);
    }

    public void release() {
        stop();
        listeners.clear();
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        setPlaybackState(playbackState);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    private void setPlaybackState(int playbackState) {
        this.playbackState = playbackState;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
