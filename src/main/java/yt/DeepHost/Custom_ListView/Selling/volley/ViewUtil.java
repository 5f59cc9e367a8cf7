package yt.DeepHost.Custom_ListView.Selling.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import yt.DeepHost.Custom_ListView.Selling.isReple;

public class ViewUtil {

    private static ImageLoader imageLoader;

    // the loading icon shows until the picture at url arrives, the offline icon when it can't be had
    public static void setImageURL(Context context, NetworkImageView view, String url, String loading_icon, String offline_icon) {
        view.setDefaultImageBitmap(isReple.mode(context, loading_icon));
        view.setErrorImageBitmap(isReple.mode(context, offline_icon));
        view.setImageUrl(url, getImageLoader(context));
    }

    public static void setImage_Left(Context context, NetworkImageView view, String url, String loading_icon, String offline_icon) {
        setImageURL(context, view, url, loading_icon, offline_icon);
    }

    public static void setImage_Right(Context context, NetworkImageView view, String url, String loading_icon, String offline_icon) {
        setImageURL(context, view, url, loading_icon, offline_icon);
    }

    private static ImageLoader getImageLoader(Context context) {
        if (imageLoader == null) {
            RequestQueue queue = Volley.newRequestQueue(context.getApplicationContext());
            final LruCache<String, Bitmap> cache = new LruCache<>(20);
            imageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }
}
