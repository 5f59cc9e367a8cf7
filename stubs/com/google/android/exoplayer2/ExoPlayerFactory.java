// Stand-in for ExoPlayer 2 (a decoder and renderer; no served version has the ExtractorMediaSource constructor that EXO_Player calls): it keeps the player's state and opens the media's data, but decodes and draws nothing. Only the members that are called.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer(context.getMainLooper());
    }
}
