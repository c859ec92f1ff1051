/*
 * Creates one shared instance on the first getInstance call, holding a request queue built on the
 * application context and an ImageLoader whose cache is an LruCache of bitmaps keyed by URL. Later
 * calls ignore their context and return that same object.
 */
package galdenix.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/** The app's one Volley request queue, with an image loader that keeps bitmaps in memory. */
public class CustomVolleyRequest {

    private static CustomVolleyRequest customVolleyRequest;
    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    private CustomVolleyRequest(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        // With the default sizeOf, 20 counts entries, so at most 20 bitmaps are kept and the least
        // recently used is dropped first.
        LruCache<String, Bitmap> cache = new LruCache<>(20);
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * Synchronized so two threads making the first call cannot build two queues.
     */
    public static synchronized CustomVolleyRequest getInstance(Context context) {
        if (customVolleyRequest == null) customVolleyRequest = new CustomVolleyRequest(context);
        return customVolleyRequest;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
