/*
 * DisplayImage records the URL each ImageView last asked for and shows a memory-cached bitmap at
 * once. Otherwise it shows the launcher icon while one of five pool threads downloads the file
 * into cacheDir if absent, decodes it, caches it in memory and posts it to the main thread.
 * clearCache empties both the memory map and the files.
 */
package galdenix.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads images by URL on background threads, keeping them in memory and in a file cache. */
public class ImageLoader {

    final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<>());
    final File cacheDir;
    /**
     * Weak keys let dropped views be collected; the stored URL is what the posted callback checks,
     * so a recycled row never shows the image of a URL it no longer wants.
     */
    private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<>());
    private final ExecutorService executorService = Executors.newFixedThreadPool(5);
    private final Handler handler = new Handler();

    public ImageLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), "LazyList");
        cacheDir.mkdirs();
    }

    public void DisplayImage(String url, ImageView imageView) {
        imageViews.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        imageView.setImageResource(R.mipmap.ic_launcher);
        executorService.submit(() -> {
            // Files are named by the URL's hashCode, so an existing file is decoded without
            // downloading again.
            File file = new File(cacheDir, String.valueOf(url.hashCode()));
            if (!file.exists()) {
                try (InputStream is = new URL(url).openStream(); OutputStream os = new FileOutputStream(file)) {
                    Utils.CopyStream(is, os);
                } catch (Exception e) {
                    // A partial download is deleted so a later call retries instead of decoding a
                    // truncated file; the rethrown exception stays in the discarded Future.
                    file.delete();
                    throw e;
                }
            }
            Bitmap loaded = BitmapFactory.decodeFile(file.getPath());
            // An undecodable file leaves the placeholder showing and nothing enters the memory
            // cache.
            if (loaded == null) return null;
            memoryCache.put(url, loaded);
            handler.post(() -> {
                if (url.equals(imageViews.get(imageView))) imageView.setImageBitmap(loaded);
            });
            return null;
        });
    }

    public void clearCache() {
        memoryCache.clear();
        for (File file : cacheDir.listFiles()) file.delete();
    }
}
