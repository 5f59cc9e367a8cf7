package yt.DeepHost.EXO_Player.play;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Reads the formats of a YouTube video from its watch page.
public abstract class Extractor {

    // the address the watch pages are fetched from: the link's own, unless this setting names another
    public static final String YOUTUBE_URL = "youtube.url";

    private static final String PLAYER_RESPONSE = "ytInitialPlayerResponse = ";

    private final Handler handler;

    public Extractor(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    // the formats by itag, or null when the page can't be had or holds none; on the main thread
    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    public void extract(final String link, final boolean parseDashManifest, final boolean includeWebM) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SparseArray<YtFile> ytFiles = null;
                VideoMeta videoMeta = null;
                try {
                    Uri uri = Uri.parse(link);
                    String base = System.getProperty(YOUTUBE_URL, uri.getScheme() + "://" + uri.getAuthority());
                    String page = read(base + "/watch?v=" + Uri.encode(uri.getQueryParameter("v")));
                    JSONObject response = (JSONObject) new JSONTokener(page.substring(page.indexOf(PLAYER_RESPONSE) + PLAYER_RESPONSE.length())).nextValue();
                    JSONObject details = response.optJSONObject("videoDetails");
                    if (details != null) {
                        videoMeta = new VideoMeta(details.optString("videoId"), details.optString("title"), details.optString("author"));
                    }
                    JSONObject streamingData = response.optJSONObject("streamingData");
                    if (streamingData != null) {
                        ytFiles = new SparseArray<>();
                        addFormats(ytFiles, streamingData.optJSONArray("formats"), includeWebM);
                        if (parseDashManifest) {
                            addFormats(ytFiles, streamingData.optJSONArray("adaptiveFormats"), includeWebM);
                        }
                        if (ytFiles.size() == 0) {
                            ytFiles = null;
                        }
                    }
                } catch (Exception e) {
                    ytFiles = null;
                }
                final SparseArray<YtFile> files = ytFiles;
                final VideoMeta meta = videoMeta;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onExtractionComplete(files, meta);
                    }
                });
            }
        }).start();
    }

    // a format with no plain url (a ciphered one) is skipped, and a webm one unless it is asked for
    private static void addFormats(SparseArray<YtFile> ytFiles, JSONArray formats, boolean includeWebM) {
        if (formats == null) {
            return;
        }
        for (int i = 0; i < formats.length(); i++) {
            JSONObject format = formats.optJSONObject(i);
            String url = format.optString("url", null);
            if (url == null || (!includeWebM && format.optString("mimeType").contains("webm"))) {
                continue;
            }
            int itag = format.optInt("itag");
            ytFiles.put(itag, new YtFile(itag, url));
        }
    }

    private static String read(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
