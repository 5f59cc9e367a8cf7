// Stand-in for ExoPlayer 2 (a decoder and renderer; no served version has the ExtractorMediaSource constructor that EXO_Player calls): it keeps the player's state and opens the media's data, but decodes and draws nothing. Only the members that are called.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {

    // Opens the media's data, as a player does when it is prepared; a stand-in member.
    void load() throws IOException;
}
