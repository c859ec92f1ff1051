/*
 * Fetches the slide URLs, wraps each in a SliderUtils and gives them to a ViewPagerAdapter, then
 * starts a Handler loop that advances the pager one page per DELAY_MS. The loop starts only after
 * a successful, non-empty response, and onDestroy removes it so no step runs against a destroyed
 * activity. requestSlides is static so CustomizedListView shares the same request and error
 * handling.
 */
package galdenix.screen;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;
import java.util.List;

/** Screens 1 to 10: the screen's slides from the slide server, moving on every few seconds. */
public class AutoScrollerActivity extends AppCompatActivity {

    static final long DELAY_MS = 4000;

    ViewPager viewPager;
    final Handler handler = new Handler();
    /**
     * Each run moves one page on and re-posts itself, so it repeats every 4000 ms until
     * removeCallbacks stops it.
     */
    final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            handler.postDelayed(this, DELAY_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = new ViewPager(this);
        setContentView(viewPager);
        requestSlides(this, urls -> {
            List<SliderUtils> sliderImg = new ArrayList<>();
            for (String url : urls) {
                SliderUtils slide = new SliderUtils();
                slide.setSliderImageUrl(url);
                sliderImg.add(slide);
            }
            viewPager.setAdapter(new ViewPagerAdapter(sliderImg, this));
            handler.postDelayed(nextSlide, DELAY_MS);
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(nextSlide);
        super.onDestroy();
    }

    /** Asks the slide server for the image URLs of the intent's ScreenId, and of its UId when given. */
    static void requestSlides(Activity activity, Response.Listener<List<String>> onSlides) {
        // Without a connection nothing is queued and onSlides is never called.
        if (!Function.isConnectingToInternet(activity)) {
            Toast.makeText(activity, R.string.no_network, Toast.LENGTH_LONG).show();
            return;
        }
        String uId = activity.getIntent().getStringExtra("UId");
        // With ScreenId "1" and UId "u1" the URL is the slide_server string followed by "1/u1"; a
        // null or empty UId leaves only the ScreenId, and Uri.encode escapes characters such as
        // "/" inside the UId.
        String url = activity.getString(R.string.slide_server) + activity.getIntent().getStringExtra("ScreenId")
                + (TextUtils.isEmpty(uId) ? "" : "/" + Uri.encode(uId));
        Response.ErrorListener onError = error -> Toast.makeText(activity, R.string.no_slides, Toast.LENGTH_LONG).show();
        CustomVolleyRequest.getInstance(activity).getRequestQueue().add(new JsonArrayRequest(url, response -> {
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < response.length(); i++) {
                urls.add(response.optString(i));
            }
            // An empty array is handled like a failed request: the error listener gets null and
            // shows the no_slides message, so onSlides only ever receives a non-empty list.
            if (urls.isEmpty()) onError.onErrorResponse(null);
            else onSlides.onResponse(urls);
        }, onError));
    }
}
