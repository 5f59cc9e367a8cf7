// Stand-in for ExoPlayer 2 (a decoder and renderer; no served version has the ExtractorMediaSource constructor that EXO_Player calls): it keeps the player's state and opens the media's data, but decodes and draws nothing. Only the members that are called.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultHttpDataSource implements DataSource {

    private final String userAgent;
    private HttpURLConnection connection;

    public DefaultHttpDataSource(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        int responseCode = connection.getResponseCode();
        if (responseCode < 200 || responseCode > 299) {
            // Here a reply outside 2xx gives a plain IOException, while ExoPlayer throws an
            // InvalidResponseCodeException.
            throw new IOException("Response code: " + responseCode);
        }
        return connection.getContentLengthLong();
    }

    @Override
    public void close() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
