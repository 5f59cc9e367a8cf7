package yt.DeepHost.EXO_Player.play;

public class VideoMeta {

    public final String videoId;
    public final String title;
    public final String author;

    public VideoMeta(String videoId, String title, String author) {
        this.videoId = videoId;
        this.title = title;
        this.author = author;
    }
}
