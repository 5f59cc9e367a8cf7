package yt.DeepHost.EXO_Player.play;

// One format of a video: its itag and the address of its stream.
public class YtFile {

    private final int itag;
    private final String url;

    public YtFile(int itag, String url) {
        this.itag = itag;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
