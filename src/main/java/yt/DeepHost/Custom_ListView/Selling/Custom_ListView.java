/*
 * Builds scrolling card lists, two-column grids and three-column app-store rows from App Inventor
 * lists, mounts them inside an arrangement the caller passes in, and raises block events when
 * items or icons are tapped. Property setters only update fields, and the item view constructors
 * read those fields while building, so properties must be set before Create_List or
 * Create_App_Store to affect that build. Create_List chooses GideListView or SingleListView rows
 * from which input lists are non-empty, and Create_App_Store fills AppListView rows of three. The
 * create methods also leave the lists and the image, tittle and subtittle1 flags in fields that
 * click listeners read later to fill event arguments.
 */
package yt.DeepHost.Custom_ListView.Selling;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.YailList;

import yt.DeepHost.Custom_ListView.Selling.volley.ViewUtil;
import com.android.volley.toolbox.NetworkImageView;

@DesignerComponent(version = 7, category = ComponentCategory.EXTENSION, nonVisible = true, iconName = "https://assets.example/ic.png", description = "<p>Acme  Custom ListView Extension<br><br> <a href = \"https://channel.example/videos\" target = \"_blank\">Youtube Channel Link</a> </a><br> PDF Viewer File Open Form Download Folder Only</p>")
@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")

public class Custom_ListView extends AndroidNonvisibleComponent implements Component {


    /**
     * Layout params of the outer panel of the latest item. Every item constructor overwrites this
     * and PanelTotal, so after a build they describe the last item created.
     */
    private LinearLayout.LayoutParams ParamsTotal;
    private LinearLayout PanelTotal;
    /**
     * Asset path passed, together with offline_icon, to the ViewUtil loaders along with every
     * image URL. It stays empty until Loading_Icon is set.
     */
    private String loading_icon = "";
    /**
     * Background colour of the list container and the scroll view, and of the app-store and grid
     * rows and their outer panels.
     */
    private int background = Color.WHITE;
    private String offline_icon = "";
    private LinearLayout.LayoutParams panelTotalParams;
    /**
     * Title typeface loaded by Tittle_Font. It stays null until that property is set, and it is
     * combined with the normal, bold or italic style when titles are styled.
     */
    private Typeface fontCustom;
    private Typeface fontCustomleft_icon;
    /**
     * Item count recorded when a build is mounted: the icon count for the app store and the image
     * count for Create_List.
     */
    private int currentListSize = 0;
    /**
     * Title and subtitle text sizes, applied through TextView.setTextSize(float), which takes
     * scaled pixels.
     */
    private float tittle_size = 18f;
    private float subtittle_size = 14f;
    /**
     * Padding in dp on all four sides of a single card's title panel.
     */
    private int tittle_margin = 10;
    /**
     * Icon sizes and the title row height are in dp and are converted with design.getPixels when
     * the views are built.
     */
    private int left_icon_width = 50;
    private int right_icon_width = 35;
    private int left_icon_height = 50;
    private int right_icon_height = 35;
    private int tittle_height = 50;
    public static final int VERSION = 1;
    /**
     * Together with card_sides, this sets the total horizontal inset that design.ancho subtracts
     * from the screen width: 8 dp times 2 sides.
     */
    private int card_side_margin = 8;
    private int card_sides = 2;
    /**
     * Chooses where single-card left icons come from: true uses each row's entry from the icons
     * list, false uses left_icon_url for every row.
     */
    private boolean icon_list = true;
    /**
     * Title and subtitle TextView paddings in dp, applied in left, top, right, bottom order.
     */
    private int tittle_panding_top = 0;
    private int tittle_panding_buttom = 0;
    private int tittle_panding_left = 10;
    private int tittle_panding_right = 0;
    private int subtittle_panding_top = 0;
    private int subtittle_panding_buttom = 0;
    private int subtittle_panding_left = 10;
    private int subtittle_panding_right = 0;
    /**
     * Top and bottom padding in dp of each item view; together they form the gap between
     * consecutive rows.
     */
    private int margin_top = 5;
    /**
     * Elevation in dp for cards and cells. It only takes effect where setElevation is called on a
     * view.
     */
    private int shadow_effect = 5;
    private int margin_buttom = 10;
    private boolean custom_margin = false;
    /**
     * Tag for the debug message logged from the constructor.
     */
    private static final String LOG_TAG = "GideListView";
    private int tittle_text_color = Color.DKGRAY;
    private int sub_tittle_text_color = Color.DKGRAY;
    private int tittle_background = Color.WHITE;
    /**
     * Title style flags that their setters keep mutually exclusive. They are checked in the order
     * normal, bold, italic; when all three are false, titles keep the TextView's default typeface.
     */
    private boolean normal = false;
    private boolean bold = true;
    private boolean italic = false;
    /**
     * Visibility switches read at build time by the item views. Views created earlier keep the
     * layout they were built with.
     */
    private boolean tittle_visible = true;
    private boolean subtittle_visible = true;
    private boolean image_visible = true;
    /**
     * Record which lists the latest Create_List build used. Create_List overwrites them for each
     * row, and click listeners read them at tap time to decide which event arguments to fill.
     * Because they are shared fields, every item of a list follows the values the last build left.
     */
    private boolean icon = false;
    private boolean tittle = false;
    private boolean subtittle1 = false;
    private boolean image = false;
    private boolean left_icon_visible = true;
    /**
     * Shared left icon URL for single cards, used when icon_list is false.
     */
    private String left_icon_url = "";
    /**
     * Right icon URL shared by every single card and every grid cell.
     */
    private String right_icon_url = "";
    private boolean right_icon_visible = true;
    /**
     * Complementary title placement flags. Tittle_Top and Tittle_Buttom each set one flag and its
     * opposite, so exactly one of them is true.
     */
    private boolean tittle_top = false;
    private boolean tittle_buttom = true;
    /**
     * Title alignment code: 0 left, 1 center, 2 right.
     */
    private int tittle_alignment = 1;
    /**
     * Single cards get width design.ancho when true and MATCH_PARENT when false.
     */
    private boolean cardview = true;
    /**
     * Width in dp of the spacer views between grid cells and between app-store columns.
     */
    private int margin = 10;
    private boolean onebyone = true;
    /**
     * Height-to-width ratio for the single-card image: altoImagen = ancho * 9 / 16.
     */
    private int image_ratio_height = 9;
    private int image_ratio_width = 16;
    /**
     * Grid cell image size in dp: pic_wight is the width and pic_hight the height.
     */
    private int pic_hight = 200;
    private int pic_wight = 200;
    private boolean gideview = false;
    private boolean Horizontal_List = false;
    /**
     * Screen-metrics helper that every item constructor recreates, so it reflects card_side_margin
     * and the ratio fields at build time.
     */
    private design card;
    /**
     * App-store column sizes in dp and text sizes in scaled pixels. They have no designer entry,
     * so only blocks can set them.
     */
    private int appicon_width = 100;
    private int appicon_height = 100;
    private int appicon_panding = 10;
    private float app_name_text_size = 14f;
    private float app_size_text_size = 12f;
    private float app_price_text_size = 12f;
    private int app_name_text_color = Color.BLACK;
    private int app_size_text_color = Color.GRAY;
    private int app_price_text_color = Color.GRAY;
    /**
     * App-store lists from the latest Create_App_Store call. Column click listeners index them at
     * tap time, so all four must be at least as long as the icon list.
     */
    private String[]listIcon;
    private String[]listName;
    private String[]listPric;
    private String[]listSize;
    private String[] left_item;
    /**
     * Scratch fields reassigned for each item during a build; only the most recent item's views
     * remain referenced here.
     */
    private LinearLayout.LayoutParams paramsPanelImagen;
    private String picturePath;
    private NetworkImageView ivLogo;
    private TextView textContent;
    private ViewGroup arrangement;
    private LinearLayout panelImagen;
    private LinearLayout paneltittle;
    private LinearLayout linearLayout;
    private GradientDrawable shape;
    private boolean app_icon = false;
    private boolean app_name = false;
    private boolean app_size = false;
    private boolean app_price = false;
    private boolean app_cardview = false;
    /**
     * Static, so it is shared by every instance. Create_List sets it true on entry, and
     * SingleListView only loads images while it is true.
     */
    public static boolean isrunning = false;
    /**
     * Lists from the latest Create_List call. Click listeners index them at tap time with the
     * zero-based item position.
     */
    private String[] listIcons;
    private String[] listImages;
    private String[] listTitles;
    private String[] listSubtittles;
    private NetworkImageView left_icon;
    /**
     * Created anew by each create call; Scroll_UP and Scroll_Down act on the most recent one.
     */
    private ScrollView scrollView;
    private Context context;
    private String[] right_item;
    /**
     * Used by isNetworkConnected to reach the connectivity service.
     */
    private ComponentContainer container;
    private Activity activity;

    /**
     * Called when the screen creates the component. It only records context objects and the
     * companion flag and builds no views.
     */
    public Custom_ListView(ComponentContainer container) {
        super(container.$form());
        // When the form is a ReplForm, this sets the shared isReple.isRepl flag, which Tittle_Font
        // checks to choose between a device file path and the APK assets.
        if (form instanceof ReplForm) {
            isReple.isRepl = true;
        }
        this.container = container;
        this.context = container.$context();
        Log.d(LOG_TAG, "Volley_CardView");
        // The cast requires the container's context to be an Activity; otherwise a
        // ClassCastException is thrown here.
        activity = (Activity) context;
    }


    /**
     * Stores the value in the static isReple.appInventor field, so the last value set applies to
     * every instance.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "False")
    @SimpleProperty
    public void AppInventor(boolean id) {
        isReple.appInventor = id;
    }

    /**
     * Keeps the three title styles mutually exclusive: turning normal on clears bold and italic
     * through &= !id, while turning it off leaves the others untouched. Example: from the defaults
     * (bold true), Tittle_Normal(true) leaves only normal set. A later Tittle_Normal(false) then
     * leaves all three false, so no setTypeface call runs for titles.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "False")
    @SimpleProperty
    public void Tittle_Normal(boolean id) {
        this.normal = id;
        this.bold &= !id;
        this.italic &= !id;
    }

    /**
     * The item views read 0 as left, 1 as center and 2 as right. Any other value skips the gravity
     * change, and in grid cells it also skips adding the title text.
     */
    @DesignerProperty(editorType = "textalignment", defaultValue = "1")
    @SimpleProperty(userVisible = false)
    public void Tittle_Alignment(int alignment) {
        this.tittle_alignment = alignment;
    }

    /**
     * Same exclusion as Tittle_Normal: true clears normal and italic, while false only clears
     * bold. Bold starts true, so titles are bold until another style is chosen.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    @SimpleProperty
    public void Tittle_Bold(boolean id) {
        this.bold = id;
        this.normal &= !id;
        this.italic &= !id;
    }


    /**
     * Only SingleListView reads this. True gives each card the computed width card.ancho; false
     * stretches it to the parent's width.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    @SimpleProperty
    public void Card_View(boolean id) {
        this.cardview = id;
    }

    /**
     * Requires an earlier Create_List or Create_App_Store call, because scrollView is only
     * assigned there and post would otherwise be called on null.
     */
    @SimpleFunction
    public void Scroll_UP() {
        // Posting queues the scroll on the view's message queue, so it runs after work already
        // queued, such as laying out a list that was just added.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

    }

    /**
     * Same precondition as Scroll_UP: a create call must have assigned scrollView first.
     */
    @SimpleFunction
    public void Scroll_Down() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Read by Create_List to choose two-per-row GideListView rows instead of single SingleListView
     * cards. Create_App_Store does not read it.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "False")
    @SimpleProperty
    public void GridView(boolean id) {
        this.gideview = id;

    }

    /**
     * When true, SingleListView loads each row's left icon from its own entry in the icons list;
     * when false, every row uses Left_Icon_URL. Grid rows have no left icon.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    @SimpleProperty
    public void List_Icon(boolean id) {
        this.icon_list = id;
    }

    /**
     * Tittle_Top and Tittle_Buttom are kept complementary, so the later call wins. The flag places
     * the title block above the image in both grid cells and single cards.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "False")
    @SimpleProperty
    public void Tittle_Top(boolean id) {
        this.tittle_top = id;
        this.tittle_buttom = !id;
    }

    /**
     * Mirror of Tittle_Top: true puts the image first and the title block after it.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    @SimpleProperty
    public void Tittle_Buttom(boolean id) {
        this.tittle_buttom = id;
        this.tittle_top = !id;
    }

    /**
     * Decides whether the title block (text, subtitle and right icon) is added to grid cells and
     * single cards.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    @SimpleProperty
    public void Tittle_Visible(boolean id) {
        this.tittle_visible = id;
    }

    /**
     * Decides whether the subtitle TextView is added under the title. The subtitle text is still
     * set either way.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    @SimpleProperty
    public void SubTittle_Visible(boolean id) {
        this.subtittle_visible = id;
    }

    /**
     * Decides whether the image view is added to grid cells and single cards. The image is still
     * requested from the loader.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    @SimpleProperty
    public void Image_Visible(boolean id) {
        this.image_visible = id;
    }

    /**
     * Only single cards have a left icon. When this is false the view is created and loaded but
     * not added.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    @SimpleProperty
    public void Left_Icon_Visible(boolean id) {
        this.left_icon_visible = id;
    }

    /**
     * Used for every single card's left icon, but only while List_Icon is false.
     */
    @DesignerProperty(editorType = "string", defaultValue = "URL")
    @SimpleProperty
    public void Left_Icon_URL(String id) {
        this.left_icon_url = id;
    }

    /**
     * Loaded into the right icon of every single card and every grid cell.
     */
    @DesignerProperty(editorType = "string", defaultValue = "URL")
    @SimpleProperty
    public void Right_Icon_URL(String id) {
        this.right_icon_url = id;
    }


    /**
     * Read by both single cards and grid cells. In grid cells the icon also depends on alignment
     * and on whether the cell has an image.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "True")
    @SimpleProperty
    public void Right_Icon_Visible(boolean id) {
        this.right_icon_visible = id;
    }


    /**
     * For the app store, this makes the outer container horizontal and puts a spacer before each
     * column instead of only between columns.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "False")
    @SimpleProperty
    public void Horizontal_List(boolean id) {
        Horizontal_List = id;
    }

    /**
     * Elevation in dp for grid cells that have an image, for single cards on API 21 and later, and
     * for app-store columns when App_CardView is on.
     */
    @DesignerProperty(editorType = "integer", defaultValue = "5")
    @SimpleProperty
    public void Shadow_Effect(int id) {
        shadow_effect = id;
    }

    /**
     * App icon width in dp. Every column of an app-store row uses the same box size.
     */
    @SimpleProperty
    public void AppIcon_Width(int id) {
        appicon_width = id;
    }

    @SimpleProperty
    public void AppIcon_Height(int id) {
        appicon_height = id;
    }

    /**
     * Padding in dp applied on all four sides inside each app icon box, which shrinks the drawn
     * icon within its fixed size.
     */
    @SimpleProperty
    public void AppIcon_Panding(int id) {
        appicon_panding = id;
    }

    /**
     * App name text size in scaled pixels, applied to all three columns of a row.
     */
    @SimpleProperty
    public void App_Name_Text_Size(float num) {
        app_name_text_size = num;
    }

    @SimpleProperty
    public void App_Size_Text_Size(float num) {
        app_size_text_size = num;
    }
    @SimpleProperty
    public void App_Price_Text_Size(float num) {
        app_price_text_size = num;
    }

    /**
     * Text colour of the app names; the size and price colours below work the same way.
     */
    @SimpleProperty
    public void AppName_Text_Color(int argb) {
        this.app_name_text_color = argb;
    }
    @SimpleProperty
    public void AppSize_Text_Color(int argb) {
        this.app_size_text_color = argb;
    }

    @SimpleProperty
    public void AppPrice_Text_Color(int argb) {
        this.app_price_text_color = argb;
    }

    /**
     * Width in dp of the spacer views in grid rows and app-store rows.
     */
    @DesignerProperty(editorType = "integer", defaultValue = "10")
    @SimpleProperty
    public void GridView_Margin(int id) {
        this.margin = id;
    }

    /**
     * Same exclusion as Tittle_Normal: true clears bold and normal, while false only clears
     * italic.
     */
    @DesignerProperty(editorType = "boolean", defaultValue = "False")
    @SimpleProperty
    public void Tittle_Italic(boolean id) {
        this.italic = id;
        this.bold &= !id;
        this.normal &= !id;
    }

    /**
     * Title text size in scaled pixels, read by grid cells and single cards when they are built.
     */
    @DesignerProperty(editorType = "float", defaultValue = "18")
    @SimpleProperty
    public void Tittle_Size(float num) {
        this.tittle_size = num;
    }

    @DesignerProperty(editorType = "float", defaultValue = "14")
    @SimpleProperty
    public void SubTittle_Size(float num) {
        this.subtittle_size = num;
    }

    /**
     * Top padding in dp of each item view. The parameter is an int, so fractional designer values
     * cannot reach it.
     */
    @DesignerProperty(editorType = "float", defaultValue = "5")
    @SimpleProperty
    public void Margin_Top(int num) {
        this.margin_top = num;
    }

    /**
     * Bottom padding in dp of each item view; together with Margin_Top it sets the spacing between
     * rows.
     */
    @DesignerProperty(editorType = "float", defaultValue = "10")
    @SimpleProperty
    public void Margin_Buttom(int num) {
        this.margin_buttom = num;
    }

    /**
     * Padding in dp on all four sides of a single card's title panel.
     */
    @DesignerProperty(editorType = "integer", defaultValue = "0")
    @SimpleProperty
    public void Tittle_Margin(int num) {
        this.tittle_margin = num;
        this.custom_margin = false;
    }

    /**
     * Title TextView top padding in dp, used by grid cells and single cards.
     */
    @DesignerProperty(editorType = "integer", defaultValue = "5")
    @SimpleProperty
    public void Tittle_Panding_Top(int num) {
        this.tittle_panding_top = num;
    }

    /**
     * Subtitle TextView top padding in dp, used by grid cells and single cards.
     */
    @DesignerProperty(editorType = "integer", defaultValue = "5")
    @SimpleProperty
    public void SubTittle_Panding_Top(int num) {
        this.subtittle_panding_top = num;
    }

    @DesignerProperty(editorType = "integer", defaultValue = "0")
    @SimpleProperty
    public void Tittle_Panding_Buttom(int num) {
        this.tittle_panding_buttom = num;
    }

    @DesignerProperty(editorType = "integer", defaultValue = "0")
    @SimpleProperty
    public void SubTittle_Panding_Buttom(int num) {
        this.subtittle_panding_buttom = num;
    }

    /**
     * Title TextView left padding in dp. Its default of 10 keeps left-aligned text off the cell
     * edge.
     */
    @DesignerProperty(editorType = "integer", defaultValue = "10")
    @SimpleProperty
    public void Tittle_Panding_Left(int num) {
        this.tittle_panding_left = num;
    }

    @DesignerProperty(editorType = "integer", defaultValue = "10")
    @SimpleProperty
    public void SubTittle_Panding_Left(int num) {
        this.subtittle_panding_left = num;
    }

    @DesignerProperty(editorType = "integer", defaultValue = "10")
    @SimpleProperty
    public void Tittle_Panding_Right(int num) {
        this.tittle_panding_right = num;
    }

    @DesignerProperty(editorType = "integer", defaultValue = "10")
    @SimpleProperty
    public void SubTittle_Panding_Right(int num) {
        this.subtittle_panding_right = num;
    }

    /**
     * Fixed height in dp of the row that holds the icons and the title text.
     */
    @DesignerProperty(editorType = "integer", defaultValue = "72")
    @SimpleProperty
    public void Tittle_Height(int num) {
        this.tittle_height = num;
    }

    /**
     * Left icon width in dp; left icons appear only in single cards.
     */
    @DesignerProperty(editorType = "integer", defaultValue = "50")
    @SimpleProperty
    public void Left_Icon_Width(int num) {
        this.left_icon_width = num;
    }

    /**
     * Right icon width in dp, shared by single cards and grid cells.
     */
    @DesignerProperty(editorType = "integer", defaultValue = "35")
    @SimpleProperty
    public void Right_Icon_Width(int num) {
        this.right_icon_width = num;
    }

    @DesignerProperty(editorType = "integer", defaultValue = "50")
    @SimpleProperty
    public void Left_Icon_Height(int num) {
        this.left_icon_height = num;
    }

    @DesignerProperty(editorType = "integer", defaultValue = "35")
    @SimpleProperty
    public void Right_Icon_Height(int num) {
        this.right_icon_height = num;
    }

    /**
     * Width in dp of each grid image. Two of these plus the spacer make up a row.
     */
    @DesignerProperty(editorType = "integer", defaultValue = "200")
    @SimpleProperty
    public void GridView_Wight(int num) {
        this.pic_wight = num;
    }

    /**
     * Height in dp of each grid image.
     */
    @DesignerProperty(editorType = "integer", defaultValue = "200")
    @SimpleProperty
    public void GridView_Hight(int num) {
        this.pic_hight = num;
    }

    /**
     * Background colour applied to the list container, the scroll view and the app-store and grid
     * rows.
     */
    @DesignerProperty(editorType = "color", defaultValue = "&HFFFFFFFF")
    @SimpleProperty
    public void Background(int argb) {
        this.background = argb;
    }

    /**
     * Background of the grid cells and of the single-card title panel.
     */
    @DesignerProperty(editorType = "color", defaultValue = "&HFFFFFFFF")
    @SimpleProperty
    public void Tittle_Background(int argb) {
        this.tittle_background = argb;
    }

    /**
     * Title text colour for grid cells and single cards.
     */
    @DesignerProperty(editorType = "color", defaultValue = "&HFF888888")
    @SimpleProperty
    public void Tittle_Text_Color(int argb) {
        this.tittle_text_color = argb;
    }

    /**
     * When true, every app-store column gets an elevation of shadow_effect dp, including blank
     * slots.
     */
    @SimpleProperty
    public void App_CardView(boolean id) {
        this.app_cardview = id;
    }

    /**
     * Subtitle text colour for grid cells and single cards.
     */
    @DesignerProperty(editorType = "color", defaultValue = "&HFF888888")
    @SimpleProperty
    public void SubTittle_Text_Color(int argb) {
        this.sub_tittle_text_color = argb;
    }

    /**
     * Loads the title typeface immediately rather than at build time. A new font reaches only
     * lists built after this call.
     */
    @DesignerProperty(editorType = "asset", defaultValue = "")
    @SimpleProperty
    public void Tittle_Font(String path) {
        try {
            // Under the companion form, the font is read from the AppInventor/assets folder on
            // external storage; in a packaged app it comes from the APK assets.
            if (isReple.isRepl) {
                fontCustom = Typeface.createFromFile("/mnt/sdcard/AppInventor/assets/" + path);
            } else {
                this.fontCustom = Typeface.createFromAsset(this.context.getAssets(), path);
            }

        } catch (Exception e) {
            // Any failure to load, such as a missing or unreadable font, falls back to the default
            // typeface.
            fontCustom = Typeface.DEFAULT;

        }
    }

    /**
     * Stored now and passed to ViewUtil with every image URL loaded by later builds.
     */
    @DesignerProperty(editorType = "asset", defaultValue = "")
    @SimpleProperty
    public void Loading_Icon(String path) {
        this.loading_icon = path;
    }

    /**
     * Stored now and passed to ViewUtil with every image URL loaded by later builds.
     */
    @DesignerProperty(editorType = "asset", defaultValue = "")
    @SimpleProperty
    public void Offline_Icon(String path) {
        this.offline_icon = path;
    }

    /**
     * Sets the static flag that SingleListView checks before loading images. Create_List sets it
     * back to true on entry.
     */
    @SimpleProperty
    public void isRunning(boolean id) {
        isrunning = id;
    }

    /**
     * Lays out apps three per row. The four lists are read in parallel by index, so names, sizes
     * and prices need at least as many entries as icons. Each row is an AppListView holding
     * positions i, i+1 and i+2, with empty strings for slots past the end. Example with 5 icons:
     * the rows hold positions 0-2 and 3-4, and the second row's third slot is blank. The result
     * replaces the arrangement's contents only when isNetworkConnected reports an active network.
     */
    @SimpleFunction(description = "")
    public void Create_App_Store(final AndroidViewComponent HVScrollArrangement, YailList icons, YailList names, YailList sizes, YailList prices) {

        // Kept in fields because the column click listeners index these arrays when tapped, after
        // this method has returned.
        this.listIcon = icons.toStringArray();
        this.listName = names.toStringArray();
        this.listSize = sizes.toStringArray();
        this.listPric = prices.toStringArray();
        // Local container, separate from the linearLayout field that Create_List uses.
        LinearLayout linearLayout = new LinearLayout(context);
        // fast marks the first pass, which builds the first row from i = 0 instead of stepping
        // ahead.
        boolean fast = true;
        // Horizontal_List lays the rows side by side instead of stacking them.
        if (Horizontal_List) {
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            linearLayout.setOrientation(LinearLayout.VERTICAL);
        }
        // A new ScrollView for each call. The previous one is removed from the arrangement only if
        // this call mounts its replacement.
        scrollView = new ScrollView(this.context);
        linearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Shared params for each row and for the mounted scroll view: full width, with height
        // wrapping the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The for-step and the manual jumps below combine to advance three positions per row.
        // Trace with 7 icons: the first pass builds 0, 1, 2. At i = 1 the jump sets i, p2, p3 to
        // 3, 4, 5. At i = 4 it sets them to 6, 7, 8, where only 6 exists, so that row holds one
        // app. i then becomes 7 and the loop ends.
        for (int i = 0; i < listIcon.length; i++) {
            int p2 = i + 1;
            int p3 = p2 + 1;
            // After the first pass, a row is only attempted while the position after i still
            // exists; otherwise this pass does nothing.
            if (p2 < listIcon.length || fast) {
                if (fast) {
                    fast = false;
                    // the first row may hold only one or two apps
                    boolean hasSecond = p2 < listIcon.length;
                    // Missing slots in the first row get empty strings, which later turn off their
                    // click handlers and card backgrounds.
                    boolean hasThird = p3 < listIcon.length;
                    // Missing slots still receive their out-of-range ids. Their listeners check
                    // the empty icon string first and never index the arrays.
                    AppListView Volley_CardView = new AppListView(this.context, listIcon[i], hasSecond ? listIcon[p2] : "", hasThird ? listIcon[p3] : "", listName[i], hasSecond ? listName[p2] : "", hasThird ? listName[p3] : "", listSize[i], hasSecond ? listSize[p2] : "", hasThird ? listSize[p3] : "", listPric[i], hasSecond ? listPric[p2] : "", hasThird ? listPric[p3] : "", i, p2, p3);
                    linearLayout.addView(Volley_CardView, params);
                } else {
                    // Turns the loop's one-step advance into a three-step one: from i = 1, p2 = 2,
                    // p3 = 3 it moves to 3, 4, 5, the start of the next row.
                    i = p2 + 1;
                    p2 = p3 + 1;
                    p3 = p3 + 2;
                    // A full row needs the third position in range; otherwise the row is partial.
                    if (p3 < listIcon.length) {
                        AppListView Volley_CardView = new AppListView(this.context, listIcon[i], listIcon[p2], listIcon[p3], listName[i], listName[p2], listName[p3], listSize[i], listSize[p2], listSize[p3], listPric[i], listPric[p2], listPric[p3], i, p2, p3);
                        linearLayout.addView(Volley_CardView, params);
                    } else if (i < listIcon.length) {
                        if (p2 < listIcon.length) {
                            AppListView Volley_CardView = new AppListView(this.context, listIcon[i], listIcon[p2], "", listName[i], listName[p2], "", listSize[i], listSize[p2], "", listPric[i], listPric[p2], "", i, p2, p3);
                            linearLayout.addView(Volley_CardView, params);
                        } else {
                            AppListView Volley_CardView = new AppListView(this.context, listIcon[i], "", "", listName[i], "", "", listSize[i], "", "", listPric[i], "", "", i, p2, p3);
                            linearLayout.addView(Volley_CardView, params);
                        }
                    }

                }
            }
        }
        // Without an active network the built rows are discarded and the arrangement keeps what it
        // showed before.
        if (isNetworkConnected()) {
            linearLayout.setBackgroundColor(background);
            scrollView.setBackgroundColor(background);
            currentListSize = listIcon.length;
            // The arrangement component's view must be a ViewGroup. Its old children, including
            // any earlier list, are removed before the new scroll view is added.
            arrangement = (ViewGroup) HVScrollArrangement.getView();
            arrangement.removeAllViews();
            scrollView.addView(linearLayout);
            arrangement.addView(scrollView, params);
            }
    }
    /**
     * Treats any active network as connected: it checks only that ConnectivityManager reports a
     * non-null active NetworkInfo and does not test reachability.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) container.$context().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }
    /**
     * Builds one item per entry, or two per row when GridView is on, from whichever lists are
     * non-empty. A list with fewer than one entry counts as absent. Images drive the loop when
     * present and titles otherwise, except in single mode with both images and titles present,
     * which loops over titles. Every list used in a branch must be at least as long as the list
     * driving the loop, because all are indexed by the same position. With no images and no
     * titles, a toast appears and no items are built.
     */
    @SimpleFunction(description = "")
    public void Create_List(final AndroidViewComponent VerticalScrollArrangement, YailList icons, YailList images, YailList tittles, YailList subtittles) {
        // Set before any item is built, because the single-mode loops and SingleListView only
        // build and load images while it is true.
        isrunning = true;
        // A fresh scroll view for this build; Scroll_UP and Scroll_Down follow it from now on.
        scrollView = new ScrollView(this.context);
        // Stored in fields so the click listeners can index them after this method returns.
        listIcons = icons.toStringArray();
        listImages = images.toStringArray();
        listTitles = tittles.toStringArray();
        listSubtittles = subtittles.toStringArray();
        // First-pass marker for the grid loops, which place positions 0 and 1 on the first row
        // before the manual stepping takes over.
        boolean fast = true;
        // a list shorter than this counts as empty
        final int min = 1;
        // Held in a field, unlike the app-store container, and replaced on every call.
        this.linearLayout = new LinearLayout(this.context);
         linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        this.linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Shared by every row and by the mounted scroll view.
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Grid mode pairs entries two per GideListView row; the nested length checks choose which
        // lists feed the rows.
        if (gideview) {
            if (min > listIcons.length) {
                if (min > listImages.length) {
                    if (min > listTitles.length) {
                        icon = false;
                        tittle = false;
                        image = false;
                        subtittle1 = false;


                        // Nothing to show. No row is built, but the empty container is still
                        // mounted below if a network is active.
                        Toast.makeText(context, "Empty List", Toast.LENGTH_SHORT).show();

                    } else {
                        // Titles without images: subtitles are included only if their list is
                        // non-empty.
                        if (min > listSubtittles.length) {
                            // Grid stepping: the pass at i = 0 builds positions 0 and 1. At i = 1
                            // the jump sets i to 2 and p2 to 3, which builds a pair, or a lone
                            // title if 3 is out of range. The for-step then moves i to 3, so rows
                            // cover 0-1, 2-3, 4-5 and so on. With 3 titles the rows are (0, 1) and
                            // (2, blank).
                            for (int i = 0; i < listTitles.length; i++) {
                                int p2 = i + 1;
                                if (p2 < listTitles.length || fast) {
                                    if (fast) {
                                        fast = false;
                                        boolean hasSecond = p2 < listTitles.length;
                                        icon = false;
                                        tittle = true;
                                        subtittle1 = false;
                                        image = false;
                                        GideListView Volley_CardView = new GideListView(this.context, "", "", "", listTitles[i], hasSecond ? listTitles[p2] : "", "", "", i, p2);
                                        linearLayout.addView(Volley_CardView, params);
                                    } else {
                                        // Advances to the first position not yet shown; together
                                        // with the for-step this moves two positions per row.
                                        i = p2;
                                        p2++;
                                        // The second cell exists only when p2 is in range.
                                        // Otherwise the row holds one entry and a blank cell whose
                                        // empty strings keep its taps from raising events.
                                        if (p2 < listTitles.length) {
                                            icon = false;
                                            tittle = true;
                                            subtittle1 = false;
                                            image = false;
                                            GideListView Volley_CardView = new GideListView(this.context, "", "", "", listTitles[i], listTitles[p2], "", "", i, p2);
                                            linearLayout.addView(Volley_CardView, params);
                                        } else {
                                            icon = false;
                                            tittle = true;
                                            subtittle1 = false;
                                            image = false;
                                            GideListView Volley_CardView = new GideListView(this.context, "", "", "", listTitles[i], "", "", "", i, p2);
                                            linearLayout.addView(Volley_CardView, params);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Same stepping with subtitles, whose list must be at least as long as
                            // the titles list.
                            for (int i = 0; i < listTitles.length; i++) {
                                int p2 = i + 1;
                                if (p2 < listTitles.length || fast) {
                                    if (fast) {
                                        fast = false;
                                        boolean hasSecond = p2 < listTitles.length;
                                        icon = false;
                                        tittle = true;
                                        subtittle1 = true;
                                        image = false;
                                        GideListView Volley_CardView = new GideListView(this.context, "", "", "", listTitles[i], hasSecond ? listTitles[p2] : "", listSubtittles[i], hasSecond ? listSubtittles[p2] : "", i, p2);
                                        linearLayout.addView(Volley_CardView, params);
                                    } else {
                                        i = p2;
                                        p2++;
                                        if (p2 < listTitles.length) {
                                            icon = false;
                                            tittle = true;
                                            subtittle1 = true;
                                            image = false;
                                            GideListView Volley_CardView = new GideListView(this.context, "", "", "", listTitles[i], listTitles[p2], listSubtittles[i], listSubtittles[p2], i, p2);
                                            linearLayout.addView(Volley_CardView, params);
                                        } else {
                                            icon = false;
                                            tittle = true;
                                            subtittle1 = true;
                                            image = false;
                                            GideListView Volley_CardView = new GideListView(this.context, "", "", "", listTitles[i], "", listSubtittles[i], "", i, p2);
                                            linearLayout.addView(Volley_CardView, params);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Images present but no titles: the rows carry images only, and taps report
                    // just the image.
                    if (min > listTitles.length) {
                        for (int i = 0; i < listImages.length; i++) {
                            int p2 = i + 1;
                            if (p2 < listImages.length || fast) {
                                if (fast) {
                                    fast = false;
                                    boolean hasSecond = p2 < listImages.length;
                                    icon = false;
                                    tittle = false;
                                    subtittle1 = false;
                                    image = true;
                                    GideListView Volley_CardView = new GideListView(this.context, "", listImages[i], hasSecond ? listImages[p2] : "", "", "", "", "", i, p2);
                                    linearLayout.addView(Volley_CardView, params);
                                } else {
                                    i = p2;
                                    p2++;
                                    if (p2 < listImages.length) {
                                        icon = false;
                                        tittle = false;
                                        subtittle1 = false;
                                        image = true;
                                        GideListView Volley_CardView = new GideListView(this.context, "", listImages[i], listImages[p2], "", "", "", "", i, p2);
                                        linearLayout.addView(Volley_CardView, params);
                                    } else {
                                        icon = false;
                                        tittle = false;
                                        subtittle1 = false;
                                        image = true;
                                        GideListView Volley_CardView = new GideListView(this.context, "", listImages[i], "", "", "", "", "", i, p2);
                                        linearLayout.addView(Volley_CardView, params);
                                    }
                                }
                            }
                        }
                    } else {
                        // Images with titles; subtitles are included only when their list is
                        // non-empty.
                        if (min > listSubtittles.length) {
                            for (int i = 0; i < listImages.length; i++) {
                                int p2 = i + 1;
                                if (p2 < listImages.length || fast) {
                                    if (fast) {
                                        fast = false;
                                        boolean hasSecond = p2 < listImages.length;
                                        icon = false;
                                        tittle = true;
                                        subtittle1 = false;
                                        image = true;
                                        GideListView Volley_CardView = new GideListView(this.context, "", listImages[i], hasSecond ? listImages[p2] : "", listTitles[i], hasSecond ? listTitles[p2] : "", "", "", i, p2);
                                        linearLayout.addView(Volley_CardView, params);
                                    } else {
                                        i = p2;
                                        p2++;
                                        if (p2 < listImages.length) {
                                            icon = false;
                                            tittle = true;
                                            subtittle1 = false;
                                            image = true;
                                            GideListView Volley_CardView = new GideListView(this.context, "", listImages[i], listImages[p2], listTitles[i], listTitles[p2], "", "", i, p2);
                                            linearLayout.addView(Volley_CardView, params);
                                        } else {
                                            icon = false;
                                            tittle = true;
                                            subtittle1 = false;
                                            image = true;
                                            GideListView Volley_CardView = new GideListView(this.context, "", listImages[i], "", listTitles[i], "", "", "", i, p2);
                                            linearLayout.addView(Volley_CardView, params);
                                        }
                                    }
                                }
                            }

                        } else {

                            // Images, titles and subtitles all present: all three are indexed by
                            // the image position and must be at least as long as the images list.
                            for (int i = 0; i < listImages.length; i++) {
                                int p2 = i + 1;
                                if (p2 < listImages.length || fast) {
                                    if (fast) {
                                        fast = false;
                                        boolean hasSecond = p2 < listImages.length;
                                        icon = false;
                                        tittle = true;
                                        subtittle1 = true;
                                        image = true;
                                        GideListView Volley_CardView = new GideListView(this.context, "", listImages[i], hasSecond ? listImages[p2] : "", listTitles[i], hasSecond ? listTitles[p2] : "", listSubtittles[i], hasSecond ? listSubtittles[p2] : "", i, p2);
                                        linearLayout.addView(Volley_CardView, params);
                                    } else {
                                        i = p2;
                                        p2++;
                                        if (p2 < listImages.length) {
                                            icon = false;
                                            tittle = true;
                                            subtittle1 = true;
                                            image = true;
                                            GideListView Volley_CardView = new GideListView(this.context, "", listImages[i], listImages[p2], listTitles[i], listTitles[p2], listSubtittles[i], listSubtittles[p2], i, p2);
                                            linearLayout.addView(Volley_CardView, params);
                                        } else {
                                            icon = false;
                                            tittle = true;
                                            subtittle1 = true;
                                            image = true;
                                            GideListView Volley_CardView = new GideListView(this.context, "", listImages[i], "", listTitles[i], "", listSubtittles[i], "", i, p2);
                                            linearLayout.addView(Volley_CardView, params);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Icons present in grid mode: the icons themselves are not passed to GideListView,
                // which has no left icon; they only set the icon flag.
                if (min > listImages.length) {
                    if (min > listTitles.length) {
                        Toast.makeText(context, "Empty List", Toast.LENGTH_SHORT).show();
                    } else {
                        for (int i = 0; i < listTitles.length; i++) {
                            int p2 = i + 1;
                            if (p2 < listTitles.length || fast) {
                                if (fast) {
                                    fast = false;
                                    boolean hasSecond = p2 < listTitles.length;
                                    icon = true;
                                    tittle = true;
                                    // Subtitles are optional here. The flag records whether their
                                    // list is non-empty, and the ternaries below pass empty
                                    // strings when it is not.
                                    if (min > listSubtittles.length) {
                                        subtittle1 = false;
                                    } else {
                                        subtittle1 = true;
                                    }
                                    image = false;
                                    GideListView Volley_CardView = new GideListView(this.context, "", "", "", listTitles[i], hasSecond ? listTitles[p2] : "", subtittle1 ? listSubtittles[i] : "", subtittle1 && hasSecond ? listSubtittles[p2] : "", i, p2);
                                    linearLayout.addView(Volley_CardView, params);
                                } else {
                                    i = p2;
                                    p2++;
                                    // Later rows keep the image flag set to false on the first
                                    // pass.
                                    if (p2 < listTitles.length) {
                                        icon = true;
                                        tittle = true;
                                        if (min > listSubtittles.length) {
                                            subtittle1 = false;
                                        } else {
                                            subtittle1 = true;
                                        }
                                        GideListView Volley_CardView = new GideListView(this.context, "", "", "", listTitles[i], listTitles[p2], subtittle1 ? listSubtittles[i] : "", subtittle1 ? listSubtittles[p2] : "", i, p2);
                                        linearLayout.addView(Volley_CardView, params);
                                    } else {
                                        icon = true;
                                        tittle = true;
                                        if (min > listSubtittles.length) {
                                            subtittle1 = false;
                                        } else {
                                            subtittle1 = true;
                                        }
                                        GideListView Volley_CardView = new GideListView(this.context, "", "", "", listTitles[i], "", subtittle1 ? listSubtittles[i] : "", "", i, p2);
                                        linearLayout.addView(Volley_CardView, params);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Icons and images present: titles and subtitles are each optional and checked
                    // by length, with empty strings passed for a missing list.
                    for (int i = 0; i < listImages.length; i++) {
                        int p2 = i + 1;
                        if (p2 < listImages.length || fast) {
                            if (fast) {
                                fast = false;
                                boolean hasSecond = p2 < listImages.length;
                                icon = true;
                                // Titles are included only when their list is non-empty; the same
                                // check is repeated for every row.
                                tittle = min <= listTitles.length;
                                if (min > listSubtittles.length) {
                                    subtittle1 = false;
                                } else {
                                    subtittle1 = true;
                                }
                                image = true;
                                GideListView Volley_CardView = new GideListView(this.context, "", listImages[i], hasSecond ? listImages[p2] : "", tittle ? listTitles[i] : "", tittle && hasSecond ? listTitles[p2] : "", subtittle1 ? listSubtittles[i] : "", subtittle1 && hasSecond ? listSubtittles[p2] : "", i, p2);
                                linearLayout.addView(Volley_CardView, params);
                            } else {
                                i = p2;
                                p2++;
                                if (p2 < listImages.length) {
                                    icon = true;
                                    tittle = min <= listTitles.length;
                                    if (min > listSubtittles.length) {
                                        subtittle1 = false;
                                    } else {
                                        subtittle1 = true;
                                    }
                                    GideListView Volley_CardView = new GideListView(this.context, "", listImages[i], listImages[p2], tittle ? listTitles[i] : "", tittle ? listTitles[p2] : "", subtittle1 ? listSubtittles[i] : "", subtittle1 ? listSubtittles[p2] : "", i, p2);
                                    linearLayout.addView(Volley_CardView, params);
                                } else {
                                    icon = true;
                                    tittle = min <= listTitles.length;
                                    if (min > listSubtittles.length) {
                                        subtittle1 = false;
                                    } else {
                                        subtittle1 = true;
                                    }
                                    GideListView Volley_CardView = new GideListView(this.context, "", listImages[i], "", tittle ? listTitles[i] : "", "", subtittle1 ? listSubtittles[i] : "", "", i, p2);
                                    linearLayout.addView(Volley_CardView, params);
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // Single-card mode: one SingleListView per entry, stacked vertically.
            if (min > listIcons.length) {
                if (min > listImages.length) {
                    if (min > listTitles.length) {
                        icon = false;
                        tittle = false;
                        image = false;
                        Toast.makeText(context, "Empty List", Toast.LENGTH_SHORT).show();
                    } else {
                        // Titles only, without subtitles: each card gets just its title text.
                        if (min > listSubtittles.length) {

                            for (int i = 0; i < listTitles.length; i++) {
                                icon = false;
                                tittle = true;
                                // Within this branch the subtitle list is empty, so subtittle1
                                // ends false.
                                if (min > listSubtittles.length) {
                                    subtittle1 = false;
                                } else {
                                    subtittle1 = true;
                                }
                                image = false;

                                // isrunning was set true at the top of Create_List, so each title
                                // yields a card here.
                                if (isrunning) {
                                    SingleListView Volley_CardView = new SingleListView(this.context, "", "", listTitles[i], "", i);
                                    linearLayout.addView(Volley_CardView, params);

                                }

                            }

                        } else {
                            // Titles with subtitles: the subtitle list must be at least as long as
                            // the titles list.
                            for (int i = 0; i < listTitles.length; i++) {
                                icon = false;
                                tittle = true;
                                if (min > listSubtittles.length) {
                                    subtittle1 = false;
                                } else {
                                    subtittle1 = true;
                                }
                                image = false;
                                if (isrunning) {

                                    SingleListView Volley_CardView = new SingleListView(this.context, "", "", listTitles[i], listSubtittles[i], i);
                                    linearLayout.addView(Volley_CardView, params);

                                }
                            }
                        }
                    }
                } else {

                    // Images without titles: cards show the image only, and a tap reports the
                    // image with an empty title and subtitle.
                    if (min > listTitles.length) {
                        for (int i = 0; i < listImages.length; i++) {
                            icon = false;
                            tittle = false;
                            image = true;
                            if (isrunning) {
                                SingleListView Volley_CardView = new SingleListView(this.context, "", listImages[i], "", "", i);
                                linearLayout.addView(Volley_CardView, params);
                            }
                        }
                    } else {
                        // Images with titles: the loop runs over titles, so the images list needs
                        // at least as many entries as the titles list.
                        if (min > listSubtittles.length) {
                            for (int i = 0; i < listTitles.length; i++) {
                                tittle = true;
                                if (min > listSubtittles.length) {
                                    subtittle1 = false;
                                } else {
                                    subtittle1 = true;
                                }
                                image = true;
                                icon = false;
                                if (isrunning) {
                                    SingleListView Volley_CardView = new SingleListView(this.context, "", listImages[i], listTitles[i], "", i);
                                    linearLayout.addView(Volley_CardView, params);
                                }
                            }
                        } else {
                            for (int i = 0; i < listTitles.length; i++) {
                                tittle = true;
                                if (min > listSubtittles.length) {
                                    subtittle1 = false;
                                } else {
                                    subtittle1 = true;
                                }
                                image = true;
                                icon = false;
                                if (isrunning) {
                                    SingleListView Volley_CardView = new SingleListView(this.context, "", listImages[i], listTitles[i], listSubtittles[i], i);
                                    linearLayout.addView(Volley_CardView, params);
                                }
                            }
                        }
                    }
                }
            } else {
                // Icons present without images: titles drive the loop, so the icons list needs at
                // least as many entries as the titles list.
                if (min > listImages.length) {
                    if (min > listTitles.length) {
                        icon = false;
                        tittle = false;
                        image = false;
                        Toast.makeText(context, "Empty List", Toast.LENGTH_SHORT).show();

                    } else {
                        for (int i = 0; i < listTitles.length; i++) {
                            icon = true;
                            tittle = true;
                            if (min > listSubtittles.length) {
                                subtittle1 = false;
                            } else {
                                subtittle1 = true;
                            }
                            image = false;
                            if (isrunning) {
                                // Each row's own icon URL is passed; SingleListView uses it only
                                // while List_Icon is true.
                                SingleListView Volley_CardView = new SingleListView(this.context, listIcons[i], "", listTitles[i], subtittle1 ? listSubtittles[i] : "", i);
                                linearLayout.addView(Volley_CardView, params);
                            }
                        }
                    }
                } else {
                    // Icons and images present: images drive the loop, so icons, and titles or
                    // subtitles when non-empty, need at least as many entries as the images list.
                    for (int i = 0; i < listImages.length; i++) {
                        icon = true;
                        tittle = min <= listTitles.length;
                        if (min > listSubtittles.length) {
                            subtittle1 = false;
                        } else {
                            subtittle1 = true;
                        }
                        image = true;
                        if (isrunning) {
                            SingleListView Volley_CardView = new SingleListView(this.context, listIcons[i], listImages[i], tittle ? listTitles[i] : "", subtittle1 ? listSubtittles[i] : "", i);
                            linearLayout.addView(Volley_CardView, params);
                        }
                    }
                }
            }
        }
        // As in Create_App_Store, mounting is skipped without an active network, which leaves the
        // arrangement's previous contents in place.
        if (isNetworkConnected()) {
            linearLayout.setBackgroundColor(background);
            scrollView.setBackgroundColor(background);
            // Records the length of the images list, whichever list drove the loop.
            currentListSize = listImages.length;
            arrangement = (ViewGroup) VerticalScrollArrangement.getView();
            // Clears anything the arrangement held, including a list from an earlier call, before
            // the new scroll view goes in.
            arrangement.removeAllViews();
            scrollView.addView(linearLayout);
            arrangement.addView(scrollView, params);
            }
    }

    /**
     * Raised when an app-store column is tapped, with that app's entries and its zero-based
     * position in the lists. Calling this method dispatches the event to the blocks.
     */
    @SimpleEvent(description = "")
    public void onClick_Apps_Item(String icon, String name, String size, String price, int position) {
        EventDispatcher.dispatchEvent(this, "onClick_Apps_Item", icon, name, size, price, position);
    }

    /**
     * Raised by taps on a single card or on a grid cell's image or title. The arguments follow the
     * image, tittle and subtittle1 flags: a list the build did not use is reported as an empty
     * string, and the position is zero-based.
     */
    @SimpleEvent(description = "")
    public void onClick_List_Item(String image, String tittle, String subtittle, int position) {
        EventDispatcher.dispatchEvent(this, "onClick_List_Item", image, tittle, subtittle, position);
    }

    /**
     * Raised only by the left icon of single cards, with the same flag-driven arguments as
     * onClick_List_Item.
     */
    @SimpleEvent(description = "")
    public void onClick_Left_Icon(String image, String tittle, String subtittle, int position) {
        EventDispatcher.dispatchEvent(this, "onClick_Left_Icon", image, tittle, subtittle, position);
    }

    /**
     * Raised by the right icon of single cards and grid cells. Its listeners have no empty check,
     * but the trailing blank cell of a grid row never shows the icon.
     */
    @SimpleEvent(description = "")
    public void onClick_Right_Icon(String image, String tittle, String subtittle, int position) {
        EventDispatcher.dispatchEvent(this, "onClick_Right_Icon", image, tittle, subtittle, position);
    }

    /**
     * Captures the screen size and density when created and derives card geometry from the outer
     * sizing fields at that moment. Field initializers run in declaration order, so density must
     * stay declared before ancho; otherwise getPixels would multiply by 0 and ancho would equal
     * the full width.
     */
    private class design {
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        int width = display.widthPixels;
        int height = display.heightPixels;
        float density = display.density;
        /**
         * Card width in pixels: the screen width minus card_side_margin on both sides. Example at
         * 1080 px wide and density 3.0: 8 dp is 24 px, times 2 is 48, so ancho = 1032.
         */
        int ancho = (width - (getPixels(card_side_margin) * card_sides));
        /**
         * Card width plus the image height; with ancho = 1032 and the 9:16 ratio this is 1032 +
         * 580 = 1612.
         */
        int alto = (ancho + (ancho * image_ratio_height) / image_ratio_width);
        /**
         * Image height from the ratio, using integer division: 1032 * 9 = 9288, and 9288 / 16 =
         * 580.5, truncated to 580.
         */
        int altoImagen = (ancho * image_ratio_height) / image_ratio_width;

        /**
         * Converts dp to pixels by multiplying by the density and truncating; for example, 5 dp at
         * density 2.625 is 13.125, so 13 px.
         */
        public int getPixels(int dp) {
            return (int) (dp * density);
        }
    }


    /**
     * One app-store row of up to three columns, each stacking an icon, name, size and price. Slots
     * given an empty icon string still get views, but they get no card background and ignore taps.
     */
    private class AppListView extends LinearLayout {

        @SuppressLint("ResourceType")
        public AppListView(Context context, String icon1, String icon2, String icon3, String name1, String name2, String name3, String size1, String size2, String size3, String price1, String price2, String price3, int id1, int id2, int id3) {
            super(context);
            // Refreshes the shared card metrics so this row uses the current sizing fields.
            card = new design();

            setId(1);
            setBackgroundColor(background);
            this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            this.setClipToPadding(false);
            PanelTotal = new LinearLayout(context);
            PanelTotal.setOrientation(LinearLayout.VERTICAL);
            PanelTotal.setBackgroundColor(background);
            PanelTotal.setGravity(Gravity.CENTER);
            // The outer panel is card.ancho wide, which leaves the side inset around the row.
            ParamsTotal = new LinearLayout.LayoutParams(card.ancho, ViewGroup.LayoutParams.WRAP_CONTENT);
            PanelTotal.setLayoutParams(ParamsTotal);
            // Vertical padding in dp separates this row from its neighbours.
            setPadding(0, card.getPixels(margin_top), 0, card.getPixels(margin_buttom));
            NetworkImageView ivLogo1 = new NetworkImageView(context);
            NetworkImageView ivLogo2 = new NetworkImageView(context);
            NetworkImageView ivLogo3 = new NetworkImageView(context);
            LinearLayout layout1 = new LinearLayout(context);
            LinearLayout layout2 = new LinearLayout(context);
            LinearLayout layout3 = new LinearLayout(context);

            // Null icons become empty strings, so the equals checks in the listeners and the
            // background code run on non-null strings.
            String pic1 = (icon1 == null) ? "" : icon1;
            String pic2 = (icon2 == null) ? "" : icon2;
            String pic3 = (icon3 == null) ? "" : icon3;
            // Each icon view receives its URL plus the shared loading and offline asset paths.
            ViewUtil.setImageURL(context, ivLogo1, pic1, loading_icon, offline_icon);
            ivLogo1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The 1.04 scale draws the icon 4% larger than its padded box, around the view's
            // centre.
            ivLogo1.setScaleX(1.04f);
            ivLogo1.setScaleY(1.04f);
            // Each icon box is appicon_width by appicon_height dp, with appicon_panding dp of
            // padding inside on every side.
            ivLogo1.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(appicon_width), card.getPixels(appicon_height)));
            ivLogo1.setPadding(card.getPixels(appicon_panding), card.getPixels(appicon_panding), card.getPixels(appicon_panding), card.getPixels(appicon_panding));
            ViewUtil.setImageURL(context, ivLogo2, pic2, loading_icon, offline_icon);
            ivLogo2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivLogo2.setScaleX(1.04f);
            ivLogo2.setScaleY(1.04f);
            ivLogo2.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(appicon_width), card.getPixels(appicon_height)));
            ivLogo2.setPadding(card.getPixels(appicon_panding), card.getPixels(appicon_panding), card.getPixels(appicon_panding), card.getPixels(appicon_panding));
            ViewUtil.setImageURL(context, ivLogo3, pic3, loading_icon, offline_icon);
            ivLogo3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivLogo3.setScaleX(1.04f);
            ivLogo3.setScaleY(1.04f);
            ivLogo3.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(appicon_width), card.getPixels(appicon_height)));
            ivLogo3.setPadding(card.getPixels(appicon_panding), card.getPixels(appicon_panding), card.getPixels(appicon_panding), card.getPixels(appicon_panding));
            // The whole column, not just the icon, is tappable. The listener reads the list fields
            // at tap time, so it reports values from the latest Create_App_Store call.
            layout1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {


                    // An empty icon marks a blank slot, so the tap is ignored; this also keeps the
                    // out-of-range id given to blank slots from being used as an index.
                    if (pic1.equals("")) {

                    } else {
                        onClick_Apps_Item(listIcon[id1], listName[id1], listSize[id1], listPric[id1], id1);

                    }
                }
            });


            layout2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (pic2.equals("")) {

                    } else {
                        onClick_Apps_Item(listIcon[id2], listName[id2], listSize[id2], listPric[id2], id2);

                    }
                }
            });
            layout3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (pic3.equals("")) {

                    } else {
                        onClick_Apps_Item(listIcon[id3], listName[id3], listSize[id3], listPric[id3], id3);

                    }
                }
            });


            layout1.setOrientation(LinearLayout.VERTICAL);
            layout2.setOrientation(LinearLayout.VERTICAL);
            layout3.setOrientation(LinearLayout.VERTICAL);
            LinearLayout tittle_layout1 = new LinearLayout(context);
            LinearLayout tittle_layout2 = new LinearLayout(context);
            tittle_layout1.setOrientation(LinearLayout.HORIZONTAL);
            tittle_layout2.setOrientation(LinearLayout.HORIZONTAL);
            tittle_layout1.setGravity(Gravity.CENTER);
            tittle_layout2.setGravity(Gravity.CENTER);
            LinearLayout text_layout1 = new LinearLayout(context);
            LinearLayout text_layout2 = new LinearLayout(context);
            LinearLayout text_layout3 = new LinearLayout(context);
            text_layout1.setOrientation(LinearLayout.VERTICAL);
            text_layout2.setOrientation(LinearLayout.VERTICAL);
            text_layout3.setOrientation(LinearLayout.VERTICAL);
            layout1.setGravity(Gravity.CENTER);
            layout2.setGravity(Gravity.CENTER);
            layout3.setGravity(Gravity.CENTER);
            // One params object with weight 1 is shared by the three columns and two text holders.
            // Equal weights give the columns equal widths, and the bottom margin set on it later
            // applies to every holder.
            LinearLayout.LayoutParams center_widget = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            text_layout1.setLayoutParams(center_widget);
            text_layout2.setLayoutParams(center_widget);
            TextView textView1 = new TextView(context);
            TextView textView2 = new TextView(context);
            TextView textView3 = new TextView(context);
            textView1.setText(name1);
            textView2.setText(name2);
            textView3.setText(name3);
            textView1.setMaxLines(1);
            textView2.setMaxLines(1);
            textView3.setMaxLines(1);
            textView1.setTextSize(app_name_text_size);
            textView2.setTextSize(app_name_text_size);
            textView3.setTextSize(app_name_text_size);
            textView1.setTextColor(app_name_text_color);
            textView2.setTextColor(app_name_text_color);
            textView3.setTextColor(app_name_text_color);
            textView1.setGravity(Gravity.LEFT);
            textView2.setGravity(Gravity.LEFT);
            textView3.setGravity(Gravity.LEFT);
            textView1.setPadding(card.getPixels(10), card.getPixels(5), card.getPixels(5), card.getPixels(5));
            textView2.setPadding(card.getPixels(10), card.getPixels(5), card.getPixels(5), card.getPixels(5));
            textView3.setPadding(card.getPixels(10), card.getPixels(5), card.getPixels(5), card.getPixels(5));
            TextView priceinfo1 = new TextView(context);
            TextView priceinfo2 = new TextView(context);
            TextView priceinfo3 = new TextView(context);
            priceinfo1.setText(price1);
            priceinfo2.setText(price2);
            priceinfo3.setText(price3);
            priceinfo1.setMaxLines(1);
            priceinfo2.setMaxLines(1);
            priceinfo3.setMaxLines(1);
            priceinfo1.setTextSize(app_price_text_size);
            priceinfo2.setTextSize(app_price_text_size);
            priceinfo3.setTextSize(app_price_text_size);
            priceinfo1.setTextColor(app_price_text_color);
            priceinfo2.setTextColor(app_price_text_color);
            priceinfo3.setTextColor(app_price_text_color);
            priceinfo1.setGravity(Gravity.LEFT);
            priceinfo2.setGravity(Gravity.LEFT);
            priceinfo3.setGravity(Gravity.LEFT);
            priceinfo1.setPadding(card.getPixels(10), card.getPixels(0), card.getPixels(0), card.getPixels(5));
            priceinfo2.setPadding(card.getPixels(10), card.getPixels(0), card.getPixels(0), card.getPixels(5));
            priceinfo3.setPadding(card.getPixels(10), card.getPixels(0), card.getPixels(0), card.getPixels(5));
            TextView sizeinfo1 = new TextView(context);
            TextView sizeinfo2 = new TextView(context);
            TextView sizeinfo3 = new TextView(context);
            sizeinfo1.setText(size1);
            sizeinfo2.setText(size2);
            sizeinfo3.setText(size3);
            sizeinfo1.setMaxLines(1);
            sizeinfo2.setMaxLines(1);
            sizeinfo3.setMaxLines(1);
            sizeinfo1.setTextSize(app_size_text_size);
            sizeinfo2.setTextSize(app_size_text_size);
            sizeinfo3.setTextSize(app_size_text_size);
            sizeinfo1.setTextColor(app_size_text_color);
            sizeinfo2.setTextColor(app_size_text_color);
            sizeinfo3.setTextColor(app_size_text_color);
            sizeinfo1.setGravity(Gravity.LEFT);
            sizeinfo2.setGravity(Gravity.LEFT);
            sizeinfo3.setGravity(Gravity.LEFT);
            sizeinfo1.setPadding(card.getPixels(10), card.getPixels(0), card.getPixels(0), card.getPixels(0));
            sizeinfo2.setPadding(card.getPixels(10), card.getPixels(0), card.getPixels(0), card.getPixels(0));
            sizeinfo3.setPadding(card.getPixels(10), card.getPixels(0), card.getPixels(0), card.getPixels(0));
            // Elevation is applied to every column, blank slots included.
            if (app_cardview) {
                layout1.setElevation(card.getPixels(shadow_effect));
                layout2.setElevation(card.getPixels(shadow_effect));
                layout3.setElevation(card.getPixels(shadow_effect));
            }
            // One white rectangle drawable is shared by the filled columns. It is also stored in
            // the shape field, which the next item replaces.
            shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.WHITE);
            shape.setCornerRadius(1);

            // The card background is applied only on API 21 and later, and only to columns with an
            // icon, so blank slots show the row background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (pic1.equals("")) {

                } else {
                    layout1.setBackgroundDrawable(shape);
                }
                if (pic2.equals("")) {

                } else {
                    layout2.setBackgroundDrawable(shape);
                }
                if (pic3.equals("")) {

                } else {
                    layout3.setBackgroundDrawable(shape);
                }

            }

            // Sets a 5 dp bottom margin on the shared params before the columns are given them.
            center_widget.setMargins(0, 0, 0, card.getPixels(5));

            LinearLayout.LayoutParams layout_margin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

            layout_margin.setMargins(card.getPixels(5), card.getPixels(10), 0, card.getPixels(10));
            layout1.setLayoutParams(center_widget);
            layout2.setLayoutParams(center_widget);
            layout3.setLayoutParams(center_widget);

            // Each spacer is margin dp wide and 2 px tall and separates the columns horizontally.
            LinearLayout speace1 = new LinearLayout(context);
            speace1.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(margin), 2));

            LinearLayout speace2 = new LinearLayout(context);
            speace2.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(margin), 2));

            LinearLayout speace3 = new LinearLayout(context);
            speace3.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(margin), 2));
            this.setOrientation(LinearLayout.VERTICAL);
            panelImagen = new LinearLayout(context);
            panelImagen.setOrientation(LinearLayout.HORIZONTAL);
            panelImagen.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // Horizontal_List puts a spacer before each column and uses all three spacers;
            // otherwise spacers sit only between columns and speace3 is left out.
            if (Horizontal_List) {
                panelImagen.addView(speace1);
                layout1.addView(ivLogo1);
                layout1.addView(textView1);
                layout1.addView(sizeinfo1);
                layout1.addView(priceinfo1);
                panelImagen.addView(layout1);
                panelImagen.addView(speace2);
                layout2.addView(ivLogo2);
                layout2.addView(textView2);
                layout2.addView(sizeinfo2);
                layout2.addView(priceinfo2);
                panelImagen.addView(layout2);
                panelImagen.addView(speace3);
                layout3.addView(ivLogo3);
                layout3.addView(textView3);
                layout3.addView(sizeinfo3);
                layout3.addView(priceinfo3);
                panelImagen.addView(layout3);
            } else {
                layout1.addView(ivLogo1);
                layout1.addView(textView1);
                layout1.addView(sizeinfo1);
                layout1.addView(priceinfo1);
                panelImagen.addView(layout1);
                panelImagen.addView(speace1);
                layout2.addView(ivLogo2);
                layout2.addView(textView2);
                layout2.addView(sizeinfo2);
                layout2.addView(priceinfo2);
                panelImagen.addView(layout2);
                panelImagen.addView(speace2);
                layout3.addView(ivLogo3);
                layout3.addView(textView3);
                layout3.addView(sizeinfo3);
                layout3.addView(priceinfo3);
                panelImagen.addView(layout3);
            }
            // White strip behind the columns, inside the outer panel that uses the background
            // colour.
            panelImagen.setBackgroundColor(Color.WHITE);
            panelTotalParams = new LinearLayout.LayoutParams(card.ancho, ViewGroup.LayoutParams.WRAP_CONTENT);
            panelTotalParams.setMargins(0, 0, 0, 0);
            // Nesting is row, then PanelTotal, then panelImagen, then the columns.
            PanelTotal.addView(panelImagen);

            this.setOrientation(LinearLayout.VERTICAL);
            this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            this.addView(PanelTotal);

        }




    }


    /**
     * A grid row of two cells. Each cell can show an image and a title block with subtitle and
     * right icon, ordered by tittle_top and filtered by the visibility flags. When the row has
     * only one entry, the second cell receives empty strings, which keep it from raising events or
     * showing a right icon or shadow.
     */
    private class GideListView extends LinearLayout {

        @SuppressLint("ResourceType")
        public GideListView(Context context, String icons, String images1, String images2, String tittle1, String tittle2, String subtext1, String subtext2, int id1, int id2) {
            super(context);
            // Fresh metrics for this row, read from the current sizing fields.
            card = new design();
            this.setBackgroundColor(background);
            setId(1);
            this.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            this.setClipToPadding(false);
            PanelTotal = new LinearLayout(context);
            PanelTotal.setOrientation(LinearLayout.VERTICAL);
            PanelTotal.setGravity(Gravity.CENTER);
            PanelTotal.setBackgroundColor(background);
            ParamsTotal = new LinearLayout.LayoutParams(card.ancho, ViewGroup.LayoutParams.WRAP_CONTENT);
            PanelTotal.setLayoutParams(ParamsTotal);
            // Top and bottom padding in dp spaces the rows apart.
            setPadding(0, card.getPixels(margin_top), 0, card.getPixels(margin_buttom));
            NetworkImageView ivLogo1 = new NetworkImageView(context);
            NetworkImageView ivLogo2 = new NetworkImageView(context);

            // Null image arguments become empty strings before being handed to the loaders.
            String picturePath1 = (images1 == null) ? "" : images1;
            String picturePath2 = (images2 == null) ? "" : images2;

            ViewUtil.setImageURL(context, ivLogo1, picturePath1, loading_icon, offline_icon);

            ViewUtil.setImageURL(context, ivLogo2, picturePath2, loading_icon, offline_icon);
            // Tapping an image reports the cell's entry, using the flags left by the latest
            // Create_List build to decide which lists to read.
            ivLogo1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    // An empty image means a title-only or blank cell, so image taps there raise
                    // nothing.
                    if (images1.equals("")) {

                    } else {
                        // Flag combinations: image with or without title and subtitle, or title
                        // with or without subtitle. When both image and tittle are false, nothing
                        // is raised.
                        if (image) {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item(listImages[id1], listTitles[id1], listSubtittles[id1], id1);
                                } else {
                                    onClick_List_Item(listImages[id1], listTitles[id1], "", id1);
                                }
                            } else {
                                onClick_List_Item(listImages[id1], "", "", id1);
                            }
                        } else {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item("", listTitles[id1], listSubtittles[id1], id1);
                                } else {
                                    onClick_List_Item("", listTitles[id1], "", id1);
                                }
                            }
                        }

                    }

                }
            });
            // The second cell uses id2, which is past the end for a short row's blank cell. The
            // empty-image check keeps that id from being used as an index.
            ivLogo2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (images2.equals("")) {
                    } else {
                        if (image) {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item(listImages[id2], listTitles[id2], listSubtittles[id2], id2);
                                } else {
                                    onClick_List_Item(listImages[id2], listTitles[id2], "", id2);
                                }
                            } else {
                                onClick_List_Item(listImages[id2], "", "", id2);
                            }
                        } else {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item("", listTitles[id2], listSubtittles[id2], id2);
                                } else {
                                    onClick_List_Item("", listTitles[id2], "", id2);
                                }
                            }
                        }
                    }
                }
            });

            LinearLayout layout1 = new LinearLayout(context);
            LinearLayout layout2 = new LinearLayout(context);
            layout1.setOrientation(LinearLayout.VERTICAL);

            layout2.setOrientation(LinearLayout.VERTICAL);

            LinearLayout tittle_layout1 = new LinearLayout(context);
            LinearLayout tittle_layout2 = new LinearLayout(context);
            tittle_layout1.setOrientation(LinearLayout.HORIZONTAL);

            tittle_layout2.setOrientation(LinearLayout.HORIZONTAL);

            LinearLayout text_layout1 = new LinearLayout(context);

            LinearLayout text_layout2 = new LinearLayout(context);

            text_layout1.setOrientation(LinearLayout.VERTICAL);

            text_layout2.setOrientation(LinearLayout.VERTICAL);

            layout1.setGravity(Gravity.CENTER);

            layout2.setGravity(Gravity.CENTER);

            // White rectangle with a 2 px corner radius, shared by both cells.
            shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.WHITE);
            shape.setCornerRadius(2);
            // Shadow and card background go only to cells with an image, on API 21 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (images1.equals("")) {
                } else {
                    layout1.setElevation(card.getPixels(shadow_effect));
                    layout1.setBackgroundDrawable(shape);
                }
                if (images2.equals("")) {

                } else {
                    layout2.setElevation(card.getPixels(shadow_effect));
                    layout2.setBackgroundDrawable(shape);
                }

            }

            TextView textView1 = new TextView(context);
            TextView textView2 = new TextView(context);
            textView1.setText(tittle1);
            textView2.setText(tittle2);
            TextView subtittles1 = new TextView(context);
            TextView subtittles2 = new TextView(context);
            subtittles1.setText(subtext1);
            subtittles2.setText(subtext2);

            // Title taps mirror image taps, but they skip cells whose title is empty.
            textView1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (tittle1.equals("")) {
                    } else {
                        if (image) {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item(listImages[id1], listTitles[id1], listSubtittles[id1], id1);
                                } else {
                                    onClick_List_Item(listImages[id1], listTitles[id1], "", id1);
                                }
                            } else {
                                onClick_List_Item(listImages[id1], "", "", id1);
                            }
                        } else {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item("", listTitles[id1], listSubtittles[id1], id1);
                                } else {
                                    onClick_List_Item("", listTitles[id1], "", id1);
                                }
                            }
                        }
                    }
                }
            });


            textView2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (tittle2.equals("")) {

                    } else {
                        if (image) {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item(listImages[id2], listTitles[id2], listSubtittles[id2], id2);
                                } else {
                                    onClick_List_Item(listImages[id2], listTitles[id2], "", id2);
                                }
                            } else {
                                onClick_List_Item(listImages[id2], "", "", id2);
                            }
                        } else {
                            if (tittle) {
                                if (subtittle1) {
                                    onClick_List_Item("", listTitles[id2], listSubtittles[id2], id2);
                                } else {
                                    onClick_List_Item("", listTitles[id2], "", id2);
                                }
                            }
                        }
                    }
                }
            });


            textView1.setTextSize(tittle_size);
            textView2.setTextSize(tittle_size);
            textView1.setTextColor(tittle_text_color);
            textView2.setTextColor(tittle_text_color);
            textView1.setPadding(card.getPixels(tittle_panding_left), card.getPixels(tittle_panding_top), card.getPixels(tittle_panding_right), card.getPixels(tittle_panding_buttom));
            textView2.setPadding(card.getPixels(tittle_panding_left), card.getPixels(tittle_panding_top), card.getPixels(tittle_panding_right), card.getPixels(tittle_panding_buttom));

            subtittles1.setTextSize(subtittle_size);
            subtittles2.setTextSize(subtittle_size);
            subtittles1.setTextColor(sub_tittle_text_color);
            subtittles2.setTextColor(sub_tittle_text_color);
            // Only the first true flag applies. When all three are false, titles keep the default
            // typeface, so fontCustom is not applied either.
            if (normal) {
                textView1.setTypeface(fontCustom, Typeface.NORMAL);
                textView2.setTypeface(fontCustom, Typeface.NORMAL);

            } else if (bold) {
                textView1.setTypeface(fontCustom, Typeface.BOLD);
                textView2.setTypeface(fontCustom, Typeface.BOLD);

            } else if (italic) {
                textView1.setTypeface(fontCustom, Typeface.ITALIC);
                textView2.setTypeface(fontCustom, Typeface.ITALIC);

            }
            subtittles1.setPadding(card.getPixels(subtittle_panding_left), card.getPixels(subtittle_panding_top), card.getPixels(subtittle_panding_right), card.getPixels(subtittle_panding_buttom));
            subtittles2.setPadding(card.getPixels(subtittle_panding_left), card.getPixels(subtittle_panding_top), card.getPixels(subtittle_panding_right), card.getPixels(subtittle_panding_buttom));
            // The right icon box is right_icon_width by right_icon_height dp. Its 10 px padding is
            // in raw pixels, not converted from dp.
            NetworkImageView right_icon1 = new NetworkImageView(context);
            right_icon1.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(right_icon_width), card.getPixels(right_icon_height)));
            right_icon1.setPadding(10, 10, 10, 10);
            right_icon1.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(right_icon_width), card.getPixels(right_icon_height)));
            // Right icon taps read the same flags but have no empty check, so whether the icon is
            // shown decides which cells can raise onClick_Right_Icon.
            right_icon1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (image) {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Right_Icon(listImages[id1], listTitles[id1], listSubtittles[id1], id1);
                            } else {
                                onClick_Right_Icon(listImages[id1], listTitles[id1], "", id1);
                            }
                        } else {
                            onClick_Right_Icon(listImages[id1], "", "", id1);
                        }
                    } else {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Right_Icon("", listTitles[id1], listSubtittles[id1], id1);
                            } else {
                                onClick_Right_Icon("", listTitles[id1], "", id1);
                            }
                        }
                    }
                }
            });
            // Every cell loads the same right_icon_url.
            ViewUtil.setImage_Right(context, right_icon1, right_icon_url, loading_icon, offline_icon);
            NetworkImageView right_icon2 = new NetworkImageView(context);
            right_icon2.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(right_icon_width), card.getPixels(right_icon_height)));


            right_icon2.setPadding(10, 10, 10, 10);
            right_icon2.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(right_icon_width), card.getPixels(right_icon_height)));
            right_icon2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (image) {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Right_Icon(listImages[id2], listTitles[id2], listSubtittles[id2], id2);
                            } else {
                                onClick_Right_Icon(listImages[id2], listTitles[id2], "", id2);
                            }
                        } else {
                            onClick_Right_Icon(listImages[id2], "", "", id2);
                        }
                    } else {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Right_Icon("", listTitles[id2], listSubtittles[id2], id2);
                            } else {
                                onClick_Right_Icon("", listTitles[id2], "", id2);
                            }
                        }
                    }
                }
            });
            ViewUtil.setImage_Right(context, right_icon2, right_icon_url, loading_icon, offline_icon);
            // Shared params with weight 1 for both cells and both text holders, so the two cells
            // get equal widths in the row.
            LinearLayout.LayoutParams center_widget = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            center_widget.setMargins(0, 0, 0, card.getPixels(5));
            LinearLayout.LayoutParams layout_margin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            // Alignment sets the text gravity here. Below, it also decides where the right icon
            // goes: after the text for 0, omitted for 1, before the text for 2.
            if (tittle_alignment == 0) {
                textView1.setGravity(Gravity.LEFT);
                textView2.setGravity(Gravity.LEFT);
                subtittles1.setGravity(Gravity.LEFT);
                subtittles2.setGravity(Gravity.LEFT);
            } else if (tittle_alignment == 1) {
                textView1.setGravity(Gravity.CENTER);
                textView2.setGravity(Gravity.CENTER);
                subtittles1.setGravity(Gravity.CENTER);
                subtittles2.setGravity(Gravity.CENTER);
            } else if (tittle_alignment == 2) {
                textView1.setGravity(Gravity.RIGHT);
                textView2.setGravity(Gravity.RIGHT);
                subtittles1.setGravity(Gravity.RIGHT);
                subtittles2.setGravity(Gravity.RIGHT);
            }
            layout_margin.setMargins(card.getPixels(tittle_margin), card.getPixels(tittle_margin), tittle_margin, card.getPixels(tittle_margin));
            // Title rows have a fixed height of tittle_height dp.
            tittle_layout1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, card.getPixels(tittle_height)));
            tittle_layout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, card.getPixels(tittle_height)));
            text_layout1.setGravity(Gravity.CENTER);
            text_layout2.setGravity(Gravity.CENTER);
            tittle_layout1.setGravity(Gravity.CENTER);
            tittle_layout2.setGravity(Gravity.CENTER);
            layout1.setLayoutParams(center_widget);
            layout2.setLayoutParams(center_widget);
            text_layout1.setLayoutParams(center_widget);
            text_layout2.setLayoutParams(center_widget);

            // Gap between the two cells, margin dp wide.
            LinearLayout speace = new LinearLayout(context);
            speace.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(margin), 2));
            this.setOrientation(LinearLayout.VERTICAL);
            panelImagen = new LinearLayout(context);
            panelImagen.setOrientation(LinearLayout.HORIZONTAL);
            panelImagen.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            ivLogo1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Images are pic_wight by pic_hight dp, cropped to fill, and then drawn 4% larger.
            ivLogo1.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(pic_wight), card.getPixels(pic_hight)));
            ivLogo1.setScaleX(1.04f);
            ivLogo1.setScaleY(1.04f);

            ivLogo2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivLogo2.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(pic_wight), card.getPixels(pic_hight)));
            ivLogo2.setScaleX(1.04f);
            ivLogo2.setScaleY(1.04f);
            // tittle_top places the title block above the image; otherwise the image comes first.
            if (tittle_top) {
                if (tittle_visible) {
                    if (tittle_alignment == 0) {
                        text_layout1.addView(textView1);
                        if (subtittle_visible) {
                            text_layout1.addView(subtittles1);
                        }
                        tittle_layout1.addView(text_layout1);
                        if (right_icon_visible) {
                            // Skips the right icon for a title-only cell. A cell with an image, or
                            // with neither image nor title, gets it.
                            if (images1.equals("") && !tittle1.equals("")) {

                            } else {
                                tittle_layout1.addView(right_icon1);

                            }
                        }
                    } else if (tittle_alignment == 1) {
                        text_layout1.addView(textView1);
                        if (subtittle_visible) {
                            text_layout1.addView(subtittles1);
                        }
                        tittle_layout1.addView(text_layout1);

                    } else if (tittle_alignment == 2) {
                        if (right_icon_visible) {
                            if (images1.equals("") && !tittle1.equals("")) {

                            } else {
                                tittle_layout1.addView(right_icon1);

                            }
                        }
                        text_layout1.addView(textView1);

                        if (subtittle_visible) {
                            text_layout1.addView(subtittles1);
                        }
                        tittle_layout1.addView(text_layout1);

                    }
                    layout1.addView(tittle_layout1);
                }
                if (image_visible) {
                    layout1.addView(ivLogo1);
                }
            } else {
                // Same assembly as the tittle_top branch, but the image is added before the title
                // block.
                if (image_visible) {
                    layout1.addView(ivLogo1);
                }
                if (tittle_visible) {
                    if (tittle_alignment == 0) {
                        text_layout1.addView(textView1);
                        if (subtittle_visible) {
                            text_layout1.addView(subtittles1);
                        }
                        tittle_layout1.addView(text_layout1);
                        if (right_icon_visible) {
                            if (images1.equals("") && !tittle1.equals("")) {

                            } else {
                                tittle_layout1.addView(right_icon1);

                            }
                        }

                    } else if (tittle_alignment == 1) {
                        text_layout1.addView(textView1);
                        if (subtittle_visible) {
                            text_layout1.addView(subtittles1);
                        }
                        tittle_layout1.addView(text_layout1);

                    } else if (tittle_alignment == 2) {
                        if (right_icon_visible) {
                            if (images1.equals("") && !tittle1.equals("")) {

                            } else {
                                tittle_layout1.addView(right_icon1);

                            }
                        }
                        text_layout1.addView(textView1);
                        if (subtittle_visible) {
                            text_layout1.addView(subtittles1);
                        }
                        tittle_layout1.addView(text_layout1);

                    }
                    layout1.addView(tittle_layout1);
                }
            }
            layout1.setBackgroundColor(tittle_background);
            panelImagen.addView(layout1);
            // The spacer sits between the cells, after the first one.
            panelImagen.addView(speace);
            if (tittle_top) {
                if (tittle_visible) {
                    if (tittle_alignment == 0) {
                        text_layout2.addView(textView2);
                        if (subtittle_visible) {
                            text_layout2.addView(subtittles2);
                        }
                        tittle_layout2.addView(text_layout2);
                        if (right_icon_visible) {
                            // The second cell shows a right icon only when it has an image, so a
                            // short row's blank cell never shows one.
                            if (images2.equals("")) {

                            } else {
                                tittle_layout2.addView(right_icon2);

                            }
                        }
                    } else if (tittle_alignment == 1) {
                        text_layout2.addView(textView2);
                        if (subtittle_visible) {
                            text_layout2.addView(subtittles2);
                        }
                        tittle_layout2.addView(text_layout2);

                    } else if (tittle_alignment == 2) {
                        if (right_icon_visible) {
                            if (images2.equals("")) {

                            } else {
                                tittle_layout2.addView(right_icon2);

                            }
                        }
                        text_layout2.addView(textView2);

                        if (subtittle_visible) {
                            text_layout2.addView(subtittles2);
                        }
                        tittle_layout2.addView(text_layout2);

                    }
                    layout2.addView(tittle_layout2);
                }
                if (image_visible) {
                    layout2.addView(ivLogo2);
                }
            } else {
                if (image_visible) {
                    layout2.addView(ivLogo2);
                }
                if (tittle_visible) {
                    if (tittle_alignment == 0) {
                        text_layout2.addView(textView2);
                        if (subtittle_visible) {
                            text_layout2.addView(subtittles2);
                        }
                        tittle_layout2.addView(text_layout2);
                        if (right_icon_visible) {
                            if (images2.equals("")) {

                            } else {
                                tittle_layout2.addView(right_icon2);

                            }
                        }
                    } else if (tittle_alignment == 1) {
                        text_layout2.addView(textView2);
                        if (subtittle_visible) {
                            text_layout2.addView(subtittles2);
                        }
                        tittle_layout2.addView(text_layout2);

                    } else if (tittle_alignment == 2) {
                        if (right_icon_visible) {
                            if (images2.equals("")) {

                            } else {
                                tittle_layout2.addView(right_icon2);

                            }
                        }
                        text_layout2.addView(textView2);

                        if (subtittle_visible) {
                            text_layout2.addView(subtittles2);
                        }
                        tittle_layout2.addView(text_layout2);

                    }
                    layout2.addView(tittle_layout2);
                }
            }
            layout2.setBackgroundColor(tittle_background);
            panelImagen.addView(layout2);

            panelTotalParams = new LinearLayout.LayoutParams(card.ancho, ViewGroup.LayoutParams.WRAP_CONTENT);
            panelTotalParams.setMargins(0, 0, 0, 0);
            // Nesting is row, then PanelTotal (card.ancho wide), then panelImagen, then the two
            // cells.
            PanelTotal.addView(panelImagen);
            this.addView(PanelTotal);

        }




    }


    /**
     * One card per list entry: an image panel card.altoImagen tall and a title row with an
     * optional left icon, title, subtitle and right icon, ordered by tittle_buttom and tittle_top.
     * Taps on the card, the left icon and the right icon each raise their own event for position
     * id.
     */
    private class SingleListView extends LinearLayout {

        @SuppressLint("ResourceType")
        public SingleListView(Context context, String icons, String images, String title, String subtext, int id) {
            super(context);
            // Fresh metrics so the image height follows the current screen size and ratio fields.
            card = new design();
            setId(1);
            this.setClipToPadding(false);
            PanelTotal = new LinearLayout(context);
            PanelTotal.setOrientation(LinearLayout.VERTICAL);
            PanelTotal.setGravity(Gravity.CENTER);
            ParamsTotal = new LinearLayout.LayoutParams(card.ancho, ViewGroup.LayoutParams.WRAP_CONTENT);
            PanelTotal.setLayoutParams(ParamsTotal);
            // Top and bottom padding in dp spaces this card from its neighbours.
            setPadding(0, card.getPixels(margin_top), 0, card.getPixels(margin_buttom));
            // Elevation needs API 21; on older versions the card is built without a shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PanelTotal.setElevation(card.getPixels(shadow_effect));
            }
            // ivLogo and the other view fields are overwritten for each card. The listeners below
            // capture id rather than these fields, so each card still reports its own position.
            ivLogo = new NetworkImageView(context);
            //the image will take the picture path
            picturePath = images == null ? "" : images;
            //the second parameter in the setImageURL indicate the ImageView to use
            if (isrunning) {
                // The image loads only while isrunning is true.
                ViewUtil.setImageURL(context, ivLogo, picturePath, loading_icon, offline_icon);
            }
            ivLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);

            this.setOrientation(LinearLayout.VERTICAL);
            this.setGravity(Gravity.CENTER);
            panelImagen = new LinearLayout(context);
            panelImagen.setOrientation(LinearLayout.HORIZONTAL);
            panelImagen.setGravity(Gravity.CENTER);
            // The image fills the card's width and is card.altoImagen px tall.
            paramsPanelImagen = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, card.altoImagen);
            ivLogo.setLayoutParams(paramsPanelImagen);
            ivLogo.setScaleX(1.04f);
            ivLogo.setScaleY(1.04f);
            panelImagen.addView(ivLogo);
            // Grey background of the image panel.
            panelImagen.setBackgroundColor(Color.GRAY);
            paneltittle = new LinearLayout(context);
            paneltittle.setOrientation(LinearLayout.HORIZONTAL);
            panelTotalParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paneltittle.setLayoutParams(panelTotalParams);
            // The left icon box is left_icon_width by left_icon_height dp, with 10 px of raw
            // padding.
            left_icon = new NetworkImageView(context);
            NetworkImageView right_icon = new NetworkImageView(context);
            left_icon.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(left_icon_width), card.getPixels(left_icon_height)));
            right_icon.setLayoutParams(new LinearLayout.LayoutParams(card.getPixels(right_icon_width), card.getPixels(right_icon_height)));
            left_icon.setPadding(10, 10, 10, 10);
            right_icon.setPadding(10, 10, 10, 10);
            // A left icon tap reports this card's entries as chosen by the shared flags. When
            // image and tittle are both false, it raises nothing.
            left_icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (image) {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Left_Icon(listImages[id], listTitles[id], listSubtittles[id], id);
                            } else {
                                onClick_Left_Icon(listImages[id], listTitles[id], "", id);
                            }
                        } else {
                            onClick_Left_Icon(listImages[id], "", "", id);
                        }
                    } else {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Left_Icon("", listTitles[id], listSubtittles[id], id);
                            } else {
                                onClick_Left_Icon("", listTitles[id], "", id);
                            }
                        }
                    }
                }
            });
            // The right icon follows the same rules but raises onClick_Right_Icon.
            right_icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (image) {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Right_Icon(listImages[id], listTitles[id], listSubtittles[id], id);
                            } else {
                                onClick_Right_Icon(listImages[id], listTitles[id], "", id);
                            }
                        } else {
                            onClick_Right_Icon(listImages[id], "", "", id);
                        }
                    } else {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_Right_Icon("", listTitles[id], listSubtittles[id], id);
                            } else {
                                onClick_Right_Icon("", listTitles[id], "", id);
                            }
                        }
                    }
                }
            });
            // Icon loading is skipped while isrunning is false, but the views are still added.
            if (isrunning) {
                // With List_Icon on, the icon comes from this card's own icons entry, which is an
                // empty string in builds without icons. With it off, the shared Left_Icon_URL is
                // used.
                if (icon_list) {
                    ViewUtil.setImage_Left(context, left_icon, icons, loading_icon, offline_icon);
                } else {
                    ViewUtil.setImage_Left(context, left_icon, left_icon_url, loading_icon, offline_icon);
                }

                ViewUtil.setImage_Right(context, right_icon, right_icon_url, loading_icon, offline_icon);
            }

            LinearLayout tittle_layout = new LinearLayout(context);
            // The title row is tittle_height dp tall.
            tittle_layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, card.getPixels(tittle_height)));
            tittle_layout.setOrientation(LinearLayout.HORIZONTAL);
            tittle_layout.setGravity(Gravity.CENTER);
            // Weight 1 lets the text column take the width left beside the icons.
            LinearLayout.LayoutParams center_widget = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            LinearLayout text_layout = new LinearLayout(context);
            text_layout.setOrientation(LinearLayout.VERTICAL);
            text_layout.setLayoutParams(center_widget);
            //create the textview to be shown in the listView
            textContent = new TextView(context);
            textContent.setTextSize(tittle_size);
            TextView subtittle = new TextView(context);
            subtittle.setTextSize(subtittle_size);
            subtittle.setTextColor(sub_tittle_text_color);

            subtittle.setText(subtext);
            textContent.setPadding(card.getPixels(tittle_panding_left), card.getPixels(tittle_panding_top), card.getPixels(tittle_panding_right), card.getPixels(tittle_panding_buttom));
            subtittle.setPadding(card.getPixels(subtittle_panding_left), card.getPixels(subtittle_panding_top), card.getPixels(subtittle_panding_right), card.getPixels(subtittle_panding_buttom));
            // Padding of tittle_margin dp on all sides of the title panel.
            paneltittle.setPadding(card.getPixels(tittle_margin), card.getPixels(tittle_margin), card.getPixels(tittle_margin), card.getPixels(tittle_margin));
            if (tittle_alignment == 0) {
                textContent.setGravity(Gravity.LEFT);
                subtittle.setGravity(Gravity.LEFT);
            } else if (tittle_alignment == 1) {
                textContent.setGravity(Gravity.CENTER);
                subtittle.setGravity(Gravity.CENTER);
            } else if (tittle_alignment == 2) {
                textContent.setGravity(Gravity.RIGHT);
                subtittle.setGravity(Gravity.RIGHT);
            }
            // Only the first true style flag is applied; when all are false, the title keeps the
            // default typeface.
            if (normal) {
                textContent.setTypeface(fontCustom, Typeface.NORMAL);
            } else if (bold) {
                textContent.setTypeface(fontCustom, Typeface.BOLD);
            } else if (italic) {
                textContent.setTypeface(fontCustom, Typeface.ITALIC);
            }
            // The title is drawn at 87% opacity over tittle_text_color.
            textContent.setAlpha(0.87f);
            textContent.setTextColor(tittle_text_color);
            textContent.setText(title);
            // Row order is left icon, text, right icon; each icon is added only when its
            // visibility flag is on.
            if (left_icon_visible) {
                tittle_layout.addView(left_icon);
            }


            text_layout.addView(textContent);
            if (subtittle_visible) {
                text_layout.addView(subtittle);
            }
            tittle_layout.addView(text_layout);
            if (right_icon_visible) {
                tittle_layout.addView(right_icon);
            }
            paneltittle.addView(tittle_layout);

            // tittle_buttom puts the image first and tittle_top puts the title first. The setters
            // keep exactly one of them true, so exactly one branch runs.
            if (tittle_buttom) {
                if (image_visible) {
                    PanelTotal.addView(panelImagen);
                }
                if (tittle_visible) {
                    PanelTotal.addView(paneltittle);
                }


            } else if (tittle_top) {
                if (tittle_visible) {
                    PanelTotal.addView(paneltittle);
                }
                if (image_visible) {
                    PanelTotal.addView(panelImagen);
                }
            }
            paneltittle.setBackgroundColor(tittle_background);
            // White rectangle with a 2 px corner radius as the card background, also stored in the
            // shared shape field.
            shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.WHITE);
            shape.setCornerRadius(2);
            PanelTotal.setBackgroundDrawable(shape);
            // With Card_View on, the card is card.ancho wide and centred, which leaves
            // card_side_margin on each side. With it off, the card takes the full width.
            if (cardview) {
                panelTotalParams = new LinearLayout.LayoutParams(card.ancho, ViewGroup.LayoutParams.WRAP_CONTENT);
                panelTotalParams.setMargins(0, 0, 0, 0);

            } else {
                panelTotalParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                panelTotalParams.setMargins(0, 0, 0, 0);
            }
            this.addView(PanelTotal, panelTotalParams);
            // Tapping anywhere else on the card raises onClick_List_Item with the entries chosen
            // by the flags.
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (image) {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_List_Item(listImages[id], listTitles[id], listSubtittles[id], id);
                            } else {
                                onClick_List_Item(listImages[id], listTitles[id], "", id);
                            }
                        } else {
                            onClick_List_Item(listImages[id], "", "", id);
                        }
                    } else {
                        if (tittle) {
                            if (subtittle1) {
                                onClick_List_Item("", listTitles[id], listSubtittles[id], id);
                            } else {
                                onClick_List_Item("", listTitles[id], "", id);
                            }
                        }
                    }
                }
            });

        }
    }

}
