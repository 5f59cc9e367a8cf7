/*
 * Exposes a non-visible App Inventor extension that builds a video player layout inside a
 * caller-supplied arrangement and feeds it media from a local file, a direct stream URL, or a
 * stream URL resolved from a YouTube video ID. Each of the three entry points builds the layout
 * through main_layout, wires the menu and rotate icons from control_layout, swaps the layout into
 * the arrangement, and binds the static PlayerView to the player held by the ExoPlayerManager
 * shared instance. The fullscreen and speed_fullscreen flags track whether the window is in
 * landscape immersive mode, so the rotate toggle, the speed dialog and the Pause, Resume and Stop
 * calls can undo or reapply it.
 */
package yt.DeepHost.EXO_Player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;

import java.io.File;

import yt.DeepHost.EXO_Player.exo.PlayerView;
import yt.DeepHost.EXO_Player.layout.control_layout;
import yt.DeepHost.EXO_Player.layout.isReple;
import yt.DeepHost.EXO_Player.layout.main_layout;
import yt.DeepHost.EXO_Player.play.Extractor;
import yt.DeepHost.EXO_Player.play.VideoMeta;
import yt.DeepHost.EXO_Player.play.YtFile;
import yt.DeepHost.EXO_Player.unit.ExoPlayerManager;

/**
 * The annotations register the component with the App Inventor builder: the ExoPlayer jars it
 * links against, its designer description, and the network and storage permissions it requests.
 */
@UsesLibraries(libraries = "exoplayer-core.jar,exoplayer-dash.jar,exoplayer-hls.jar,exoplayer-streaming.jar")
@DesignerComponent(version = 3,
        description = "<p>ExampleDev EXO Player Extension<br>" +
                "<br> <a href = \"https://video.example/c/ExampleDev\" target = \"_blank\">Youtube Channel Link</a>"+
                "<br><br> <a href = \"https://assets.example/EXO_Player_Icons.zip\" target = \"_blank\"><b>Download - Assets Icons.zip<b></a> " +
                "<br><br> <b>Note : <b> You Need to export this zip file and upload all icons in your project assets. <br><br>" +
                " <a href = \"https://video.example/watch\" target = \"_blank\"><b>How to Upload File<b></a>" +
                "<br><br></p>",
        category = ComponentCategory.EXTENSION,
        iconName = "https://assets.example/ic.png", nonVisible = true)
@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE,android.permission.READ_EXTERNAL_STORAGE")

public class EXO_Player extends AndroidNonvisibleComponent implements Component {

    public static final int VERSION = 1;

    /**
     * Arrangement whose children are replaced by the player layout; reassigned by every entry
     * point that attaches a layout.
     */
    private ViewGroup arrangement;

    /**
     * Static, so all instances share one view; Pause, Resume and Stop treat null as meaning no
     * player layout has been built yet.
     */
    public static PlayerView mPlayerView;

    /**
     * Set in the constructor and used to reach the form context for dialogs, layouts and the
     * shared player manager.
     */
    public static ComponentContainer container;
    public static String Video_ID = "";
    /**
     * mLink starts from an empty VIDEO_ID and is rebuilt by YouTube_Player before extraction; it
     * is the watch page address handed to the Extractor.
     */
    private String VIDEO_ID = "", BASE_URL = "https://www.youtube.com", mLink = BASE_URL + "/watch?v=" + VIDEO_ID;

    public static Context context;
    /**
     * fullscreen follows the rotate toggle, and speed_fullscreen mirrors it so the speed dialog
     * knows whether to reapply fullscreen after a choice; each entry point resets both to false
     * before building a new layout.
     */
    boolean fullscreen = false, speed_fullscreen = false;
    /**
     * Window flags and orientation are changed through this field, so the container's context must
     * be an Activity.
     */
    public Activity activity;

    public EXO_Player(final ComponentContainer container) {
        super(container.$form());
        EXO_Player.container = container;
        EXO_Player.context = container.$context();
        this.activity = container.$context();

        // The live-testing form is detected once here; each entry point later checks this static
        // flag together with isReple.appInventor to decide whether to attach the layout.
        if (container.$form() instanceof ReplForm) isReple.isRepl = true;

    }


    /**
     * Plays a local file: a null path returns silently, an empty or missing path shows a toast,
     * and an unreadable file is caught by a trial open and close before any layout is built.
     */
    @SimpleFunction(description = "Only Video File Path")
    public void Exo_Player(AndroidViewComponent component, String filepath) {
        if (filepath != null) {
            if (!filepath.isEmpty()) {
                File file = new File(filepath);
                if (file.exists()) {
                    fullscreen = false;
                    speed_fullscreen = false;
                    // The DataSpec wraps the file URI and serves both the trial open and the media
                    // source URI.
                    final DataSpec dataSpec = new DataSpec(Uri.fromFile(new File(filepath)));

                    final FileDataSource fileDataSource = new FileDataSource();
                    // Opening and closing once up front turns a read failure into a toast and an
                    // early return instead of a playback error later.
                    try {
                        fileDataSource.open(dataSpec);
                        fileDataSource.close();
                    } catch (FileDataSource.FileDataSourceException e) {
                        e.printStackTrace();
                        Toast.makeText(context.getApplicationContext(), "File is Not Readable", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The factory hands back the single FileDataSource that was opened and closed
                    // above, so every read the media source makes goes through that one instance.
                    DataSource.Factory factory = new DataSource.Factory() {
                        @Override
                        public DataSource createDataSource() {
                            return fileDataSource;
                        }
                    };

                    // The two null arguments are the optional event handler and event listener of
                    // this ExtractorMediaSource constructor.
                    MediaSource mediaSource = new ExtractorMediaSource(dataSpec.uri, factory, new DefaultExtractorsFactory(), null, null);

                    // FILL_PARENT in both directions lets the wrapper take the whole arrangement.
                    final LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
                    linearLayout.addView(main_layout.main_layout(context));

                    // Taken from main_layout after building it and stored statically, so later
                    // Pause, Resume and Stop calls see a non-null view.
                    mPlayerView = main_layout.player;

                    // The icons live in static fields of control_layout, so the listeners set by
                    // the most recent entry point are the ones that run.
                    control_layout.ic_menu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectPlayBack();
                        }
                    });

                    // Both flags flip together on each tap, so the speed dialog can tell whether
                    // to restore fullscreen after it closes.
                    control_layout.ic_rotate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!fullscreen) {
                                startWindowFullscreen();
                                fullscreen = true;
                                speed_fullscreen = true;
                            } else {
                                exitWindowFullscreen();
                                fullscreen = false;
                                speed_fullscreen = false;
                            }
                        }
                    });

                    // In the live-testing form the layout is attached only when the AppInventor
                    // property is true; otherwise a toast is shown, yet the player below is still
                    // bound and prepared.
                    if (isReple.isRepl) {
                        if (isReple.appInventor) {
                            arrangement = (ViewGroup) component.getView();
                            arrangement.removeAllViews();
                            arrangement.addView(linearLayout);
                        } else {
                            Toast.makeText(context.getApplicationContext(), "Live Testing Not Support", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        arrangement = (ViewGroup) component.getView();
                        arrangement.removeAllViews();
                        arrangement.addView(linearLayout);
                    }
                    // Binds the view to the manager's shared player, prepares it with the file
                    // source, then registers the manager's listener.
                    mPlayerView.setPlayer(ExoPlayerManager.getSharedInstance(context).getPlayerView().getPlayer());
                    ExoPlayerManager.getSharedInstance(context).Prepare(mediaSource);
                    ExoPlayerManager.getSharedInstance(context).addListener();

                } else
                    Toast.makeText(context.getApplicationContext(), "File is Not Exists", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(context.getApplicationContext(), "File Path Empty", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plays a YouTube video by ID with a quality key such as the value of Mp4_360p; a null ID
     * returns silently and an empty one shows a toast. Playback starts from the extractor callback
     * rather than from this method.
     */
    @SimpleFunction(description = "Only YouTube Video ID")
    public void YouTube_Player(AndroidViewComponent component, final int Video_Quality, String VIDEO_ID) {
        if (VIDEO_ID != null) {
            if (!VIDEO_ID.isEmpty()) {
                fullscreen = false;
                speed_fullscreen = false;
                this.VIDEO_ID = VIDEO_ID;
                mLink = BASE_URL + "/watch?v=" + this.VIDEO_ID;

                final LinearLayout linearLayout = new LinearLayout(container.$context());
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
                linearLayout.addView(main_layout.main_layout(container.$context()));

                // Only starts the lookup; playVideo runs later inside onExtractionComplete with
                // the stream for Video_Quality.
                extractYoutubeUrl(Video_Quality);

                mPlayerView = main_layout.player;

                control_layout.ic_menu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPlayBack();
                    }
                });

                control_layout.ic_rotate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!fullscreen) {
                            startWindowFullscreen();
                            fullscreen = true;
                            speed_fullscreen = true;
                        } else {
                            exitWindowFullscreen();
                            fullscreen = false;
                            speed_fullscreen = false;
                        }
                    }
                });

                if (isReple.isRepl) {
                    if (isReple.appInventor) {
                        arrangement = (ViewGroup) component.getView();
                        arrangement.removeAllViews();
                        arrangement.addView(linearLayout);
                    } else {
                        Toast.makeText(context.getApplicationContext(), "Live Testing Not Support", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    arrangement = (ViewGroup) component.getView();
                    arrangement.removeAllViews();
                    arrangement.addView(linearLayout);
                }
            } else
                Toast.makeText(context.getApplicationContext(), "Video ID Empty", Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Plays a stream URL passed unchanged to ExoPlayerManager.playStream; the stream starts just
     * before the layout is attached, and in live testing without AppInventor neither happens.
     */
    @SimpleFunction(description = "Only Video URL")
    public void Video_Player(AndroidViewComponent component, String URL) {
        fullscreen = false;
        speed_fullscreen = false;
        final LinearLayout linearLayout = new LinearLayout(container.$context());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        linearLayout.addView(main_layout.main_layout(container.$context()));

        mPlayerView = main_layout.player;

        control_layout.ic_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPlayBack();
            }
        });

        control_layout.ic_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fullscreen) {
                    startWindowFullscreen();
                    fullscreen = true;
                    speed_fullscreen = true;
                } else {
                    exitWindowFullscreen();
                    fullscreen = false;
                    speed_fullscreen = false;
                }
            }
        });

        if (isReple.isRepl) {
            if (isReple.appInventor) {
                Play_Video(URL);
                arrangement = (ViewGroup) component.getView();
                arrangement.removeAllViews();
                arrangement.addView(linearLayout);
            } else {
                Toast.makeText(context.getApplicationContext(), "Live Testing Not Support", Toast.LENGTH_SHORT).show();
            }
        } else {
            Play_Video(URL);
            arrangement = (ViewGroup) component.getView();
            arrangement.removeAllViews();
            arrangement.addView(linearLayout);
        }
    }

    /**
     * Binds the static view to the shared player, starts the URL stream, then registers the
     * listener.
     */
    private void Play_Video(String URL) {
        mPlayerView.setPlayer(ExoPlayerManager.getSharedInstance(container.$context()).getPlayerView().getPlayer());
        ExoPlayerManager.getSharedInstance(container.$context()).playStream(URL);
        ExoPlayerManager.getSharedInstance(context).addListener();
    }

    /**
     * Stretches the player container to fill its parent, fires onFullScreen, hides the status and
     * navigation bars in sticky immersive mode, and forces sensor landscape.
     */
    public void startWindowFullscreen() {
        setDimensions(main_layout.lLayoutYoutube, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        onFullScreen();
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /**
     * Reverses startWindowFullscreen: the container height returns to WRAP_CONTENT,
     * onExitFullScreen fires, the system UI flags are reset, portrait is forced and the window
     * fullscreen flag is cleared.
     */
    public void exitWindowFullscreen() {
        setDimensions(main_layout.lLayoutYoutube, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        onExitFullScreen();
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Shows the speed list and hands the tapped index to the static selectPlayBack; for example
     * tapping 1.25x gives which = 2 and a rate of 1.25. When speed_fullscreen is set,
     * startWindowFullscreen runs again afterwards to reapply the immersive flags.
     */
    private void selectPlayBack() {
        AlertDialog.Builder builder = new AlertDialog.Builder(container.$context());
        builder.setTitle("Select Playback Speed");
        // Each label's position is the which value switched on in the static selectPlayBack, so
        // reordering this array changes which rate a label sets.
        String[] model = {"0.75x", "Normal", "1.25x", "1.5x", "2x"};
        builder.setItems(model, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectPlayBack(EXO_Player.this, dialog, which);
                if (speed_fullscreen) {
                    startWindowFullscreen();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Maps indices 0 to 4 to rates 0.75, 1.0, 1.25, 1.5 and 2.0; any other index leaves the speed
     * unchanged.
     */
    public static void selectPlayBack(EXO_Player player, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                player.playbackSpeed(0.75f);
                break;
            case 1:
                player.playbackSpeed(1.0f);
                break;
            case 2:
                player.playbackSpeed(1.25f);
                break;
            case 3:
                player.playbackSpeed(1.5f);
                break;
            case 4:
                player.playbackSpeed(2.0f);
                break;
            default:
                break;
        }
    }

    public void playbackSpeed(float speed) {
        // Pitch stays at 1, so only the rate changes; at 2.0 playback runs twice as fast at normal
        // pitch.
        PlaybackParameters param = new PlaybackParameters(speed, 1f);
        ExoPlayerManager.getSharedInstance(container.$context()).getSimpleExoPlayerView().getPlayer().setPlaybackParameters(param);
    }

    /**
     * The extractor resolves mLink into stream files keyed by quality code, and the caller's key
     * is looked up and played. A null map does nothing; a missing key makes get return null,
     * getUrl then throws, and the catch shows the quality toast.
     */
    private void extractYoutubeUrl(final int video_quality) {
        Extractor mExtractor = new Extractor(container.$context()) {
            @Override
            protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
                if (ytFiles != null) {
                    try {
                        String downloadUrl = ytFiles.get(video_quality).getUrl();
                        playVideo(downloadUrl);
                    } catch (Exception e) {
                        Toast.makeText(context.getApplicationContext(), "Video Quality Not Available", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        };
        mExtractor.extract(mLink, true, true);
    }

    /**
     * Same steps as Play_Video, applied to the URL resolved by the extractor.
     */
    private void playVideo(String downloadUrl) {
        mPlayerView.setPlayer(ExoPlayerManager.getSharedInstance(container.$context()).getPlayerView().getPlayer());
        ExoPlayerManager.getSharedInstance(container.$context()).playStream(downloadUrl);
        ExoPlayerManager.getSharedInstance(context).addListener();
    }

    /**
     * Raises the app's onFullScreen block; called from startWindowFullscreen after the container
     * is resized.
     */
    @SimpleEvent(description = "ExampleDev - Default_Link Extension ")
    public void onFullScreen() {
        EventDispatcher.dispatchEvent(this, "onFullScreen");
    }

    @SimpleEvent(description = "ExampleDev - Default_Link Extension ")
    public void onExitFullScreen() {
        EventDispatcher.dispatchEvent(this, "onExitFullScreen");
    }

    /**
     * Leaves fullscreen first so the app returns to portrait, then pauses the shared player; with
     * no layout built mPlayerView is null and nothing is paused.
     */
    @SimpleFunction
    public void Pause() {
        if (fullscreen) {
            exitWindowFullscreen();
            fullscreen = false;
            speed_fullscreen = false;
        }
        if (mPlayerView != null) {
            ExoPlayerManager.getSharedInstance(context).Pause();
        }
    }
    /**
     * Same fullscreen exit as Pause, then resumes the shared player when a layout exists.
     */
    @SimpleFunction
    public void Resume() {
        if (fullscreen) {
            exitWindowFullscreen();
            fullscreen = false;
            speed_fullscreen = false;
        }
        if (mPlayerView != null) {
            ExoPlayerManager.getSharedInstance(context).Resume();
        }
    }

    /**
     * Exits fullscreen, then destroys the shared player; mPlayerView is left set, so later Pause
     * or Resume calls still reach the manager.
     */
    @SimpleFunction
    public void Stop() {
        if (fullscreen) {
            exitWindowFullscreen();
            fullscreen = false;
            speed_fullscreen = false;
        }
        if (fullscreen) {
            exitWindowFullscreen();
            fullscreen = false;
            speed_fullscreen = false;
        }
        if (mPlayerView != null) {
            ExoPlayerManager.getSharedInstance(context).destroyPlayer();
        }
    }

    /**
     * Quality key for YouTube_Player's Video_Quality argument; it is used only as the SparseArray
     * index in extractYoutubeUrl.
     */
    @SimpleProperty
    public int Mp4_360p() {
        return 18;
    }

    /**
     * Another quality key for Video_Quality, looked up the same way as Mp4_360p.
     */
    @SimpleProperty
    public int Mp4_720p() {
        return 22;
    }

    /**
     * Designer property that sets the static isReple.appInventor flag, which lets the layout
     * attach in the live-testing form.
     */
    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    @SimpleProperty
    public void AppInventor(boolean id) {
        isReple.appInventor = id;
    }

    /**
     * Mutates the view's existing layout params in place, so the view must already have params, as
     * the built player container does once it is inside the layout.
     */
    private void setDimensions(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Joins the external storage root and the given path with a slash, so Movies/a.mp4 becomes the
     * root followed by /Movies/a.mp4; the file is not checked for existence.
     */
    @SimpleFunction
    public String Storage_Directory(String path){
        File file = new File(Environment.getExternalStorageDirectory()+"/"+path);
        return file.getPath();
    }
}
